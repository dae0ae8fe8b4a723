package ch.bellevo.edec.service.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.RecordingLog;
import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.ProxyConfiguration;
import ch.bellevo.edec.model.config.conf.options.ProxyInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;

import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * How ProxyService applies ProxyConfiguration.xml to the whole JVM: at startup and on every
 * configuration change, the HTTP(S) proxy, the proxy login, a port that is no number, and back to
 * the selector the JVM had before.
 */
class ProxyServiceTest {

    private static final URI CRM = URI.create("https://crm-service.example/crm");
    private static final Proxy PROXY = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("127.0.0.1", 3128));

    private final List<String> reports = new ArrayList<>();

    @Test
    void proxySettingsAreAppliedAtStartAndOnEveryChange() throws Exception {
        TestHome.reset();
        Services.setService(ILoggingService.class, new RecordingLog(reports));
        ProxySelector jvmDefault = ProxySelector.getDefault();
        SwingUtilities.invokeAndWait(() -> {
            change(true, "127.0.0.1", "3128", true);
            // startup (ExpoVit.main)
            Services.get(IProxyService.class).init();
            assertEquals(List.of(PROXY), ProxySelector.getDefault().select(CRM));
            assertEquals(List.of(PROXY), ProxySelector.getDefault().select(URI.create("http://updates.example/run.jnlp")));
            assertEquals(List.of(Proxy.NO_PROXY), ProxySelector.getDefault().select(URI.create("socket://127.0.0.1:2525")));
            PasswordAuthentication login = Authenticator.requestPasswordAuthentication("127.0.0.1", null, 3128,
                    "http", "proxy", "basic", null, Authenticator.RequestorType.PROXY);
            assertEquals("proxyuser", login.getUserName());
            assertEquals("geheim", new String(login.getPassword()));

            // a port that is no number is reported and changes nothing
            change(true, "10.0.0.1", "31x8", false);
            assertEquals(List.of(PROXY), ProxySelector.getDefault().select(CRM));
            // (saving the options reports the change twice, so the message comes twice)
            assertTrue(!reports.isEmpty() && reports.stream().allMatch(r -> r.equals("4427 31x8")), reports.toString());

            change(false, "127.0.0.1", "3128", false);
            assertSame(jvmDefault, ProxySelector.getDefault());
            assertNull(Authenticator.requestPasswordAuthentication("127.0.0.1", null, 3128,
                    "http", "proxy", "basic", null, Authenticator.RequestorType.PROXY));
        });
    }

    /** Saves the proxy settings, then the configuration change every save of the options reports. */
    private static void change(boolean useProxy, String host, String port, boolean auth) {
        IConfigService config = Services.get(IConfigService.class);
        ProxyConfiguration proxy = config.getProxyConfiguration().getCopy(null);
        ProxyInfo info = proxy.getProxyInfo();
        info.getProxyHost().setEnabled(useProxy);
        info.getProxyHost().getHttpHost().setValue(host);
        info.getProxyHost().getHttpPort().setValue(port);
        info.getProxyAuth().setEnabled(auth);
        info.getProxyAuth().getUser().setValue("proxyuser");
        info.getProxyAuth().getPassword().setValue("geheim");
        config.saveProxyConfiguration(proxy);
        config.saveOptionInfo(config.getOptionInfo());
    }
}
