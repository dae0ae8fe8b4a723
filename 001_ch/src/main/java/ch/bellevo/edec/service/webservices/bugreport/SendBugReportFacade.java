/*
 * Sends error reports to a remote bug-report web service without blocking the caller. The text is
 * built from messages and a stack trace, tagged as error or warning, and posted from a new thread
 * together with the configured GUID and a debug version string. Exceptions on either thread are
 * swallowed or only logged.
 */
package ch.bellevo.edec.service.webservices.bugreport;

import ch.bellevo.crm.ws.bug.v1.SendBugReport;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.webservices.WsUtil;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.SystemUtil;
import ch.bellevo.edec.util.TextUtil;

import java.net.UnknownHostException;

public class SendBugReportFacade {

	/**
	 * Unlike the two-argument overload, this one reports unknown-host failures too.
	 */
	public static void send(boolean severe, Throwable exception, String... messages) {
		String message = Check.createMessage(messages);
		String stackTrace = TextUtil.getStackTrace(exception);
		send(severe, message + "\n" + stackTrace);
	}

	public static void send(boolean severe, Throwable exception) {
		// Only the exception itself and its direct cause are checked, so an unknown-host failure
		// nested deeper is still sent.
		if (ignoreException(exception)) {
			return;
		}
		send(severe, TextUtil.getStackTrace(exception));
	}

	private static boolean ignoreException(Throwable exception) {
		if (exception instanceof UnknownHostException) {
			return true;
		}
		if (exception.getCause() instanceof UnknownHostException) {
			return true;
		}
		return false;
	}

	public static void send(final boolean severe, final String message) {
		try {
			// GUID and version are read on the calling thread, before the background thread
			// starts.
			final String guid = Services.get(IConfigService.class).getGuid();
			final String version = SystemUtil.getDebugVersionString();
			new Thread(new Runnable() {
				@Override
				public void run() {
					sendInBackground(severe, guid, version, message);
				}
			}).start();
		} catch (final Exception e) {
			return;
		}
	}

	private static void sendInBackground(boolean severe, final String guid, final String version, String message) {
		// For severe=true and message x, the service receives "Error: x".
		message = (severe ? "Error: " : "Warning: ") + message;
		try {
			SendBugReport port = getService();
			port.sendBugReport(guid, version, message);
		} catch (Exception e) {
			Services.get(ILoggingService.class).logSilent(e, "Failed to send error-mail.");
		}
	}

	private static SendBugReport getService() throws Exception {
		String wsdlLocation = System.getProperty("crm.url", "https://crm-service.example/crm") + "/SendBugReportService?wsdl";
		String namespace = "http://v1.bug.ws.crm.bellevo.ch/";
		String serviceId = "SendBugReport";
		return WsUtil.createService(wsdlLocation, namespace, serviceId, SendBugReport.class);
	}
}
