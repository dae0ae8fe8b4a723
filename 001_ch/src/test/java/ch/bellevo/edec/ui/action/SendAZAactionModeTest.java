/*
 * Sets up a DEMO installation with a customs certificate but no licence, then checks the operating
 * mode this gives, whether the send action is enabled for a sending, and which WSDL each sending
 * uses. demoWithCertificate creates a PKCS12 key store with the JDK's keytool in the test home and
 * saves it Base64-encoded in the licence info, together with its UID and password; every test
 * shares this configuration. sendActionFor opens a new sending of the given mode and builds the
 * action afterwards, both on the Swing thread.
 */
package ch.bellevo.edec.ui.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.license.CertificateInfo;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.util.Base64;

import java.io.File;
import java.nio.file.Paths;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mode rule of sending to customs: in DEMO, with a customs certificate (made with keytool and
 * stored as the licence dialog's EZV tab stores it), the system works in test mode; "send to EZV"
 * is offered for a sending of the test system and refused for one made in production, and each
 * sending goes to the customs system of its own mode.
 */
class SendAZAactionModeTest {

    /**
     * The same value goes to keytool as the store password and into the licence info as the
     * certificate password, so the stored password opens the stored key store.
     */
    private static final String PASSWORD = "geheim123";

    @BeforeAll
    static void demoWithCertificate() throws Exception {
        // reset returns the test home folder, and mkdirs makes sure it exists before keytool
        // writes into it.
        File home = TestHome.reset();
        home.mkdirs();
        File p12 = new File(home, "customs.p12");
        // Runs the keytool of the running JVM from java.home/bin, so it needs no keytool on the
        // PATH; inheritIO sends its output to the test's console.
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "customs", "-keyalg", "RSA", "-dname", "CN=CHE-123.456.788, C=CH",
                "-storetype", "PKCS12", "-keystore", p12.getPath(), "-storepass", PASSWORD).inheritIO().start();
        // Exit code 0 means the key store was written; any other code ends the setup before the
        // licence info is touched.
        assertEquals(0, keytool.waitFor());
        LicenseInfo licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
        CertificateInfo certificate = licenseInfo.getCertificate();
        certificate.getUID().setValue("CHE-123.456.788");
        certificate.getCertificatePassword().setValue(PASSWORD);
        certificate.getCertificateData().setValue(Base64.encodeFromFile(p12.getPath()));
        // Saved on the Swing thread, and invokeAndWait makes sure the save is done before any test
        // runs.
        SwingUtilities.invokeAndWait(() -> Services.get(IConfigService.class).saveLicenseInfo(licenseInfo));
    }

    /** The send action for the given sending opened, as the toolbar shows it. */
    private static Action sendActionFor(OperatingMode mode) throws Exception {
        // A new sending whose only setting is its operating mode.
        Sending sending = NodeFactory.create(Sending.class);
        sending.getState().setOperatingMode(mode);
        Action[] result = new Action[1];
        SwingUtilities.invokeAndWait(() -> {
            // The action is created after the sending is opened, and the tests read its enabled
            // state and tooltip right away, with no further event in between.
            Services.get(IAppService.class).openSending(sending);
            result[0] = new SendAZAaction();
        });
        return result[0];
    }

    @Test
    void demoWithCertificateWorksOnTheTestSystem() {
        IConfigService config = Services.get(IConfigService.class);
        // With no licence but with a certificate, the active module works in test mode.
        assertFalse(config.hasLicense());
        assertTrue(config.hasCertificate());
        assertEquals(OperatingMode.test, config.getOperatingModeForActiveModule());
    }

    @Test
    void testSendingIsSent() throws Exception {
        Action send = sendActionFor(OperatingMode.test);

        assertTrue(send.isEnabled());
        assertEquals(Services.format(3042, 3040), send.getValue(Action.SHORT_DESCRIPTION));
    }

    @Test
    void productionSendingIsNotSentToTheTestSystem() throws Exception {
        Action send = sendActionFor(OperatingMode.production);

        // A production sending is refused while the system is in test mode, and its tooltip is
        // built from different texts than in the enabled case.
        assertFalse(send.isEnabled());
        assertEquals(Services.format(3039, 3041), send.getValue(Action.SHORT_DESCRIPTION));
    }

    @Test
    void eachSendingGoesToTheSystemOfItsMode() {
        IEZVService ezv = Services.get(IEZVService.class);
        Sending test = NodeFactory.create(Sending.class);
        test.getState().setOperatingMode(OperatingMode.test);
        Sending production = NodeFactory.create(Sending.class);
        production.getState().setOperatingMode(OperatingMode.production);

        // The AZA WSDL follows the sending's own mode, not the system's: the production sending
        // gets the production file even though the system works in test mode here.
        assertTrue(ezv.getAzaWsdl(test).getPath().endsWith("wsdl/aza_4_0_test.xml"));
        assertTrue(ezv.getAzaWsdl(production).getPath().endsWith("wsdl/aza_4_0.xml"));
        // getEvvWsdl takes the mode itself rather than a sending.
        assertTrue(ezv.getEvvWsdl(OperatingMode.test).getPath().endsWith("wsdl/evv_test_3_0.xml"));
        assertTrue(ezv.getEvvWsdl(OperatingMode.production).getPath().endsWith("wsdl/evv_3_0.xml"));
    }
}
