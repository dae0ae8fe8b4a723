/*
 * Starts one EzvStub for the whole class on a temporary data directory and points the client's
 * IEZVService at it through the ezv.url system property. Before the tests run, it sets the licence
 * certificate's UID and copies an example bordereau and an import receipt into the stub's folders.
 * Each test builds a test-mode declaration with the project's model, or reads the seeded files,
 * then checks the stub's answers through the client. Those answers cover acceptance with a number
 * and export list, rule and schema rejections, and a copy with correction code 3. They also cover
 * signed eVVs and their signature check, eVV lists by role and date range, and bordereaux and
 * receipts. The tests share the stub and its stored declarations.
 */
package stubs.ezv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.GoodsDeclaration;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.ezv.aza.AzaErrorHandler;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.ezv.bordereau.BordereauResponse;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.service.ezv.evv.Role;
import ch.bellevo.edec.service.ezv.evv.sigcheck.DocumentValidator;
import ch.bellevo.edec.service.ezv.evv.sigcheck.ValidatorResult;
import ch.e_dec.services.edecservice.v4.GoodsDeclarationsFault;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarationType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.TaxationDecisionExportType;
import ch.e_dec.xml.schema.edecresponse.v4.RuleErrorType;

/**
 * Runs the stand-in for the customs e-dec services in this JVM and drives it through the client's
 * own IEZVService, pointed at it by ezv.url, in test mode.
 */
public class EzvStubTest {

	/**
	 * The UID of the customs certificate in the licence info: the declarant's identification.
	 */
	private static final String UID = "CHE-123.456.788";
	private static final String TIN = "CHE123456788";
	private static final String ZAZ_ACCOUNT = "12345";

	@TempDir
	static Path dataDir;

	private static EzvStub stub;

	@BeforeAll
	static void start() throws Exception {
		Files.createDirectories(Paths.get(System.getProperty("user.home")));
		stub = EzvStub.start(0, dataDir);
		System.setProperty("ezv.url", stub.getUrl());
		Services.get(IConfigService.class).getLicenseInfo().getCertificate().getUID().setValue(UID);
		copyExample("bordereau-4711.xml", dataDir.resolve("bordereaux"));
		copyExample("receipt-26CHIM000000000815-vvm.xml", dataDir.resolve("receipts"));
	}

	@AfterAll
	static void stop() {
		stub.stop();
	}

