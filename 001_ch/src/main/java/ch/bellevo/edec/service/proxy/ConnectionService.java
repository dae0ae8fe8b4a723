/*
 * Sets up process-wide networking when init is called. It installs a default SSL context that
 * combines JDK and system trust with a per-user keystore; for chains that are not trusted, a
 * dialog asks the user about importing them. It then applies proxy and proxy credential settings
 * from the configuration service. A config listener reapplies the proxy settings after every
 * configuration change.
 */
package ch.bellevo.edec.service.proxy;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.dialog.trust.gui.ImportCertificateDialog;
import ch.bellevo.edec.util.NumberUtil;
import ch.bellevo.edec.util.SystemUtil;

import java.io.File;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.ProxySelector;
import java.util.List;

import javax.net.ssl.SSLContext;

import nl.altindag.ssl.SSLFactory;

/**
 * Implementation of {@link IConnectionService}
 */
public class ConnectionService implements IConnectionService {

	/**
	 * Returns the same configured credentials for every authentication request, whatever host or
	 * scheme asks.
	 */
	private static class ProxyAuthenticator extends Authenticator {

		private final String user;
		private final String password;

		public ProxyAuthenticator(String user, String password) {
			this.user = user;
			this.password = password;
		}

		@Override
		protected PasswordAuthentication getPasswordAuthentication() {
			return new PasswordAuthentication(user, password.toCharArray());
		}

	}

	/**
	 * Captured at construction, before setProxy replaces the default, so disabling the proxy can
	 * restore it.
	 */
	private final ProxySelector defaultSelector = ProxySelector.getDefault();

	@Override
	public void init() {
		// Registered first so that configuration changes after init also reach setProxy.
		registerListener();
		configureSSLContext();
		setProxy();
	}

	private void configureSSLContext() {
		var sslFactory = SSLFactory.builder()
				.withDefaultTrustMaterial()
				.withSystemTrustMaterial()
				.withTrustMaterial(new RootImportInflatableTrustManager(
						new File(new File(
								new File(SystemUtil.getUserHomeDir(), ".bellevo"),
								"expovit"),
								"custom-cacerts")
								.toPath(),
						"changeit".toCharArray(), "JKS", params -> {
							// The dialog's result is returned to the trust manager for the chain
							// it could not verify.
							var chain = params.getChain();
							return ImportCertificateDialog
									.showCertificateImportDialog(List.of(chain));
						}))
				.build();
		// Replaces the JVM-wide default, so later connections that use the default context get
		// this trust setup.
		SSLContext.setDefault(sslFactory.getSslContext());
	}

	private void registerListener() {
		Services.get(IConfigService.class).add(new IConfigServiceListener() {

			@Override
			public void rootChanged() {}

			@Override
			public void configurationChanged() {
				setProxy();
			}

			@Override
			public void modeChanged(boolean bool) {}

		});
	}

	private void setProxy() {
		final var info = Services.get(IConfigService.class)
				.getProxyConfiguration()
				.getProxyInfo();
		// If the host section is enabled but useProxy is false, the current selector is left as it
		// is.
		if (!info.getProxyHost().isEnabled()) {
			ProxySelector.setDefault(defaultSelector);
		}
		else if (info.getProxyHost().getUseProxy().getValue()){
			final var port =
					info.getProxyHost().getHttpPort().getValue();
			if (!NumberUtil.isInteger(port)) {
				Services.get(ILoggingService.class)
					.logAndReport(Services.getText(4427)
					 + " "
					 + port);
				// Returning here skips the credential step, so the previous authenticator stays in
				// place.
				return;
			}
			final var host =
					info.getProxyHost().getHttpHost().getValue();
			Services.get(ILoggingService.class).logSilent("Using custom proxy host: " + host + ":" + port);
			ProxySelector.setDefault(new CustomProxySelector(host,
					NumberUtil.parseInteger(port)));
		}
		
		if (info.getProxyAuth().isEnabled()) {
			final var user = info.getProxyAuth().getUser().getValue();
			final var password = info.getProxyAuth().getPassword().getValue();
			Authenticator.setDefault(new ProxyAuthenticator(user,
					password));
		} else {
			// Passing null removes any previously installed credentials.
			Authenticator.setDefault(null);
		}
	}

}
