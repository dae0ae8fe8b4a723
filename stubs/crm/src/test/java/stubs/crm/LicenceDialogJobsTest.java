package stubs.crm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.action.OpenTaresAction;
import ch.bellevo.edec.ui.dialog.info.pm.InfoDialogPm;
import ch.bellevo.edec.ui.dialog.license.pm.ContactPm;
import ch.bellevo.edec.ui.dialog.license.pm.EzvTabPm;
import ch.bellevo.edec.ui.dialog.license.pm.LicenseDialogPm;
import ch.bellevo.edec.ui.dialog.license.pm.RegisterTabPm;
import ch.bellevo.edec.ui.gui.control.StringField;

/**
 * The licence dialog (11.2 to 11.6), TARES (13.8) and the info dialog's connection tests (13.9)
 * against the stand-in for the maker's server, which refuses every licence operation: a new user
 * stays in DEMO whatever the dialog is asked to do.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class LicenceDialogJobsTest {

	static {
		// The dialogs under test open windows and file choosers: this class needs the display the
		// build runs on.
		System.setProperty("java.awt.headless", "false");
	}

	private static final String PASSWORD = "geheim123";

	@TempDir
	static Path dataDir;

	private static CrmStub stub;
	private static HttpServer downloadServer;
	private static LicenseDialogPm pm;

	@BeforeAll
	static void start() throws Exception {
		Path home = Paths.get(System.getProperty("user.home"));
		deleteTree(home.resolve("expovit"));
		Files.createDirectories(home);
		stub = CrmStub.start(0, dataDir);
		System.setProperty("crm.url", stub.getCrmUrl());
		System.setProperty("tares.url", stub.getTaresUrl());
		downloadServer = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		downloadServer.createContext("/run.jnlp", exchange -> {
			byte[] body = "<jnlp spec=\"1.0+\" version=\"1.0.0\"/>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		downloadServer.start();
		System.setProperty("update.url",
				"http://127.0.0.1:" + downloadServer.getAddress().getPort() + "/run.jnlp");
		onEdt(() -> pm = new LicenseDialogPm());
	}

	@AfterAll
	static void stop() {
		downloadServer.stop(0);
		stub.stop();
	}

	private static IConfigService config() {
		return Services.get(IConfigService.class);
	}

	@Test
	@Order(1)
	void registrationIsRefusedAndTheDialogSaysSo() throws Exception {
		RegisterTabPm register = pm.getRegisterTabPm();
		ContactPm contact = register.getContactPm();
		onEdt(() -> {
			type(register.getAddressPm().getCompany(), "Muster AG");
			type(register.getAddressPm().getStreet(), "Bahnhofstrasse 1");
			type(register.getAddressPm().getZip(), "8001");
			type(register.getAddressPm().getCity(), "Zuerich");
			contact.getGender().getRadioButton(1).doClick();
			type(contact.getFirstName(), "Hans");
			type(contact.getLastName(), "Muster");
			type(contact.getPhone(), "044 000 00 00");
			type(contact.getEmail(), "hans@muster.example");
		});
		SwingUtilities.invokeLater(() -> register.getRegisterButton().doClick());

		JOptionPane error = waitForOptionPane();
		assertTrue(error.getMessage().toString().contains("registration refused"));
		onEdt(() -> error.setValue(JOptionPane.OK_OPTION));
		// kept locally for the next try, without a licence key
		Path configuration = Paths.get(config().getConfigDir(true).getPath(), "Configuration.xml");
		waitFor(() -> read(configuration).contains("Muster AG"));
		assertFalse(config().isRegistered());
		// the error dialog's bug report reached the maker's server
		Path reports = dataDir.resolve("bugreports.txt");
		waitFor(() -> read(reports).contains("registration refused"));
	}

	@Test
	@Order(2)
	void certificateIsCheckedAndStoredLocallyThenTheServerRefusesItsData() throws Exception {
		File p12 = dataDir.resolve("client.p12").toFile();
		Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
				"-genkeypair", "-storetype", "PKCS12", "-keystore", p12.getPath(), "-storepass", PASSWORD,
				"-keypass", PASSWORD, "-alias", "client", "-keyalg", "EC", "-dname", "CN=Muster AG, C=CH")
				.redirectErrorStream(true).start();
		keytool.getInputStream().readAllBytes();
		assertEquals(0, keytool.waitFor());

		EzvTabPm ezv = pm.getEzvTabPm();
		SwingUtilities.invokeLater(() -> ezv.getCertChooseButton().doClick());
		FileDialog chooser = (FileDialog) waitForWindow(FileDialog.class);
		onEdt(() -> {
			chooser.setDirectory(p12.getParent());
			chooser.setFile(p12.getName());
			chooser.setVisible(false);
		});
		waitFor(() -> p12.getName().equals(ezv.getCertName().getText()) && !ezv.getCertData().isEmpty());

		onEdt(() -> {
			ezv.getCertPassword().setText("falsch");
			ezv.getUID().setText("CHE-123.456.789");
			ezv.getCertSaveButton().doClick();
		});
		assertEquals(Services.getText(4076), flash(ezv.getFlash()));
		assertFalse(config().hasCertificate());

		onEdt(() -> {
			ezv.getCertPassword().setText(PASSWORD);
			ezv.getCertSaveButton().doClick();
		});
		// stored, then setTin refused: unknown customer
		assertEquals(Services.getText(4069), flash(ezv.getFlash()));
		assertTrue(config().hasCertificate());
		assertEquals(PASSWORD, config().getLicenseInfo().getCertificate().getCertificatePassword().getValue());
		assertFalse(config().hasLicense());
	}

	@Test
	@Order(3)
	void edecExportLicenceIsRefused() throws Exception {
		onEdt(() -> {
			pm.getBuyEdecExportTabPm().getAcceptAGBs().setSelected(true);
			pm.getBuyEdecExportTabPm().getBuyButton().doClick();
		});
		assertTrue(flash(pm.getBuyEdecExportTabPm().getFlash()).contains(Services.getText(4069)));
		assertEquals(LicenseState.DEMO, config().getLicenseInfo().getLicenseStateEdecExportValue());
		assertFalse(config().hasLicense());
	}

	@Test
	@Order(4)
	void evvExportLicenceIsRefused() throws Exception {
		onEdt(() -> {
			pm.getBuyEvvExportTabPm().getAcceptAGBs().setSelected(true);
			pm.getBuyEvvExportTabPm().getBuyButton().doClick();
		});
		assertTrue(flash(pm.getBuyEvvExportTabPm().getFlash()).contains(Services.getText(4069)));
		assertEquals(LicenseState.DEMO, config().getLicenseInfo().getLicenseStateEvvExportRawValue());
		assertFalse(config().hasLicense());
	}

	@Test
	@Order(5)
	void evvImportLicenceIsRefusedAndTheAccountsAreNotTaken() throws Exception {
		onEdt(() -> {
			pm.getBuyEvvImportTabPm().getZazNumber().setText("123;456");
			pm.getBuyEvvImportTabPm().getAcceptAGBs().setSelected(true);
			pm.getBuyEvvImportTabPm().getBuyButton().doClick();
		});
		assertTrue(flash(pm.getBuyEvvImportTabPm().getFlash()).contains(Services.getText(4069)));
		LicenseInfo info = config().getLicenseInfo();
		assertEquals(LicenseState.DEMO, info.getLicenseStateEvvImportValue());
		assertFalse(info.getZazNumber().isInitialized());
		assertFalse(config().hasLicense());
	}

	@Test
	@Order(6)
	void taresOpensTheBrowserOnANewSession() throws Exception {
		// on a desktop with a browser it would open
		assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
		SwingUtilities.invokeLater(() -> new OpenTaresAction().actionPerformed(null));
		// here the desktop cannot browse: the error dialog names the URL handed to it
		JOptionPane error = waitForOptionPane();
		String message = error.getMessage().toString();
		onEdt(() -> error.setValue(JOptionPane.OK_OPTION));
		assertTrue(Pattern.compile(Pattern.quote(stub.getTaresUrl())
				+ "/main/mainFormHandler\\.do;jsessionid=[0-9A-F]{32}\\?kopfdaten\\.direction=export&l=de")
				.matcher(message).find(), message);
	}

	@Test
	@Order(7)
	void infoDialogReachesTheDownloadServerAndTheMakersServer() throws Exception {
		InfoDialogPm[] info = new InfoDialogPm[1];
		onEdt(() -> info[0] = new InfoDialogPm(null));
		// one check after the other; a red one can be clicked for its stack trace
		waitFor(() -> isRed(info[0].getEZVTestCheck()));
		assertFalse(isRed(info[0].getDownloadCheck()));
		// the stand-in's "unknown GUID" proves the service answered
		assertFalse(isRed(info[0].getBelleVoCheck()));
		// the customs services of the certificate's test and production systems are not here
		assertTrue(isRed(info[0].getEZVProdCheck()));
	}

	private static boolean isRed(Component check) {
		return check.getCursor().getType() == Cursor.HAND_CURSOR;
	}

	private static String flash(Component flash) {
		return ((JLabel) flash).getText();
	}

	private static void type(StringField field, String text) {
		field.setText(text);
		field.commit();
	}

	private static String read(Path file) {
		try {
			return Files.exists(file) ? Files.readString(file) : "";
		} catch (Exception e) {
			return "";
		}
	}

	private static JOptionPane waitForOptionPane() throws Exception {
		AtomicReference<JOptionPane> found = new AtomicReference<>();
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()
						&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
					found.set((JOptionPane) ((JDialog) window).getContentPane().getComponent(0));
				}
			}
			return found.get() != null;
		});
		return found.get();
	}

	private static Window waitForWindow(Class<? extends Window> type) throws Exception {
		AtomicReference<Window> found = new AtomicReference<>();
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					found.set(window);
				}
			}
			return found.get() != null;
		});
		return found.get();
	}

	private static void deleteTree(Path dir) throws Exception {
		if (Files.exists(dir)) {
			try (java.util.stream.Stream<Path> paths = Files.walk(dir)) {
				paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
	}

	private static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}
}
