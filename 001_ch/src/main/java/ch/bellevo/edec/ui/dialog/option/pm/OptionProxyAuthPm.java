/*
 * Holds the proxy user and password as StringPm values for dialog fields, each read once from
 * ProxyInfo's proxy auth entry at construction.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.ProxyInfo;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class OptionProxyAuthPm {

	private StringPm user;
	private StringPm password;

	public OptionProxyAuthPm(ProxyInfo proxyInfo) {
		user = new StringPm(proxyInfo.getProxyAuth().getUser());
		password = new StringPm(proxyInfo.getProxyAuth().getPassword());
	}

	public StringPm getUser() {
		return user;
	}

	public StringPm getPassword() {
		return password;
	}
	
}
