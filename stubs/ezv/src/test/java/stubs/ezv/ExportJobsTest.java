package stubs.ezv;

import static stubs.ezv.TestProgram.chooserAnswer;
import static stubs.ezv.TestProgram.dialogs;
import static stubs.ezv.TestProgram.onEdt;
import static stubs.ezv.TestProgram.waitFor;
import static stubs.ezv.TestProgram.waitIdle;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.EvvValidationState;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.backend.jobs.RecreateIndexJob;
import ch.bellevo.edec.service.backend.jobs.SendAZAJob;
import ch.bellevo.edec.service.backend.jobs.evv.FetchAllEvvJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.ui.action.EvvFileImportForModuleExportAction;
import ch.bellevo.edec.ui.action.SendAZAaction;
import ch.bellevo.edec.ui.dialog.evv.evvexport.gui.EvvListPanel;
import ch.bellevo.edec.ui.dialog.evv.evvexport.pm.EvvPm;
import ch.bellevo.edec.ui.gui.sending.statusline.popmenu.DownloadAlAgainAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.FetchEvvAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.ValidateEvvAction;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

/**
 * The export module's customs jobs as a new user runs them: in DEMO (test system), with a customs
 * certificate made with keytool stored as the licence dialog's EZV tab stores it, a sending made
 * from the demo template, the program's window, actions and backend jobs, against the stand-ins for
 * the customs services and the maker's server (both in this JVM). Jobs behind a licence gate (fetch
 * all eVVs, eVV download, eVV file import) are run the way their actions run them once past the
 * gate. Dialogs are answered as a user would and recorded. Needs a display.
 */
class ExportJobsTest {

	private static final String TEMPLATE = "/ch/bellevo/edec/service/backend/jobs/demodata/data/Mustervorlage mit Warendaten.xml";

	@TempDir
	static Path dir;

	private static int elsewhere;

	@BeforeAll
	static void start() throws Exception {
		TestProgram.start(dir, licenseInfo -> { }, false);
	}

	@AfterAll
	static void stop() {
		TestProgram.stop();
	}

	@BeforeEach
	void clearDialogs() {
		dialogs.clear();
	}

	/** The demo template with the declarant picked from master data, as a new user fills it. */
	private static Sending fromTemplate() throws Exception {
		Sending sending;
		try (InputStream in = ExportJobsTest.class.getResourceAsStream(TEMPLATE)) {
			sending = new XMLReader().read(in, Sending.class);
		}
		Declarant declarant = sending.getGoodsDeclaration().getDeclarant();
		declarant.getDeclarantNumber().setValue(1L);
		declarant.getDeclarantName().setValue("Muster AG");
		declarant.getCompanyName().setValue("Muster AG");
		declarant.getStreet().setValue("Musterstrasse 1");
		declarant.getPostalCode().setValue("8000");
		declarant.getCity().setValue("Zürich");
		return sending;
	}

	/** A sending created from the template and saved, then the open sending. */
	private static Sending savedSending() throws Exception {
		Sending sending = fromTemplate();
		onEdt(() -> {
			Services.get(IAppService.class).openSending(sending);
			Services.get(IAppService.class).saveSendingFirstTime("Created from template Mustervorlage mit Warendaten.xml");
		});
		waitIdle();
		return sending;
	}

	/** A saved sending sent with the toolbar's "send to EZV" (validates, then SendAZAJob). */
	private static Sending sentSending() throws Exception {
		Sending sending = savedSending();
		onEdt(() -> {
			SendAZAaction send = new SendAZAaction();
			assertTrue(send.isEnabled());
			send.actionPerformed(null);
		});
		waitIdle();
		return sending;
	}

	/** A sent sending with its eVV, fetched with the sending list's popup item. */
	private static Sending sendingWithEvv() throws Exception {
		Sending sending = sentSending();
		onEdt(() -> {
			FetchEvvAction fetch = new FetchEvvAction(entry(sending.getSendingId()));
			assertTrue(fetch.isEnabled());
			fetch.actionPerformed(null);
		});
		waitIdle();
		return sending;
	}

	/** A declaration accepted by customs but not made here (another workstation). */
	private static String declaredElsewhere() throws Exception {
		Sending sending = fromTemplate();
		sending.getGoodsDeclaration().getTraderDeclarationNumber().setValue("ELSEWHERE-" + ++elsewhere);
		sending.getState().setOperatingMode(OperatingMode.test);
		return Services.get(IEZVService.class).sendAza(sending).getAcceptance().getCustomsDeclarationNumber();
	}

