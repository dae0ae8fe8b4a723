/*
 * Presentation model for the proxy page. It combines enabled models over the proxy-host and
 * proxy-auth nodes, string models for the HTTP host and port, and sub-models for the credentials
 * and VM memory settings. It keeps the ProxyInfo so views can attach change listeners to its
 * nodes. Views collect those listener handles in a Disposables that dispose releases.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.ProxyInfo;
import ch.bellevo.edec.model.config.conf.options.VmInfo;
import ch.bellevo.edec.ui.pm.model.EnabledPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class OptionDialogProxyPm implements IPm, IDisposable {

	private Disposables disposables = new Disposables();

	private final ProxyInfo proxyInfo;

	private EnabledPm useProxyPm;
	private StringPm httpHost;
	private StringPm httpPort;

	private EnabledPm useAuthPm;
	private final OptionProxyAuthPm authPm;
	private final OptionVmPanelPm vmPm;

	public OptionDialogProxyPm(ProxyInfo proxyInfo, VmInfo vmInfo) {
		super();
		this.proxyInfo = proxyInfo;
		// The enabled model and the host and port models all come from the same proxy-host node,
		// which OptionProxyPanel also watches.
		useProxyPm = new EnabledPm(proxyInfo.getProxyHost());
		httpHost = new StringPm(proxyInfo.getProxyHost().getHttpHost());
		httpPort = new StringPm(proxyInfo.getProxyHost().getHttpPort());

		useAuthPm = new EnabledPm(proxyInfo.getProxyAuth());
		// The credentials model receives the whole ProxyInfo rather than only the auth node.
		authPm = new OptionProxyAuthPm(proxyInfo);
		vmPm = new OptionVmPanelPm(vmInfo);
	}

	public EnabledPm getUseProxyPm() {
		return useProxyPm;
	}

	public StringPm getHttpHost() {
		return httpHost;
	}

	public StringPm getHttpPort() {
		return httpPort;
	}

	@Override
	public void dispose() {
		disposables.dispose();
	}

	/**
	 * Views register listener handles here; they are kept until dispose.
	 */
	public void add(IDisposable disposable) {
		disposables.add(disposable);
	}

	public ProxyInfo getProxyInfo() {
		return proxyInfo;
	}

	public EnabledPm getUseAuthPm() {
		return useAuthPm;
	}

	public OptionProxyAuthPm getAuthPm() {
		return authPm;
	}

	public OptionVmPanelPm getVmPm() {
		return vmPm;
	}
}
