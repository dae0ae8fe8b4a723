/*
 * Starts one CrmStub on a free port in a temporary data folder before all tests and points the
 * client at it through the crm.url and tares.url system properties, which the client's facades and
 * TaresWrapper then use. Each licence call is expected to fail, registration with a SOAP fault
 * whose detail is ServerError and the others with UnknownGuid_Exception. Bug reports, transactions
 * and carrier mails are checked in the files the stub writes, with random subjects and messages
 * keeping each test's record apart in the shared folder; the bug report is polled for up to 30
 * seconds.
 */
package stubs.crm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ch.bellevo.crm.ws.carrier.v1.Attachment;
import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import ch.bellevo.edec.model.config.conf.license.RegistrationInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.webservices.bugreport.SendBugReportFacade;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.service.webservices.mail.SendMailToCarrierFacade;
import ch.bellevo.edec.util.TaresWrapper;
import jakarta.xml.ws.soap.SOAPFaultException;

/**
 * Runs the stand-in for the maker's licence/CRM server (which refuses all licence operations) in
 * this JVM and drives it through the client's own facades and TaresWrapper, pointed at it by
 * crm.url and tares.url.
 */
public class CrmStubTest {

	private static final String GUID = "guid-unknown-to-the-stand-in";

	@TempDir
	static Path dataDir;

	private static CrmStub stub;

	@BeforeAll
	static void start() throws Exception {
		Files.createDirectories(Paths.get(System.getProperty("user.home")));
		stub = CrmStub.start(0, dataDir);
		System.setProperty("crm.url", stub.getCrmUrl());
		System.setProperty("tares.url", stub.getTaresUrl());
	}

	@AfterAll
	static void stop() {
		stub.stop();
	}

	private static RegistrationInfo registration() {
		return Services.get(IConfigService.class).getLicenseInfo().getRegistration();
	}

	@Test
	void registerIsRefusedWithServerError() {
		SOAPFaultException e = assertThrows(SOAPFaultException.class,
				() -> CustomerManagementFacade.register(registration()));
		assertEquals("ServerError", e.getFault().getDetail().getFirstChild().getLocalName());
	}

	@Test
	void customerUpdateIsRefused() {
		assertThrows(UnknownGuid_Exception.class, () -> CustomerManagementFacade.update(GUID, registration()));
	}

	@Test
	void licencePurchaseIsRefused() {
		assertThrows(UnknownGuid_Exception.class, () -> CustomerManagementFacade.byeLicenseEdecExport(GUID));
	}

	@Test
	void certificateIsRefused() {
		assertThrows(UnknownGuid_Exception.class, () -> CustomerManagementFacade.getCertificate(GUID));
	}

	@Test
	void setTinIsRefused() {
		assertThrows(UnknownGuid_Exception.class,
				() -> CustomerManagementFacade.setTin(GUID, "CHE-000.000.000", "tin", "1", "secret"));
	}

	@Test
	void stateInfoIsRefused() {
		assertThrows(UnknownGuid_Exception.class, () -> CustomerManagementFacade.getStateInfo(GUID));
	}

	@Test
	void statusMailListIsRefused() {
		assertThrows(UnknownGuid_Exception.class, () -> CustomerManagementFacade.getStatusEmailList(GUID));
	}

	@Test
	void bugReportLandsInFile() throws Exception {
		String message = "bug " + UUID.randomUUID();
		SendBugReportFacade.send(true, message);
		Path file = dataDir.resolve("bugreports.txt");
		long end = System.currentTimeMillis() + 30000;
		while (!(Files.exists(file) && Files.readString(file).contains("Error: " + message))) {
			assertTrue(System.currentTimeMillis() < end, "no bug report in " + file);
			Thread.sleep(100);
		}
	}

	@Test
	void exportTransactionIsRecorded() throws Exception {
		CustomerManagementFacade.reportTransactionExport(GUID, "26CHEX000000000001", 2, false);
		assertTrue(Files.readString(dataDir.resolve("transactions.txt"))
				.contains("export guid=" + GUID + " number=26CHEX000000000001 module=2 productive=false"));
	}

	@Test
	void importTransactionIsRecorded() throws Exception {
		CustomerManagementFacade.reportTransactionImport(GUID, "26CHIM000000000002", true);
		assertTrue(Files.readString(dataDir.resolve("transactions.txt"))
				.contains("import guid=" + GUID + " number=26CHIM000000000002 productive=true"));
	}

	@Test
	void carrierMailIsWrittenToItsFolder() throws Exception {
		String subject = "mail " + UUID.randomUUID();
		byte[] pdf = "%PDF-1.4 test".getBytes(StandardCharsets.US_ASCII);
		CarrierMail mail = new CarrierMail();
		mail.getToAddresses().add("carrier@mail.example");
		mail.setSubject(subject);
		mail.setContenct("Please pick up the goods.");
		Attachment attachment = new Attachment();
		attachment.setFileName("al.pdf");
		attachment.setMime("application/pdf");
		attachment.setData(pdf);
		mail.getAttachments().add(attachment);

		SendMailToCarrierFacade.send(GUID, mail);

		List<Path> folders;
		try (Stream<Path> list = Files.list(dataDir.resolve("mails"))) {
			folders = list.filter(f -> readMail(f).contains("subject: " + subject)).collect(Collectors.toList());
		}
		assertEquals(1, folders.size());
		String text = readMail(folders.get(0));
		assertTrue(text.contains("to: carrier@mail.example"));
		assertTrue(text.contains("Please pick up the goods."));
		assertArrayEquals(pdf, Files.readAllBytes(folders.get(0).resolve("al.pdf")));
	}

	private static String readMail(Path folder) {
		try {
			return Files.readString(folder.resolve("mail.txt"));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * getURL is the part of TaresWrapper that fetches and parses the session id; openTares would
	 * only add the browser.
	 */
	@Test
	void taresSessionIdIsReadByTaresWrapper() throws Exception {
		Pattern form = Pattern.compile(Pattern.quote(stub.getTaresUrl())
				+ "/main/mainFormHandler\\.do;jsessionid=([0-9A-F]{32})\\?kopfdaten\\.direction=export&l=\\w+");
		Matcher first = form.matcher(TaresWrapper.getURL());
		Matcher second = form.matcher(TaresWrapper.getURL());
		assertTrue(first.matches() && second.matches());
		assertNotEquals(first.group(1), second.group(1));
	}
}