	private static Sending stored(String sendingId) throws Exception {
		return SendingUtil.readSending(sendingId, SendingUtil.getSendingPath(sendingId, true));
	}

	/** The sending's entry in the sending list or in its year's archive. */
	private static IndexEntry entry(String sendingId) {
		try {
			List<IndexEntry> entries = new ArrayList<>();
			IndexUtil.readIndex().getEntryList().forEach(entries::add);
			IndexUtil.readArchive(SendingUtil.getYear(sendingId)).getEntryList().forEach(entries::add);
			return entries.stream().filter(e -> e.getSendingId().equals(sendingId)).findFirst().orElseThrow();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static IndexEntry entryWithNumber(String number) throws Exception {
		List<IndexEntry> entries = new ArrayList<>();
		IndexUtil.readIndex().getEntryList().forEach(entries::add);
		IndexUtil.readArchive(DateUtil.getYear(new Date())).getEntryList().forEach(entries::add);
		return entries.stream().filter(e -> number.equals(e.getCustomsDeclarationNumber().getValue())).findFirst()
				.orElse(null);
	}

	private static String text(byte[] pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf);
		StringBuilder result = new StringBuilder();
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			result.append(extractor.getTextFromPage(page));
		}
		return result.toString();
	}

	private static String transactions() throws Exception {
		Path file = dir.resolve("crm").resolve("transactions.txt");
		return Files.exists(file) ? Files.readString(file) : "";
	}

	/**
	 * The only dialog the viewing of a document may bring is the one saying that the desktop could
	 * not open the given file (no PDF viewer here).
	 */
	private static void assertOpenedOrNoViewer(File file) {
		for (String dialog : dialogs) {
			assertTrue(dialog.contains(file.toURI().getPath()), dialog);
		}
	}

	/** 4.1: validated, accepted by customs; AL stored, number and status in the list; billed. */
	@Test
	void sendDeclaration() throws Exception {
		assertEquals(OperatingMode.test, Services.get(IConfigService.class).getOperatingModeForActiveModule());

		Sending sending = sentSending();

		String number = sending.getGoodsDeclaration().getCustomsDeclarationNumber().getValue();
		assertTrue(number.matches("[0-9]{2}CHEX[0-9]{12}"), number);
		Sending stored = stored(sending.getSendingId());
		assertEquals(ALState.complete, stored.getState().getAlState());
		assertEquals(200, stored.getState().getStatus());
		assertEquals(OperatingMode.test, stored.getState().getOperatingMode());
		assertEquals("CHE123456788", stored.getGoodsDeclaration().getDeclarant().getTin().getValue());
		String al = text(Files.readAllBytes(SendingUtil.getAlPath(sending.getSendingId(), true).toPath()));
		assertTrue(al.contains(number) && al.contains(sending.getSendingId()), al);
		IndexEntry entry = entry(sending.getSendingId());
		assertEquals(number, entry.getCustomsDeclarationNumber().getValue());
		assertEquals(200, entry.getState().getStatus());
		assertTrue(entry.getState().hasAl());
		assertTrue(transactions().contains("number=" + number + " module=1 productive=false"), transactions());
		assertEquals(List.of(), dialogs);
	}

	/** 4.2: the status line's "download AL again" asks for a copy (code 3): same number, AL stored again. */
	@Test
	void fetchAlAgain() throws Exception {
		Sending sending = sentSending();
		String number = sending.getGoodsDeclaration().getCustomsDeclarationNumber().getValue();
		File al = SendingUtil.getAlPath(sending.getSendingId(), true);
		assertTrue(al.delete());

		onEdt(() -> {
			DownloadAlAgainAction again = new DownloadAlAgainAction(sending);
			assertTrue(again.isEnabled());
			again.actionPerformed(null);
		});
		waitIdle();

		assertTrue(text(Files.readAllBytes(al.toPath())).contains(number));
		assertEquals(number, stored(sending.getSendingId()).getGoodsDeclaration().getCustomsDeclarationNumber().getValue());
		assertFalse(Files.exists(dir.resolve("ezv").resolve("accepted").resolve(number + "-2.xml")));
		assertEquals(1, transactions().split("number=" + number + " ", -1).length - 1, transactions());
		assertEquals(List.of(), dialogs);
	}

