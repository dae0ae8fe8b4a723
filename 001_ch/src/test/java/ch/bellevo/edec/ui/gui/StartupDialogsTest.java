/*
 * Calls private start steps of ExpoVit one at a time through reflection and checks the dialog each
 * one shows, plus the date rule of the certificate warning. Steps that open a window are started
 * with invokeLater, so the test thread stays free to wait for the window and dispose it. The home
 * is reset once for the class. useCertificate generates a PKCS12 keystore with keytool and writes
 * it into the in-memory licence info, which the warning tests then read.
 */
package ch.bellevo.edec.ui.gui;

import static ch.bellevo.edec.Gui.waitFor;
import static ch.bellevo.edec.Gui.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.license.CertificateInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.awt.Window;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The dialogs the start can show (13.10 to 13.12), each through the step of ExpoVit.main that
 * shows it, and the 40-day window of the certificate warning.
 */
class StartupDialogsTest {

    /**
     * Store and key password of the generated keystores; the same value is written into the
     * licence info so the certificate can be opened.
     */
    private static final String PASSWORD = "geheim123";

    /**
     * JUnit temporary folder, static so all tests share it; each keystore gets its own file name
     * in it.
     */
    @TempDir
    static File certificates;

    @BeforeAll
    static void freshHome() throws Exception {
        TestHome.reset();
        // a failed check is reported to the maker's server: keep that on this machine
        try (ServerSocket socket = new ServerSocket(0)) {
            // A ServerSocket on port 0 is bound to a free port and closed again at once, so
            // nothing listens at crm.url and reports go nowhere beyond this machine.
            System.setProperty("crm.url", "http://127.0.0.1:" + socket.getLocalPort() + "/crm");
        }
    }

    @Test
    void newerVersionOnTheDownloadServerShowsTheUpdateNotice() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/run.jnlp", exchange -> {
            // Minimal JNLP document; the dialog title asserted below is built from its version
            // attribute.
            byte[] body = "<?xml version=\"1.0\"?><jnlp spec=\"1.0+\" version=\"1.1.0\"><resources/></jnlp>"
                    .getBytes(StandardCharsets.UTF_8);
            // The body length is known in advance, so the response is sent with a fixed content
            // length rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            System.setProperty("update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/run.jnlp");
            // invokeLater rather than invokeAndWait, because the step may block on the dialog it
            // shows while the test thread has to find and close it.
            SwingUtilities.invokeLater(() -> startStep("checkAsyncForNewerVersion"));
            Window notice = waitForWindow(UpdateDialogRunnableJar.class);
            assertEquals("Update 1.1.0", ((UpdateDialogRunnableJar) notice).getTitle());
            // The notice is disposed on the EDT and awaited, so it is gone before the server
            // stops.
            SwingUtilities.invokeAndWait(notice::dispose);
        } finally {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    void dataFolderOfANewerVersionStopsTheStart() throws Exception {
        File versionFile = Services.get(IConfigService.class).getVersionFilePath();
        // A version higher than the running one in the version file makes the data folder look as
        // if a newer version had used it.
        Files.writeString(versionFile.toPath(), "1.1.0\n");
        try {
            // Carries the step's result from the EDT to the test thread; null means the step has
            // not returned yet.
            AtomicReference<Object> goOn = new AtomicReference<>();
            SwingUtilities.invokeLater(() -> goOn.set(startStep("safeCheckSyncRootFolderVersion")));
            Window dialog = waitForWindow(RootFolderNewerDialogRunnableJar.class);
            SwingUtilities.invokeAndWait(dialog::dispose);
            // The step returns only after its dialog is closed, so its result is awaited after the
            // dispose.
            waitFor(() -> goOn.get() != null);
            // ExpoVit.main exits on false
            assertEquals(Boolean.FALSE, goOn.get());
        } finally {
            // Deleting the version file removes the newer marking for tests that run afterwards.
            Files.delete(versionFile.toPath());
        }
    }

    @Test
    void certificateExpiringWithin40DaysIsAnnounced() throws Exception {
        // A validity of 20 days lies inside the 40-day warning window.
        useCertificate(20, false);
        SwingUtilities.invokeLater(() -> startStep("showCertificateExpirationWarning"));
        Window warning = waitForWindow(CertificateExpirationDialog.class);
        SwingUtilities.invokeAndWait(warning::dispose);
    }

    @Test
    void warningWindowIsTheNext40Days() throws Exception {
        useCertificate(39, false);
        // Traced through useCertificate: 39 days of validity warns and 41 does not. An expired
        // certificate (5 days of validity starting 30 days ago, so it ended 25 days ago) also
        // warns.
        assertTrue(CertificateExpirationDialog.showCertificateExpirationWarning());
        useCertificate(41, false);
        assertFalse(CertificateExpirationDialog.showCertificateExpirationWarning());
        useCertificate(5, true);
        assertTrue(CertificateExpirationDialog.showCertificateExpirationWarning());
    }

    /**
     * Stores a new customs certificate valid for the given days, from today or (expired) from 30
     * days ago, in the licence info in memory.
     */
    private static void useCertificate(int days, boolean expired) throws Exception {
        // The name is built from the days and the expiry flag, so each call writes its own
        // keystore in the shared folder.
        File p12 = new File(certificates, days + (expired ? "-expired" : "") + ".p12");
        // keytool is taken from the running JDK under java.home.
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-storetype", "PKCS12", "-keystore",
                p12.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD, "-alias", "client", "-keyalg", "EC",
                "-dname", "CN=Muster AG, C=CH", "-validity", String.valueOf(days), "-startdate",
                expired ? "-30d" : "+0d").redirectErrorStream(true).start();
        // keytool's output is read to the end before waitFor, so a full pipe cannot stall the
        // process; exit code 0 confirms the keystore was written.
        process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        CertificateInfo certificate = Services.get(IConfigService.class).getLicenseInfo().getCertificate();
        // The keystore goes in as Base64 text together with its password; nothing is saved, so
        // only the licence info in memory changes.
        certificate.getCertificateData().setValue(Base64.encodeFromFile(p12.getPath()));
        certificate.getCertificatePassword().setValue(PASSWORD);
    }

    /** Runs the private step of ExpoVit.main with that name. */
    private static Object startStep(String name) {
        try {
            // No parameter types are given, so only steps without arguments can be called;
            // invoke(null) needs the step to be static.
            Method step = ExpoVit.class.getDeclaredMethod(name);
            step.setAccessible(true);
            return step.invoke(null);
        } catch (Exception e) {
            // Reflection errors and exceptions thrown by the step itself are rethrown unchecked,
            // so the helper can be called from a lambda.
            throw new IllegalStateException(e);
        }
    }
}
