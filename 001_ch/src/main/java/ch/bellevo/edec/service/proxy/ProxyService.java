/*
 * Applies the configured HTTP proxy and proxy login as JVM-wide defaults through ProxySelector and
 * Authenticator. It applies them again whenever the configuration changes. init registers the
 * change listener first and then applies the current settings. When the proxy is disabled, the
 * selector that was the default at the time this service was created is put back. The selector and
 * the authenticator are set separately, so each depends only on its own enabled flag.
 */
package ch.bellevo.edec.service.proxy;

import ch.bellevo.edec.model.config.conf.options.ProxyInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.NumberUtil;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.ProxySelector;

public class ProxyService implements IProxyService {

    private static class ProxyAuthenticator extends Authenticator {

        private String user;

        private String password;

        public ProxyAuthenticator(String user, String password) {
            this.user = user;
            this.password = password;
        }

        @Override
        protected PasswordAuthentication getPasswordAuthentication() {
            // Only proxy challenges are answered. Server login prompts get null, so these
            // credentials are never handed to target hosts.
            if (getRequestorType() != Authenticator.RequestorType.PROXY) {
                return null;
            }
            return new PasswordAuthentication(user, password.toCharArray());
        }

    };

    /**
     * This is captured when the object is created, before setProxy replaces the default, so it can
     * be restored later.
     */
    private ProxySelector defaultSelector = ProxySelector.getDefault();

    @Override
    public void init() {
        registerListener();
        setProxy();
    }

    private void registerListener() {
        Services.get(IConfigService.class).add(new IConfigServiceListener() {

            @Override
            public void modeChanged(boolean isDemo) {
                // n/a
            }

            @Override
            public void configurationChanged() {
                setProxy();
            }

            @Override
            public void rootChanged() {
                // n/a
            }
        });
    }

    private void setProxy() {
        ProxyInfo info = Services.get(IConfigService.class).getProxyConfiguration().getProxyInfo();

        if (info.getProxyHost().isEnabled()) {
            String port = info.getProxyHost().getHttpPort().getValue();
            // A non-numeric port is reported and the method returns at once. The previous selector
            // and the previous authenticator both stay in force, because the authentication step
            // below is skipped.
            if (!NumberUtil.isInteger(port)) {
                Services.get(ILoggingService.class).logAndReport(
                    Services.getText(4427) + " " + port);
                return;
            }
            String host = info.getProxyHost().getHttpHost().getValue();
            ProxySelector.setDefault(new CustomProxySelector(host, NumberUtil.parseInteger(port)));
        }
        else {
            ProxySelector.setDefault(defaultSelector);
        }

        if (info.getProxyAuth().isEnabled()) {
            String user = info.getProxyAuth().getUser().getValue();
            String password = info.getProxyAuth().getPassword().getValue();
            Authenticator.setDefault(new ProxyAuthenticator(user, password));
        }
        else {
            // Setting null removes any authenticator installed by an earlier call.
            Authenticator.setDefault(null);
        }
    }

}