	/** 5.2: the sending list's "fetch eVV" stores the signed eVV and marks it valid. */
	@Test
	void fetchEvvOfOneSending() throws Exception {
		Sending sending = sendingWithEvv();

		String id = sending.getSendingId();
		String evv = Files.readString(SendingUtil.getEvvPath(id, true).toPath());
		assertTrue(evv.contains(sending.getGoodsDeclaration().getCustomsDeclarationNumber().getValue()));
		Sending stored = stored(id);
		assertEquals(EVVState.complete, stored.getState().getEvvState());
		assertEquals(EvvValidationState.valid, stored.getState().getEvvValidationState());
		assertTrue(stored.getAcceptanceDate().isInitialized());
		assertTrue(entry(id).getState().hasEvv());
		assertEquals(List.of(), dialogs);
	}

	/** 3.2: "check eVV signature" finds the stored eVV valid, and invalid once the file is altered. */
	@Test
	void checkEvvSignature() throws Exception {
		String id = sendingWithEvv().getSendingId();
		Path evv = SendingUtil.getEvvPath(id, true).toPath();
		Path protocol = SendingUtil.getSendingDir(id, true).toPath().resolve(SendingUtil.SIG_PROTOCOL_FILE_NAME);

		onEdt(() -> new ValidateEvvAction(entry(id)).actionPerformed(null));
		waitIdle();
		assertEquals(EvvValidationState.valid, stored(id).getState().getEvvValidationState());
		assertTrue(Files.readString(protocol).contains("check signature: OK"));

		Files.writeString(evv, Files.readString(evv).replace("Beispiel GmbH", "Beispiel GmbX"));
		onEdt(() -> new ValidateEvvAction(entry(id)).actionPerformed(null));
		waitIdle();
		assertEquals(EvvValidationState.invalid, stored(id).getState().getEvvValidationState());
		assertEquals(EvvValidationState.invalid, entry(id).getState().getEvvValidationState());
		assertTrue(Files.readString(protocol).contains("check signature: NOT OK"));
		assertEquals(List.of(), dialogs);
	}

	/** 1.9: the AL icon copies the stored AL to a temporary file and hands it to the desktop. */
	@Test
	void viewAl() throws Exception {
		String id = sentSending().getSendingId();

		onEdt(() -> DocumentUtil.showAL(entry(id)));

		File shown = new File(System.getProperty("java.io.tmpdir"), "AL0.pdf");
		assertArrayEquals(Files.readAllBytes(SendingUtil.getAlPath(id, true).toPath()), Files.readAllBytes(shown.toPath()));
		assertOpenedOrNoViewer(shown);
	}

	/** 1.10: the eVV icon renders the stored eVV to a PDF (XSLT, XHTML) and hands it to the desktop. */
	@Test
	void viewEvvAsPdf() throws Exception {
		Sending sending = sendingWithEvv();

		onEdt(() -> DocumentUtil.showEvv(entry(sending.getSendingId())));

		File shown = new File(System.getProperty("java.io.tmpdir"), "Receipt0.pdf");
		String pdf = text(Files.readAllBytes(shown.toPath()));
		assertTrue(pdf.contains(sending.getGoodsDeclaration().getCustomsDeclarationNumber().getValue()), pdf);
		assertTrue(pdf.contains("Tragbarer Computer"), pdf);
		assertOpenedOrNoViewer(shown);
	}

	/**
	 * 1.11: "recreate index" rebuilds the lists from the sending files and checks the signature of
	 * an eVV whose check is not recorded yet (a sending saved by an older version).
	 */
	@Test
	void rebuildIndex() throws Exception {
		String id = sendingWithEvv().getSendingId();
		Path sendingFile = SendingUtil.getSendingPath(id, true).toPath();
		Files.writeString(sendingFile, Files.readString(sendingFile).replace(
				"<evvValidationState>valid</evvValidationState>", "<evvValidationState>undefined</evvValidationState>"));
		Path evv = SendingUtil.getEvvPath(id, true).toPath();
		Files.writeString(evv, Files.readString(evv).replace("Beispiel GmbH", "Beispiel GmbX"));
		FileUtil.recursiveDelete(IndexUtil.getIndexDir(false));

		Services.get(IBackendService.class).put(new RecreateIndexJob());
		waitIdle();

		assertEquals(EvvValidationState.invalid, stored(id).getState().getEvvValidationState());
		assertEquals(EvvValidationState.invalid, entry(id).getState().getEvvValidationState());
		assertTrue(entry(sentSending().getSendingId()).getState().hasAl());
		assertEquals(List.of(), dialogs);
	}

