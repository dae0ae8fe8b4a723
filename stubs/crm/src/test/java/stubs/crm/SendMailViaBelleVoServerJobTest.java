package stubs.crm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ch.bellevo.edec.model.sending.InternalState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.mail.config.CarrierConfig;
import ch.bellevo.edec.ui.dialog.mail.pm.MailDialogExportPm;
import ch.bellevo.edec.util.FileUtil;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * The carrier mail (10.1) over the third channel of Options › Mail, the maker's server: the mail
 * dialog's model checks the addresses and sends as its Send button does; the mail lands in the
 * stand-in's mails folder with its attachments, and the sending is marked complete.
 */
public class SendMailViaBelleVoServerJobTest {

	@TempDir
	static Path dataDir;

	private static CrmStub stub;

	static {
		// Unlike the facades, the mail dialog's jobs run on the program's backend, which shows its
		// progress in the main window: this test class (a JVM of its own) needs the display.
		System.setProperty("java.awt.headless", "false");
	}

	@BeforeAll
	static void start() throws Exception {
		File home = new File(System.getProperty("user.home"), "expovit");
		FileUtil.recursiveDelete(home);
		stub = CrmStub.start(0, dataDir);
		System.setProperty("crm.url", stub.getCrmUrl());
		SwingUtilities.invokeAndWait(() -> Services.get(IGuiService.class).createMainFrame());
	}

	@AfterAll
	static void stop() {
		stub.stop();
	}

	@Test
	void carrierMailLandsInTheServersMailFolder() throws Exception {
		String subject = "Abholung " + UUID.randomUUID();
		SwingUtilities.invokeAndWait(() -> {
			IAppService app = Services.get(IAppService.class);
			app.newSending();
			Sending sending = app.getCurrentSending();
			sending.getGoodsDeclaration().getCarrier().getEmail().setValue("dispo@spediteur.example");
			sending.getForms().getSpedi().getDeliveryText().setValue("Lieferung an Rampe 4");
			app.save();
			Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo().getEmailChannel().setValue(Long.valueOf(0));
		});
		waitForBackend();

		SwingUtilities.invokeAndWait(() -> {
			MailDialogExportPm pm = new MailDialogExportPm(new CarrierConfig());
			assertTrue(pm.isSendViaBelleVoServer());
			// the sender is the consignor's e-mail, here not yet known
			assertTrue(pm.isAddressesMissing());
			pm.getFromAddressField().setText("absender@muster.example");
			((JTextField) pm.getSubject()).setText(subject);
			assertFalse(pm.isAddressesMissing());
			assertNull(pm.getInvalidEmailAddress());
			try {
				pm.sendMail();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		waitForBackend();

		List<Path> folders;
		try (Stream<Path> list = Files.list(dataDir.resolve("mails"))) {
			folders = list.filter(f -> read(f.resolve("mail.txt")).contains("subject: " + subject)).collect(Collectors.toList());
		}
		assertEquals(1, folders.size());
		String mail = read(folders.get(0).resolve("mail.txt"));
		assertTrue(mail.contains("to: dispo@spediteur.example"), mail);
		assertTrue(mail.contains("cc: absender@muster.example"), mail);
		assertTrue(mail.contains("attachment: 750.pdf (application/pdf)"), mail);
		PdfReader reader = new PdfReader(folders.get(0).resolve("750.pdf").toString());
		assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("Lieferung an Rampe 4"));
		reader.close();
		SwingUtilities.invokeAndWait(() -> assertEquals(InternalState.complete,
				Services.get(IAppService.class).getCurrentSending().getState().getInternalState()));
	}

	private static String read(Path file) {
		try {
			return Files.readString(file);
		} catch (Exception e) {
			return "";
		}
	}

	private static void waitForBackend() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
		for (int i = 0; i < 600 && Services.get(IBackendService.class).isProcessing(); i++) {
			Thread.sleep(50);
		}
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}
}
