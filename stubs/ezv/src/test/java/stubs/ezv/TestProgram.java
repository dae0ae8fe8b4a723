package stubs.ezv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ch.bellevo.edec.model.config.conf.license.CertificateInfo;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.util.Base64;
import ch.bellevo.edec.util.CertificateUtil;
import ch.bellevo.edec.util.FileUtil;
import stubs.crm.CrmStub;

/**
 * The program as the job tests of this module meet it: both stand-ins in-process, a customs
 * certificate made with keytool, the main window open, and every dialog answered as a user would
 * (a file chooser with {@link #chooserAnswer}, any other dialog closed as OK or No would) and
 * recorded in {@link #dialogs}. Needs a display.
 */
final class TestProgram {

	static final String UID = "CHE-123.456.788";
	static final String PASSWORD = "geheim123";

	static EzvStub ezv;
	static CrmStub crm;

	/** The text of every dialog that opened, after it was answered. */
	static final List<String> dialogs = new CopyOnWriteArrayList<>();
	/** What the next file chooser is answered with. */
	static File[] chooserAnswer;

	private TestProgram() {
	}

	/**
	 * licence adds to the licence info before it is stored; importModule opens the import module
	 * instead of the export module.
	 */
	static void start(Path dir, Consumer<LicenseInfo> licence, boolean importModule) throws Exception {
		File home = new File(System.getProperty("user.home"));
		FileUtil.recursiveDelete(new File(home, "expovit"));
		home.mkdirs();
		// the program's temp files (PDFs to view) go here, not into the shared temp folder
		System.setProperty("java.io.tmpdir", Files.createDirectories(dir.resolve("tmp")).toString());
		ezv = EzvStub.start(0, dir.resolve("ezv"));
		crm = CrmStub.start(0, dir.resolve("crm"));
		System.setProperty("ezv.url", ezv.getUrl());
		System.setProperty("crm.url", crm.getCrmUrl());
		installCertificate(dir, licence);
		if (importModule) {
			Services.get(IConfigService.class).getPreferences().getModuleSelection().setValue("1");
		}
		Toolkit.getDefaultToolkit().addAWTEventListener(event -> answer((WindowEvent) event), AWTEvent.WINDOW_EVENT_MASK);
		onEdt(() -> Services.get(IGuiService.class).createMainFrame().setVisible(true));
		waitIdle();
	}

	static void stop() {
		ezv.stop();
		crm.stop();
	}

	/** A customs certificate made with keytool, stored the way the licence dialog's EZV tab does. */
	private static void installCertificate(Path dir, Consumer<LicenseInfo> licence) throws Exception {
		Path p12 = dir.resolve("customs.p12");
		Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
				"-genkeypair", "-alias", "customs", "-keyalg", "RSA", "-keysize", "2048", "-dname",
				"CN=" + UID + ", O=Muster AG, C=CH", "-validity", "365", "-storetype", "PKCS12", "-keystore",
				p12.toString(), "-storepass", PASSWORD).inheritIO().start();
		assertEquals(0, keytool.waitFor());
		String data = Base64.encodeFromFile(p12.toString());
		assertTrue(CertificateUtil.isPasswordValid(data, PASSWORD));
		LicenseInfo licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
		CertificateInfo certificate = licenseInfo.getCertificate();
		certificate.getUID().setValue(UID);
		certificate.getCertificatePassword().setValue(PASSWORD);
		certificate.getCertificateData().setValue(data);
		certificate.getCertFileName().setValue("customs.p12");
		licence.accept(licenseInfo);
		onEdt(() -> Services.get(IConfigService.class).saveLicenseInfo(licenseInfo));
	}

	private static void answer(WindowEvent event) {
		if (event.getID() != WindowEvent.WINDOW_OPENED || !(event.getWindow() instanceof JDialog)) {
			return;
		}
		JDialog dialog = (JDialog) event.getWindow();
		JFileChooser chooser = find(dialog, JFileChooser.class).stream().findFirst().orElse(null);
		if (chooser != null) {
			dialogs.add("chooser " + chooser.getDialogTitle());
			chooser.setSelectedFiles(chooserAnswer);
			chooser.approveSelection();
			return;
		}
		List<JOptionPane> pane = find(dialog, JOptionPane.class);
		dialogs.add(pane.isEmpty() ? dialog.getTitle() : String.valueOf(pane.get(0).getMessage()));
		SwingUtilities.invokeLater(dialog::dispose);
	}

	static <T> List<T> find(Container container, Class<T> type) {
		List<T> result = new ArrayList<>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				result.add(type.cast(child));
			} else if (child instanceof Container) {
				result.addAll(find((Container) child, type));
			}
		}
		return result;
	}

	static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	/** Waits until the backend has run every queued job and the error handlers on the EDT. */
	static void waitIdle() throws Exception {
		IBackendService backend = Services.get(IBackendService.class);
		waitFor(() -> !backend.isProcessing());
		onEdt(() -> {
		});
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}
}