	private static void copyExample(String name, Path folder) throws Exception {
		try (InputStream in = EzvStubTest.class.getResourceAsStream("/examples/" + name)) {
			Files.copy(in, folder.resolve(name), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private static IEZVService ezv() {
		return Services.get(IEZVService.class);
	}

	/**
	 * A declaration to the test system, made with the project's model: consignor in Zürich,
	 * consignee in München, one goods item.
	 */
	private static Sending sending(String traderDeclarationNumber, String commodityCode) {
		Sending sending = NodeFactory.create(Sending.class);
		sending.getState().setOperatingMode(OperatingMode.test);
		GoodsDeclaration declaration = sending.getGoodsDeclaration();
		declaration.getServiceType().setValue("2");
		declaration.getTraderDeclarationNumber().setValue(traderDeclarationNumber);
		declaration.getTraderReference().setValue("Order " + traderDeclarationNumber);
		declaration.getClearanceLocation().setValue("1");
		declaration.getDeclarationTime().setValue("1");
		declaration.getDeclarationType().setValue("1");
		declaration.getCorrectionCode().setValue("1");
		declaration.getDeliveryDestination().setValue("DE");
		declaration.getTransferToTransitSystem().setValue("0");
		declaration.getTransportMeans().getTransportMode().setValue("3");
		declaration.getTransportMeans().getTransportationCountry().setValue("CH");
		declaration.getConsignor().getName().setValue("Muster AG");
		declaration.getConsignor().getStreet().setValue("Musterstrasse 1");
		declaration.getConsignor().getPostalCode().setValue("8000");
		declaration.getConsignor().getCity().setValue("Zürich");
		declaration.getConsignor().getCountry().setValue("CH");
		declaration.getConsignor().getVatNumber().setValue(UID);
		declaration.getConsignor().getTin().setValue(UID);
		declaration.getConsignee().getName().setValue("Beispiel GmbH");
		declaration.getConsignee().getStreet().setValue("Beispielstrasse 1");
		declaration.getConsignee().getPostalCode().setValue("80331");
		declaration.getConsignee().getCity().setValue("München");
		declaration.getConsignee().getCountry().setValue("DE");
		declaration.getDeclarant().getDeclarantNumber().setValue(1L);
		declaration.getDeclarant().getCompanyName().setValue("Muster AG");
		declaration.getDeclarant().getPostalCode().setValue("8000");
		declaration.getDeclarant().getCity().setValue("Zürich");
		declaration.getDeclarant().getCountry().setValue("CH");
		declaration.getBusiness().getIncoterms().setValue("EXW");
		declaration.getBusiness().getInvoiceCurrency().setValue("1");

		GoodsItem item = NodeFactory.create(GoodsItem.class);
		GoodsData data = item.getGoodsData();
		data.getTraderItemID().setValue(1L);
		data.getDescriptionShort().setValue("Tragbarer Computer");
		data.getCommodityCode().setValue(commodityCode);
		data.getGrossMass().setValue(2.5);
		data.getNetMass().setValue(2.0);
		data.getCustomsClearanceType().setValue("1");
		data.getCommercialGood().setValue("1");
		data.getStatisticalValue().setValue(1200.0);
		data.getCurrency().setValue("CHF");
		data.getCurrencyRate().setValue(1.0);
		data.getPackagingType().setValue("CT");
		data.getQuantity().setValue(1L);
		item.getPermits().getPermitObligation().setValue("0");
		item.getNonCustomLaws().getNonCustomsLawObligation().setValue("0");
		sending.getItemList().getGoodsItems().add(item);
		return sending;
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

	private static Date date(int year, int month, int day) {
		// GregorianCalendar counts months from zero, so month - 1 maps the calendar month:
		// date(2026, 12, 4) gives 4 December 2026 at local midnight.
		return new GregorianCalendar(year, month - 1, day).getTime();
	}

	private static Date daysAgo(int days) {
		// The 24L keeps the product in long: in int arithmetic, days * 24 * 3600 * 1000 overflows
		// once days passes 24.
		return new Date(System.currentTimeMillis() - days * 24L * 3600 * 1000);
	}

	@Test
	void declarationIsAcceptedWithNumberAndExportList() throws Exception {
		AzaResponse response = ezv().sendAza(sending("TDN-ACCEPT", "84713000"));

		assertTrue(response.getAcceptance().getCustomsDeclarationNumber().matches("[0-9]{2}CHEX[0-9]{12}"));
		assertEquals(BigInteger.ONE, response.getAcceptance().getCustomsDeclarationVersion());
		assertEquals(200, response.getStatus().getStatus().intValue());
		String al = text(response.getAl());
		assertTrue(al.contains(response.getAcceptance().getCustomsDeclarationNumber()), al);
		assertTrue(al.contains("TDN-ACCEPT"), al);
		assertTrue(al.contains("Muster AG") && al.contains("Beispiel GmbH") && al.contains("84713000"), al);
	}

	@Test
	void declarationWithBadCommodityCodeIsRejected() {
		GoodsDeclarationsFault fault = assertThrows(GoodsDeclarationsFault.class,
				() -> ezv().sendAza(sending("TDN-REJECT", "8471")));

		RuleErrorType.Error error = fault.getFaultInfo().getGoodsDeclarationRejection().get(0).getErrors()
				.getRuleErrors().getError().get(0);
		assertEquals("E050", error.getRuleName());
		assertEquals("traderItemID:1", error.getReference());
		assertTrue(AzaErrorHandler.getRuleErrorDescription(error).contains("8 digits"));
	}

	@Test
	void declarationWithoutConsigneeNameIsRejected() {
		Sending sending = sending("TDN-INCOMPLETE", "84713000");
		sending.getGoodsDeclaration().getConsignee().getName().clear();

		GoodsDeclarationsFault fault = assertThrows(GoodsDeclarationsFault.class, () -> ezv().sendAza(sending));

		String message = fault.getFaultInfo().getGoodsDeclarationRejection().get(0).getErrors().getXMLSchemaErrors()
				.getError().get(0).getMessage();
		assertTrue(message.contains("consignee/name"), message);
	}

	@Test
	void exportOutsideTheSecurityZoneSendsTheSecurityConsignorUidInSchemaForm() throws Exception {
		Sending sending = sending("TDN-SECURITY", "84713000");
		sending.getGoodsDeclaration().getDeliveryDestination().setValue("US");

		String number = ezv().sendAza(sending).getAcceptance().getCustomsDeclarationNumber();

		GoodsDeclarationType received = new Declarations(dataDir).find(number, null).declaration;
		assertEquals(TIN, received.getConsignor().getTraderIdentificationNumber());
		assertEquals(TIN, received.getConsignorSecurity().getTraderIdentificationNumber());
	}

	@Test
	void exportListAgainWithCorrectionCode3() throws Exception {
		Sending sending = sending("TDN-COPY", "84716000");
		AzaResponse first = ezv().sendAza(sending);
		sending.getGoodsDeclaration().getCorrectionCode().setValue("3");

		AzaResponse again = ezv().sendAza(sending);

		// With correction code 3, the second send must return the first send's number and version
		// rather than a new declaration.
		assertEquals(first.getAcceptance().getCustomsDeclarationNumber(), again.getAcceptance().getCustomsDeclarationNumber());
		assertEquals(first.getAcceptance().getCustomsDeclarationVersion(), again.getAcceptance().getCustomsDeclarationVersion());
		assertTrue(text(again.getAl()).contains("TDN-COPY"));
	}

	@Test
	void evvByNumberIsSignedAndFailsWhenAltered() throws Exception {
		String number = ezv().sendAza(sending("TDN-EVV", "84713000")).getAcceptance().getCustomsDeclarationNumber();

		EvvResponse evv = ezv().getEvv(OperatingMode.test, TIN, number, null, ReceiptDocumentType.vve);

		TaxationDecisionExportType decision = evv.getResponse().getTaxationDecisionExport();
		assertEquals(number, decision.getDocumentInformation().getDocumentNumber());
		assertEquals("TDN-EVV", decision.getTraderDeclarationNumber());
		assertEquals("Beispiel GmbH", decision.getConsignee().getName());
		assertEquals("84713000", decision.getGoodsItem().get(0).getCommodityCode());
		assertTrue(DocumentValidator.validate(evv.getSoapMessage(), "evv.xml").isValid());
		String altered = new String(evv.getSoapMessage(), StandardCharsets.UTF_8).replace("Beispiel GmbH", "Beispiel GmbX");
		ValidatorResult check = DocumentValidator.validate(altered.getBytes(StandardCharsets.UTF_8), "evv.xml");
		assertFalse(check.isValid());
		assertTrue(new String(check.getProtocol(), StandardCharsets.UTF_8).contains("check signature: NOT OK"));
	}

	@Test
	void evvListExportByDateRange() throws Exception {
		String number = ezv().sendAza(sending("TDN-LIST", "84713000")).getAcceptance().getCustomsDeclarationNumber();

		Set<IEZVService.EvvListEntry> asDeclarant = new HashSet<>();
		ezv().getEvvListExport(OperatingMode.test, TIN, daysAgo(1), new Date(), false, Role.Zollanmelder, asDeclarant);
		Set<IEZVService.EvvListEntry> asConsignor = new HashSet<>();
		ezv().getEvvListExport(OperatingMode.test, TIN, daysAgo(1), new Date(), false, Role.Versender, asConsignor);
		Set<IEZVService.EvvListEntry> earlier = new HashSet<>();
		// The window from 20 to 10 days ago excludes the declaration sent just above, so this set
		// must stay empty while the last-day queries find it.
		ezv().getEvvListExport(OperatingMode.test, TIN, daysAgo(20), daysAgo(10), false, Role.Zollanmelder, earlier);

		assertTrue(asDeclarant.stream().anyMatch(e -> e.getCustomsDeclarationNumber().equals(number)));
		assertTrue(asConsignor.stream().anyMatch(e -> e.getCustomsDeclarationNumber().equals(number)));
		assertTrue(earlier.isEmpty());
	}

	@Test
	void bordereauListAndBordereauFromTheFolder() throws Exception {
		List<IEZVService.BordereauListEntry> list = new ArrayList<>();
		ezv().getBordereauList(OperatingMode.test, TIN, ZAZ_ACCOUNT, date(2026, 11, 25), date(2026, 12, 4), false, list);

		assertEquals(1, list.size());
		assertEquals("4711", list.get(0).getBordereauNumberStr());
		BordereauResponse bordereau = ezv().getBordereau(OperatingMode.test, TIN, list.get(0));
		assertEquals("12345", bordereau.getResponse().getAccount().getAccountNumber().toString());
		assertTrue(DocumentValidator.validate(bordereau.getSoapMessage(), "bordereau.xml").isValid());
	}

	@Test
	void importReceiptFromTheFolder() throws Exception {
		List<IEZVService.EvvListEntry> list = new ArrayList<>();
		ezv().getEvvListImport(OperatingMode.test, TIN, date(2026, 11, 25), date(2026, 12, 4), ZAZ_ACCOUNT, list);

		assertEquals(1, list.size());
		IEZVService.EvvListEntry entry = list.get(0);
		assertEquals("26CHIM000000000815", entry.getCustomsDeclarationNumber());
		assertEquals(ReceiptDocumentType.vvm, entry.getReceiptDocumentType());
		EvvResponse receipt = ezv().getEvv(OperatingMode.test, TIN, entry.getCustomsDeclarationNumber(),
				entry.getCustomsDeclarationVersion(), entry.getReceiptDocumentType());
		assertNotNull(receipt.getResponse().getTaxationDecisionVAT());
		assertTrue(DocumentValidator.validate(receipt.getSoapMessage(), "receipt.xml").isValid());
	}
}
