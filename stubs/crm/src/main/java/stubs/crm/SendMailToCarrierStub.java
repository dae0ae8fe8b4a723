package stubs.crm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;

import ch.bellevo.crm.ws.carrier.v1.Attachment;
import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.crm.ws.carrier.v1.MailException;
import ch.bellevo.crm.ws.carrier.v1.MailException_Exception;
import ch.bellevo.crm.ws.carrier.v1.SendMailToCarrier;
import jakarta.jws.WebService;

/**
 * Stand-in for the maker's licence/CRM server, SendMailToCarrier (it refuses all licence
 * operations elsewhere). Each mail is written into its own folder below mails/ in the data folder:
 * mail.txt with the recipients, subject and text, and each attachment as a file of its own name.
 */
@WebService(endpointInterface = "ch.bellevo.crm.ws.carrier.v1.SendMailToCarrier",
		serviceName = "SendMailToCarrierService", portName = "SendMailToCarrierPort",
		targetNamespace = "http://v1.carrier.ws.crm.bellevo.ch/")
public class SendMailToCarrierStub implements SendMailToCarrier {

	private static final DateTimeFormatter FOLDER_TIME = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss-SSS");

	private final Path mails;
	private final AtomicInteger count = new AtomicInteger();

	public SendMailToCarrierStub(Path dataDir) {
		this.mails = dataDir.resolve("mails");
	}

	@Override
	public void send(String guid, CarrierMail mail) throws MailException_Exception {
		try {
			Path folder = Files.createDirectories(
					mails.resolve(LocalDateTime.now().format(FOLDER_TIME) + "-" + count.incrementAndGet()));
			StringBuilder text = new StringBuilder();
			text.append("guid: ").append(guid).append('\n');
			text.append("to: ").append(String.join(", ", mail.getToAddresses())).append('\n');
			text.append("cc: ").append(String.join(", ", mail.getCcAddresses())).append('\n');
			text.append("bcc: ").append(String.join(", ", mail.getBccAddresses())).append('\n');
			text.append("subject: ").append(mail.getSubject()).append('\n');
			for (Attachment attachment : mail.getAttachments()) {
				// Only the last part of the sent name is used, so nothing is written outside the folder.
				Path name = Paths.get(attachment.getFileName()).getFileName();
				Files.write(folder.resolve(name), attachment.getData());
				text.append("attachment: ").append(name).append(" (").append(attachment.getMime()).append(")\n");
			}
			text.append('\n').append(mail.getContenct()).append('\n');
			Files.writeString(folder.resolve("mail.txt"), text, StandardCharsets.UTF_8);
		} catch (IOException | RuntimeException e) {
			MailException info = new MailException();
			info.setMessage(e.toString());
			throw new MailException_Exception("mail not written: " + e, info);
		}
	}
}
