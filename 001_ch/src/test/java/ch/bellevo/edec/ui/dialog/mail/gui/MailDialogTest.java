/*
 * Tests the mail dialogs end to end. A one-time setup creates and saves a sending with consignor,
 * consignee and carrier addresses and a delivery text. Ordered tests then send carrier, avis, eVV
 * and receipt mails and check what arrives. Each test picks a channel with useChannel, drives a
 * MailDialog on the event thread through send, and waits for the backend. It then reads the result
 * from the SMTP server's mail folder (smtpMail) or from the outbox under outlook.dir
 * (outlookMail). The tests share the static home, the saved sending and the saved preferences, and
 * the last one saves and deletes a named carrier mail text.
 */
package ch.bellevo.edec.ui.dialog.mail.gui;

import static ch.bellevo.edec.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.mail.MailText;
import ch.bellevo.edec.model.config.pref.mail.MailPreferenceInfo;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.sending.InternalState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.RecreateReceiptIndexJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.index.receipt.IReceiptService;
import ch.bellevo.edec.ui.dialog.mail.config.AvisConfig;
import ch.bellevo.edec.ui.dialog.mail.config.CarrierConfig;
import ch.bellevo.edec.ui.dialog.mail.config.EvvConfig;
import ch.bellevo.edec.ui.dialog.mail.pm.IMailDialogPm;
import ch.bellevo.edec.ui.dialog.mail.pm.MailDialogExportPm;
import ch.bellevo.edec.ui.dialog.mail.pm.MailDialogImportPm;
import ch.bellevo.edec.util.SendingUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The mail dialogs (10.1-10.5) over SMTP and the Outlook stand-in. SMTP goes to a real local
 * server on 127.0.0.1:2525 that stores each mail in a Maildir (CI starts python3-aiosmtpd:
 * {@code python3 -m aiosmtpd -n -l 127.0.0.1:2525 -c aiosmtpd.handlers.Mailbox /tmp/smtp-maildir};
 * SMTP_MAILDIR names another folder). The Outlook stand-in writes each mail into outlook.dir.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MailDialogTest {

    /**
     * Only the new subfolder is scanned, because the server puts each delivered mail there.
     * smtpMail polls it until the wanted subject shows up.
     */
    private static final File MAILDIR = new File(System.getenv().getOrDefault("SMTP_MAILDIR", "/tmp/smtp-maildir"), "new");

    /**
     * Set once by savedSending from TestHome.reset; receipt test data is copied into it as well.
     */
    private static File home;
    /**
     * The folder the channel-1 sender writes into, exported as the outlook.dir system property
     * before any mail is sent.
     */
    private static File outlook;

    @BeforeAll
    static void savedSending() throws Exception {
        home = TestHome.reset();
        outlook = new File(home, "outlook");
        System.setProperty("outlook.dir", outlook.getPath());
        // The model is filled on the event thread. The consignor address is the eVV recipient, the
        // consignee the avis recipient and the carrier the carrier-mail recipient. The delivery
        // text must reappear in the generated 750.pdf.
        onEdt(() -> {
            Services.get(IGuiService.class).createMainFrame();
            IAppService app = Services.get(IAppService.class);
            app.newSending();
            Sending sending = app.getCurrentSending();
            sending.getGoodsDeclaration().getConsignor().getName().setValue("Muster AG");
            sending.getGoodsDeclaration().getConsignor().getEmail().setValue("versand@muster.example");
            sending.getGoodsDeclaration().getConsignee().getName().setValue("Beispiel GmbH");
            sending.getGoodsDeclaration().getConsignee().getEmail().setValue("einkauf@beispiel.example");
            sending.getGoodsDeclaration().getCarrier().getEmail().setValue("dispo@spediteur.example");
            sending.getForms().getSpedi().getDeliveryText().setValue("Lieferung an Rampe 4");
            app.save();
        });
        // Lets any backend work started by the save finish before the first test reads the
        // sending.
        waitForBackend();
    }

    @Test
    @Order(1)
    void carrierMailArrivesOverSmtpWithItsAttachments() throws Exception {
        // A plain TCP connect first, so a missing server fails at once instead of after smtpMail's
        // roughly ten-second poll.
        try (Socket server = new Socket("127.0.0.1", 2525)) {
            assertTrue(server.isConnected());
        }
        useChannel(2);
        File sendingDir = SendingUtil.getSendingDir(sending().getSendingId(), true);
        // an extra document in the sending folder goes with the carrier mail
        Files.writeString(new File(sendingDir, "Lieferschein 4711.txt").toPath(), "Palette 1 von 2");
        // A random subject makes the mail unique, so smtpMail picks this mail even when the folder
        // still holds mails from earlier tests or runs.
        String subject = "Abholung " + UUID.randomUUID();

        send(() -> new MailDialogExportPm(new CarrierConfig()), null, subject);

        MimeMessage mail = smtpMail(subject);
        assertEquals("dispo@spediteur.example", mail.getHeader("To", ","));
        // To comes from the carrier address set in savedSending, while From is the sender address
        // that useChannel stored, not the consignor's address.
        assertEquals("absender@muster.example", mail.getHeader("From", ","));
        List<Part> parts = attachments(mail);
        // The generated form comes first and the extra file from the sending folder second, which
        // is why get(0) is read as PDF and get(1) as text.
        assertEquals(List.of("750.pdf", "Lieferschein 4711.txt"), names(parts));
        assertTrue(pdfText(parts.get(0).getInputStream()).contains("Lieferung an Rampe 4"));
        assertEquals("Palette 1 von 2", new String(parts.get(1).getInputStream().readAllBytes()));
        // Sending the carrier mail also moves the sending to the complete internal state.
        assertEquals(InternalState.complete, sending().getState().getInternalState());
    }

    @Test
    @Order(2)
    void avisMailGoesThroughOutlook() throws Exception {
        // On channel 1 each mail becomes a folder under outlook/outbox, holding mail.txt with the
        // headers plus each attachment as a file.
        useChannel(1);
        String subject = "Avis " + UUID.randomUUID();

        send(() -> new MailDialogExportPm(new AvisConfig()), null, subject);

        File mail = outlookMail(subject);
        // With no address typed, the avis goes to the consignee address from savedSending.
        assertTrue(Files.readString(new File(mail, "mail.txt").toPath()).contains("To: einkauf@beispiel.example"));
        assertTrue(pdfText(new FileInputStream(new File(mail, "750.pdf"))).contains("Lieferung an Rampe 4"));
        assertTrue(sending().getState().isAvisMailed());
    }

    @Test
    @Order(3)
    void evvMailGoesToTheConsignor() throws Exception {
        useChannel(2);
        String subject = "eVV " + UUID.randomUUID();

        send(() -> new MailDialogExportPm(new EvvConfig()), null, subject);

        // The eVV mail goes to the consignor address, not the carrier's.
        assertEquals("versand@muster.example", smtpMail(subject).getHeader("To", ","));
        assertTrue(sending().getState().isEvvMailed());
    }

    @Test
    @Order(4)
    void receiptMailGoesToTheImporter() throws Exception {
        // Copies the /evvimport test resources into home, keeping their relative paths. For
        // example, a resource at evvimport/a/b.xml ends up at home/a/b.xml. Files.walk also yields
        // data itself, which relativizes to an empty path and so maps onto home.
        Path data = Paths.get(MailDialogTest.class.getResource("/evvimport").toURI());
        try (Stream<Path> files = Files.walk(data)) {
            // The cast turns the stream's iterator into an Iterable so a for-each loop can walk
            // it, and the try block closes the stream.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = home.toPath().resolve(data.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Rebuilds the receipt index from the copied files. waitForBackend makes sure the job has
        // finished before the index is read.
        Services.get(IBackendService.class).put(new RecreateReceiptIndexJob(), true);
        waitForBackend();
        // A one-element array carries the entry out of the event-thread lambda, since captured
        // locals must be effectively final. The first index entry is used.
        ReceiptEntry[] entry = new ReceiptEntry[1];
        onEdt(() -> entry[0] = Services.get(IReceiptService.class).getCachedIndex().getEntryList().get(0));
        useChannel(1);
        String subject = "Quittung " + UUID.randomUUID();

        // Unlike the export tests, this one types the recipient into the To field.
        send(() -> new MailDialogImportPm(entry[0]), "importeur@kunde.example", subject);

        File mail = outlookMail(subject);
        String number = entry[0].getCustomsReferenceNumberStr();
        // Sorting only tidies the listing printed on failure. containsAll tolerates extra files
        // such as mail.txt, and the three attachments are named after the entry's customs
        // reference number.
        List<String> files = new ArrayList<>(List.of(mail.list()));
        files.sort(null);
        assertTrue(files.containsAll(List.of(number + "_vvm.pdf", number + "_vvm.txt", number + "_vvm.xml")), files.toString());
        assertTrue(Files.readString(new File(mail, "mail.txt").toPath()).contains("To: importeur@kunde.example"));
    }

    @Test
    @Order(5)
    void mailTextsAreKeptAsNamedTemplates() throws Exception {
        useChannel(2);
        MailDialogExportPm[] pm = new MailDialogExportPm[1];
        // The presentation model is used without a dialog; its actions are invoked directly.
        onEdt(() -> pm[0] = new MailDialogExportPm(new CarrierConfig()));
        // New asks for the name in an input dialog
        answerInput("Abholung Freitag");
        onEdt(() -> pm[0].getNewAction().actionPerformed(null));
        onEdt(() -> {
            ((JTextField) pm[0].getSubject()).setText("Abholung am Freitag");
            ((JTextArea) find((Container) pm[0].getContent(), JTextArea.class)).setText("Bitte am Freitag abholen.");
            // Save writes the typed subject and text into the template just created.
            pm[0].getSaveAction().actionPerformed(null);
        });
        // Reloading from disk shows the template was persisted, not only held in memory.
        onEdt(() -> Services.get(IConfigService.class).reloadConfiguration());
        List<String> names = new ArrayList<>();
        for (MailText text : Services.get(IConfigService.class).getCarrierMailInfo().getMailTexts()) {
            names.add(text.getName().getValue());
            if (text.getName().getValue().equals("Abholung Freitag")) {
                assertEquals("Abholung am Freitag", text.getSubject().getValue());
                assertEquals("Bitte am Freitag abholen.", text.getText().getValue());
            }
        }
        // A fresh configuration holds one carrier text, so after the save there must be exactly
        // two.
        assertEquals(2, names.size(), names.toString());
        assertTrue(names.contains("Abholung Freitag"));

        onEdt(() -> {
            // Delete applies to the template just saved. Afterwards the action is disabled, and
            // the reload shows one text left.
            assertTrue(pm[0].getDeleteAction().isEnabled());
            pm[0].getDeleteAction().actionPerformed(null);
            assertFalse(pm[0].getDeleteAction().isEnabled());
        });
        onEdt(() -> Services.get(IConfigService.class).reloadConfiguration());
        assertEquals(1, Services.get(IConfigService.class).getCarrierMailInfo().getMailTexts().size());
    }

    private static Sending sending() throws Exception {
        Sending[] result = new Sending[1];
        // Reads the current sending on the event thread and hands it out through a one-element
        // holder.
        onEdt(() -> result[0] = Services.get(IAppService.class).getCurrentSending());
        return result[0];
    }

    /** Options › Mail: 0 the maker's server, 1 Outlook, 2 SMTP to 127.0.0.1:2525. */
    private static void useChannel(int channel) throws Exception {
        // Host, port and sender are set on every call, even for channel 1. savePreferences stores
        // them so the next dialog's presentation model picks up the chosen channel.
        onEdt(() -> {
            MailPreferenceInfo info = Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo();
            info.getEmailChannel().setValue(Long.valueOf(channel));
            info.getHost().setValue("127.0.0.1");
            info.getPort().setValue("2525");
            info.getSenderEmailAdress().setValue("absender@muster.example");
            Services.get(IConfigService.class).savePreferences();
        });
    }

    /** Fills the dialog as the user does and presses Send; the dialog closes once the mail is queued. */
    private static void send(Supplier<IMailDialogPm> dialogPm, String to, String subject) throws Exception {
        // The presentation model comes from the Supplier, so it is built on the event thread. A
        // null to keeps the recipient the dialog filled in. doClick runs the send synchronously,
        // and a dialog that is no longer displayable has been disposed, which means it accepted
        // the input.
        onEdt(() -> {
            IMailDialogPm pm = dialogPm.get();
            MailDialog dialog = new MailDialog(pm);
            if (to != null) {
                pm.getToAddressField().setText(to);
            }
            ((JTextField) pm.getSubject()).setText(subject);
            pm.getSendButton().doClick();
            assertFalse(dialog.isDisplayable(), "dialog refused to send");
        });
        // The send itself is queued for the backend, so this waits until the mail has been handed
        // on before the caller looks for it.
        waitForBackend();
    }

    private static MimeMessage smtpMail(String subject) throws Exception {
        // Up to 100 rounds with a 100 ms pause, about 10 s in all. Each round re-reads every file,
        // so a mail that arrives between rounds is found. listFiles gives null while the folder
        // does not exist yet, and polling simply continues.
        for (int i = 0; i < 100; i++) {
            File[] files = MAILDIR.listFiles();
            if (files != null) {
                for (File file : files) {
                    try (InputStream in = new FileInputStream(file)) {
                        // Each file is parsed as a MIME message with an empty-property Session,
                        // which is enough for reading headers and content.
                        MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()), in);
                        if (subject.equals(mail.getSubject())) {
                            return mail;
                        }
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no mail '" + subject + "' in " + MAILDIR);
    }

    private static File outlookMail(String subject) throws Exception {
        // This does not poll: it relies on send having waited for the backend. Every subfolder of
        // the outbox is expected to contain a mail.txt.
        File[] mails = new File(outlook, "outbox").listFiles();
        assertNotNull(mails, "nothing in the Outlook outbox");
        for (File mail : mails) {
            if (Files.readString(new File(mail, "mail.txt").toPath()).contains("Subject: " + subject)) {
                return mail;
            }
        }
        throw new AssertionError("no mail '" + subject + "' in " + outlook);
    }

    private static List<Part> attachments(MimeMessage mail) throws Exception {
        List<Part> result = new ArrayList<>();
        // Only the top-level parts of a multipart message are looked at.
        Multipart multipart = (Multipart) mail.getContent();
        for (int i = 0; i < multipart.getCount(); i++) {
            // Comparing from the constant tolerates a null disposition, so the body part without a
            // disposition is skipped instead of failing.
            if (Part.ATTACHMENT.equalsIgnoreCase(multipart.getBodyPart(i).getDisposition())) {
                result.add(multipart.getBodyPart(i));
            }
        }
        return result;
    }

    private static List<String> names(List<Part> parts) throws Exception {
        List<String> result = new ArrayList<>();
        for (Part part : parts) {
            result.add(part.getFileName());
        }
        return result;
    }

    private static String pdfText(InputStream pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        // Only the text of page 1 is returned, which is where the tests look for the delivery
        // text.
        String result = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        return result;
    }

    /** Types the answer into the next input dialog and presses its OK button. */
    private static void answerInput(String answer) {
        // The thread polls every open window every 50 ms, up to 200 times (about 10 s). It picks
        // the first showing JDialog that has both a text field and a button, and takes the first
        // button in tree order as OK.
        Thread thread = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        JTextField field = (JTextField) find((Container) window, JTextField.class);
                        JButton ok = (JButton) find((Container) window, JButton.class);
                        if (field != null && ok != null) {
                            // Typing and clicking are handed to the event thread because Swing
                            // components may only be changed there. The thread then ends after one
                            // answer.
                            SwingUtilities.invokeLater(() -> {
                                field.setText(answer);
                                ok.doClick();
                            });
                            return;
                        }
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread, so a dialog that never appears does not keep the JVM alive after the
        // tests.
        thread.setDaemon(true);
        thread.start();
    }

    private static Component find(Container container, Class<?> type) {
        // Depth-first search in component order that returns the first match, or null when the
        // tree holds none.
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitForBackend() throws Exception {
        // An empty event-thread task first flushes the events queued so far, so that any backend
        // job they post is already queued before isProcessing is checked.
        onEdt(() -> { });
        // Polls at most 600 times with 50 ms pauses, about 30 s. It returns earlier as soon as the
        // backend reports it is idle.
        for (int i = 0; i < 600 && Services.get(IBackendService.class).isProcessing(); i++) {
            Thread.sleep(50);
        }
        // Two more empty rounds let results the backend posted back to the event thread be
        // handled, including events queued while the first round ran.
        onEdt(() -> { });
        onEdt(() -> { });
    }
}
