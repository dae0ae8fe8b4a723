/*
 * Opens the main window once on a reset home and works its menu bar, finding menus and items by
 * display texts taken from Services.getText. The first test changes the licence info through
 * IConfigService and checks that the test and production radio items follow it. The second test
 * clicks each web link in the Help menu and reads the URL from the error dialog shown when the
 * desktop cannot browse. Both tests share the one menu bar, and the certificate saved by the first
 * stays in the configuration for the rest of the class.
 */
package ch.bellevo.edec.ui.gui.bar;

import static ch.bellevo.edec.Gui.waitFor;
import static ch.bellevo.edec.Gui.waitForOptionPane;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.license.CertificateInfo;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.action.OpenWebbrowserAction;
import ch.bellevo.edec.util.Base64;

import java.awt.Desktop;
import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The menus of the main window in DEMO: the test/production radios of the Configuration menu
 * (13.3) and the web links of the Help menu (13.7).
 */
class MenuBaseTest {

    /**
     * JUnit temporary folder for the generated keystore, shared by the class.
     */
    @TempDir
    static File certificates;

    /**
     * Menu bar captured on the EDT right after the window is created; both tests read it from
     * there.
     */
    private static JMenuBar menus;

    @BeforeAll
    static void mainWindow() throws Exception {
        TestHome.reset();
        // error dialogs also report to the maker's server: keep that on this machine
        try (ServerSocket socket = new ServerSocket(0)) {
            // Closing the socket leaves the port free with no listener, so error reports from
            // dialogs stay on this machine.
            System.setProperty("crm.url", "http://127.0.0.1:" + socket.getLocalPort() + "/crm");
        }
        SwingUtilities.invokeAndWait(() -> {
            Services.get(IGuiService.class).createMainFrame().setVisible(true);
            menus = Services.get(IGuiService.class).getMainFrame().getJMenuBar();
        });
    }

    @Test
    void withACertificateButNoLicenceOnlyTheTestSystemCanBeChosen() throws Exception {
        IConfigService config = Services.get(IConfigService.class);
        // The menu texts come from Services.getText, so the lookup follows the current language;
        // item throws if no item with that text exists.
        JRadioButtonMenuItem production = (JRadioButtonMenuItem) item(Services.getText(102), Services.getText(106));
        JRadioButtonMenuItem test = (JRadioButtonMenuItem) item(Services.getText(102), Services.getText(107));
        // Without a certificate, neither mode can be chosen.
        assertFalse(production.isEnabled());
        assertFalse(test.isEnabled());

        // as the certificate tab stores it
        File p12 = new File(certificates, "client.p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-storetype", "PKCS12", "-keystore", p12.getPath(), "-storepass", "geheim123",
                "-keypass", "geheim123", "-alias", "client", "-keyalg", "EC", "-dname", "CN=Muster AG, C=CH")
                .redirectErrorStream(true).start();
        // keytool's output is read to the end before waitFor, so a full pipe cannot stall the
        // process.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        String data = Base64.encodeFromFile(p12.getPath());
        // The certificate is stored and saved on the EDT; the checks on the radio items that
        // follow expect them to be updated once invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> {
            LicenseInfo info = config.getLicenseInfo();
            CertificateInfo certificate = info.getCertificate();
            certificate.getCertificateData().setValue(data);
            certificate.getCertificatePassword().setValue("geheim123");
            config.saveLicenseInfo(info);
        });
        assertTrue(test.isEnabled());
        assertTrue(test.isSelected());
        assertFalse(production.isEnabled());
        // Production stays disabled, and its tooltip carries the text that explains why.
        assertEquals(Services.getText(109), production.getToolTipText());

        SwingUtilities.invokeAndWait(() -> {
            // The click on the disabled production item must leave the mode alone, and the click
            // on test must keep test mode, as the asserts below check.
            production.doClick();
            test.doClick();
        });
        assertEquals(OperatingMode.test, config.getOperatingModeForActiveModule());
        // The choice of test mode is also stored in the licence info as the start mode.
        assertTrue(config.getLicenseInfo().getStartInTestMode().getValue());
        assertFalse(config.hasLicense());
    }

    @Test
    void helpLinksOpenTheUrlsOfTheirTexts() throws Exception {
        // on a desktop with a browser the links would open it
        assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
        List<String> opened = new ArrayList<>();
        for (JMenuItem link : items(Services.getText(117))) {
            // Only items whose action is an OpenWebbrowserAction are clicked; the other Help
            // entries are ignored.
            if (!(link.getAction() instanceof OpenWebbrowserAction)) {
                continue;
            }
            // invokeLater keeps the test thread free while the modal error dialog is open on the
            // EDT.
            SwingUtilities.invokeLater(link::doClick);
            // here the desktop cannot browse: the error dialog names the URL handed to it
            JOptionPane error = waitForOptionPane();
            String message = error.getMessage().toString();
            // The URL is cut from the first "http" to the first newline, so the message must hold
            // a line break after the URL or substring throws.
            opened.add(message.substring(message.indexOf("http"), message.indexOf('\n')));
            // Setting the value closes the dialog as OK would. Waiting until it no longer shows
            // keeps the next link's dialog from being confused with this one.
            SwingUtilities.invokeAndWait(() -> error.setValue(JOptionPane.OK_OPTION));
            waitFor(() -> !error.isShowing());
        }
        // Expected URLs in the order the links appear in the Help menu.
        assertEquals(Arrays.asList(Services.getText(132), Services.getText(139), Services.getText(125),
                Services.getText(121), Services.getText(119), Services.getText(127), Services.getText(123)), opened);
    }

    /**
     * Matches the item text exactly and fails the test with an AssertionError when nothing
     * matches.
     */
    private static JMenuItem item(String menu, String text) {
        for (JMenuItem item : items(menu)) {
            if (text.equals(item.getText())) {
                return item;
            }
        }
        throw new AssertionError("no item " + text + " in menu " + menu);
    }

    private static List<JMenuItem> items(String menu) {
        for (int i = 0; i < menus.getMenuCount(); i++) {
            JMenu current = menus.getMenu(i);
            if (menu.equals(current.getText())) {
                List<JMenuItem> result = new ArrayList<>();
                for (int j = 0; j < current.getItemCount(); j++) {
                    // getItem returns null for separators and for components that are not menu
                    // items, so those are dropped.
                    if (current.getItem(j) != null) {
                        result.add(current.getItem(j));
                    }
                }
                return result;
            }
        }
        throw new AssertionError("no menu " + menu);
    }
}
