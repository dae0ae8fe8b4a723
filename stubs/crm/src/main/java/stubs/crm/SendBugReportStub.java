package stubs.crm;

import java.io.IOException;
import java.nio.file.Path;

import ch.bellevo.crm.ws.bug.v1.SendBugReport;
import jakarta.jws.WebService;
import jakarta.xml.ws.WebServiceException;

/**
 * Stand-in for the maker's licence/CRM server, SendBugReport (it refuses all licence operations
 * elsewhere). Each report is appended as one block to bugreports.txt in the data folder.
 */
@WebService(endpointInterface = "ch.bellevo.crm.ws.bug.v1.SendBugReport", serviceName = "SendBugReportService",
		portName = "SendBugReportPort", targetNamespace = "http://v1.bug.ws.crm.bellevo.ch/")
public class SendBugReportStub implements SendBugReport {

	private final Path reports;

	public SendBugReportStub(Path dataDir) {
		this.reports = dataDir.resolve("bugreports.txt");
	}

	@Override
	public void sendBugReport(String guid, String version, String message) {
		try {
			CrmStub.append(reports, "bug report\nguid: " + guid + "\nversion: " + version + "\nmessage:\n" + message
					+ "\n----");
		} catch (IOException e) {
			throw new WebServiceException(e);
		}
	}
}
