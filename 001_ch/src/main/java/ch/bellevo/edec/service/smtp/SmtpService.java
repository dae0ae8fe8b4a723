/*
 * Sends a CarrierMail over SMTP with JavaMail, using the mail preferences from the configuration.
 * getSession turns those preferences into session properties and an optional login. createMessage
 * sets the sender, recipients, subject and date. send then adds a plain-text body and one part per
 * attachment, and passes the message to Transport.send. Every failure inside send, including
 * missing settings, is shown in an error dialog and becomes a false result rather than an
 * exception. A new session is built for every message, so changed preferences take effect on the
 * next send.
 */
package ch.bellevo.edec.service.smtp;

import ch.bellevo.crm.ws.carrier.v1.Attachment;
import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.config.pref.mail.MailPreferenceInfo;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.LoggingService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;

import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

public class SmtpService implements ISmtpService {

    /**
     * Host and port are required, and a missing one throws IllegalArgumentException before any
     * other setting is read. SSL and TLS each switch on SMTP authentication. SSL does this through
     * the SSL socket factory, TLS through STARTTLS on the plain connection.
     */
    public static Session getSession(MailPreferenceInfo config) {
        Properties props = new Properties();

        setProperty("mail.smtp.host", config.getHost(), props);
        setProperty("mail.smtp.port", config.getPort(), props);

        // Both values are in milliseconds, so reading and connecting each give up after 20
        // seconds.
        props.put("mail.smtp.timeout", "20000");
        props.put("mail.smtp.connectiontimeout", "20000");

        if (config.getUseSSL().getValue()) {
            props.put("mail.smtp.auth", "true");
            props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        }
        if (config.getUseTLS().getValue()) {
            props.put("mail.smtp.auth", "true");
            props.put("mail.smtp.starttls.enable", "true");
        }
        // A login is used when either the user or the password is set. The other field is passed
        // with whatever value its node holds.
        if (config.getUser().isInitialized() || config.getPassword().isInitialized()) {
            props.put("mail.smtp.auth", "true");
            return Session.getInstance(props, getAuthenticator(
                config.getUser().getValue(), config.getPassword().getValue()));
        }
        else {
            return Session.getInstance(props);
        }
    }

    /**
     * The captured values are returned every time the session asks for authentication.
     */
    private static Authenticator getAuthenticator(final String username, final String password) {
        return new javax.mail.Authenticator() {

            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(username, password);
            }
        };
    }

    /**
     * Values that are not initialized are refused, so the session is never built without this
     * property.
     */
    private static void setProperty(String propertyName, StringNode value, Properties props) {
        if (!value.isInitialized()) {
            throw new IllegalArgumentException("No Value for Property " + propertyName);
        }
        props.setProperty(propertyName, value.getValue());
    }

    @Override
    public boolean send(CarrierMail mail, ListNode<AttachmentEntry> paths, Object attachmentContext) {
        // Preferences are read on every call rather than kept, so edits made between sends apply.
        MailPreferenceInfo config = Services.get(IConfigService.class).getPreferences()
            .getMailPreferenceInfo();
        try {
            MimeMessage message = createMessage(config, mail.getToAddresses(), mail.getCcAddresses(),
                mail.getBccAddresses(), mail.getSubject());
            Multipart multipart = new MimeMultipart();
            // The body is always the first part, and the attachments follow in the order the mail
            // lists them.
            multipart.addBodyPart(createBody(mail));
            for (Attachment attachment : mail.getAttachments()) {
                multipart.addBodyPart(createAttachment(attachment));
            }
            message.setContent(multipart);
            Transport.send(message);
            return true;
        }
        catch (Exception e) {
            DialogUtil.showErrorDialog(
                "Error sending e-mail", LoggingService.getExceptionMessage(e));
            return false;
        }
    }

    public MimeMessage createMessage(MailPreferenceInfo config, List<String> to, List<String> cc,
                                     List<String> bcc, String subject) throws MessagingException {
        // The session is built before the sender check, so a missing host or port is reported
        // ahead of a missing sender address.
        MimeMessage message = new MimeMessage(getSession(config));
        if (!config.getSenderEmailAdress().isInitialized()) {
            throw new IllegalArgumentException("Sender E-Mail Address not set");
        }

        message.setFrom(new InternetAddress(config.getSenderEmailAdress().getValue()));

        addRecipients(Message.RecipientType.TO, to, message);
        addRecipients(Message.RecipientType.CC, cc, message);
        addRecipients(Message.RecipientType.BCC, bcc, message);
        // The subject uses ISO-8859-1, the same charset as the body part.
        message.setSubject(subject, "ISO-8859-1");
        message.setSentDate(new Date());
        return message;
    }

    private void addRecipients(Message.RecipientType type, List<String> addresses, MimeMessage message)
            throws MessagingException,
            AddressException {
        // Empty entries are skipped. For example, a list of two with one empty string adds a
        // single recipient. Any other malformed entry makes InternetAddress throw.
        for (String current : addresses) {
            if (current.isEmpty()) {
                continue;
            }
            message.addRecipient(type, new InternetAddress(current));
        }
    }

    private BodyPart createAttachment(Attachment attachment) throws MessagingException {
        BodyPart result;
        result = new MimeBodyPart();
        // The attachment bytes are wrapped with their declared MIME type, and the file name is set
        // so receivers see it.
        ByteArrayDataSource source = new ByteArrayDataSource(
            attachment.getData(), attachment.getMime());
        result.setDataHandler(new DataHandler(source));
        result.setFileName(attachment.getFileName());
        return result;
    }

    private BodyPart createBody(CarrierMail mail) throws MessagingException {
        BodyPart result;
        result = new MimeBodyPart();
        // The content is sent as plain text declared as ISO-8859-1.
        result.setContent(mail.getContenct(), "text/plain;charset=ISO-8859-1");
        return result;
    }

    /**
     * Joins the To addresses with semicolons and no trailing separator. For example, three
     * addresses give the first, ";", the second, ";", and the third.
     */
    private String createToAddress(CarrierMail mailInfo) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mailInfo.getToAddresses().size(); i++) {
            if (i != 0) {
                result.append(";");
            }
            result.append(mailInfo.getToAddresses().get(i));
        }
        return result.toString();
    }

}