	/**
	 * 5.1, behind its licence gate: the job fetches the eVVs missing for production sendings
	 * transmitted more than two days ago, and leaves test sendings alone.
	 */
	@Test
	void fetchAllMissingEvvs() throws Exception {
		String inTest = sentSending().getSendingId();
		Sending sending = fromTemplate();
		sending.getTransmissionDate().setValue(new Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L), true);
		onEdt(() -> {
			Services.get(IAppService.class).openSending(sending);
			Services.get(IAppService.class).saveSendingFirstTime("Created from template");
		});
		waitIdle();
		// sent as the program sends in production mode
		String tin = Services.get(IConfigService.class).getEdecExportIdentification();
		Services.get(IBackendService.class).put(new SendAZAJob(sending, "", OperatingMode.production, tin));
		waitIdle();
		String inProduction = sending.getSendingId();
		assertEquals(OperatingMode.production, entry(inProduction).getOperatingModeValue());

		onEdt(() -> Services.get(IBackendService.class).put(new FetchAllEvvJob(false)));
		waitIdle();

		assertTrue(stored(inProduction).getState().hasEvv());
		assertTrue(SendingUtil.getEvvPath(inProduction, true).exists());
		assertFalse(stored(inTest).getState().hasEvv());
		assertEquals(List.of(), dialogs);
	}

	/**
	 * 5.3, behind its licence gate: the dialog lists the eVVs customs has for this declarant that
	 * are not here yet, and makes a sending with eVV and AL of each selected one.
	 */
	@Test
	void downloadEvvsIntoNewSendings() throws Exception {
		String number = declaredElsewhere();
		String tin = Services.get(IConfigService.class).getEdecExportIdentification();
		EvvPm[] pm = new EvvPm[1];
		onEdt(() -> {
			pm[0] = new EvvPm(Services.get(IConfigService.class).getOperatingModeForActiveModule(), tin);
			new EvvListPanel(pm[0]);
			((JButton) pm[0].getFetchingListButton()).doClick();
		});
		waitFor(() -> pm[0].getListPm().getList().stream().anyMatch(h -> h.getCustomsDeclarationNumber().equals(number)));
		waitFor(() -> pm[0].getCreateSendingsButton().isEnabled());

		onEdt(() -> ((JButton) pm[0].getCreateSendingsButton()).doClick());
		waitFor(() -> pm[0].getListPm().getRowCount() == 0);
		waitIdle();

		IndexEntry entry = entryWithNumber(number);
		Sending created = stored(entry.getSendingId());
		assertEquals(EVVState.complete, created.getState().getEvvState());
		assertEquals(EvvValidationState.valid, created.getState().getEvvValidationState());
		assertEquals(ALState.complete, created.getState().getAlState());
		assertTrue(text(Files.readAllBytes(SendingUtil.getAlPath(entry.getSendingId(), true).toPath())).contains(number));
		assertEquals("Beispiel GmbH", created.getGoodsDeclaration().getConsignee().getName().getValue());
		assertTrue(transactions().contains("number=" + number + " module=2 productive=false"), transactions());
		assertEquals(List.of(), dialogs);
	}

	/** 5.4, behind its licence gate: each chosen eVV file becomes a sending with that eVV. */
	@Test
	void importEvvFiles() throws Exception {
		String number = declaredElsewhere();
		byte[] evv = Services.get(IEZVService.class).getEvv(OperatingMode.test,
				Services.get(IConfigService.class).getEdecExportIdentification(), number, null, ReceiptDocumentType.vve)
				.getSoapMessage();
		Path file = Files.write(dir.resolve("eVV " + number + ".xml"), evv);
		chooserAnswer = new File[] {file.toFile()};

		onEdt(() -> new EvvFileImportForModuleExportAction().actionPerformed(null));
		waitIdle();

		IndexEntry entry = entryWithNumber(number);
		Sending created = stored(entry.getSendingId());
		assertEquals(EVVState.complete, created.getState().getEvvState());
		assertEquals(EvvValidationState.valid, created.getState().getEvvValidationState());
		assertEquals("ELSEWHERE-" + elsewhere, created.getGoodsDeclaration().getTraderDeclarationNumber().getValue());
		assertEquals("Beispiel GmbH", entry.getConsigneeName().getValue());
		assertArrayEquals(evv, Files.readAllBytes(SendingUtil.getEvvPath(entry.getSendingId(), true).toPath()));
		assertEquals(1, dialogs.size(), dialogs.toString());
		assertTrue(dialogs.get(0).startsWith("chooser"), dialogs.toString());
	}
}
