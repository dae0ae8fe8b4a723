/*
 * Opens customs documents for the user and reads XML into model nodes. The show methods check the
 * sending's state flags and resolve the stored file through SendingUtil. They then copy or render
 * that file into a fresh numbered temp file and hand it to the operating system's default viewer,
 * with the GUI hourglass cursor on in between. Receipt and bordereau PDFs for entries are instead
 * passed to the backend as jobs. JAXB helpers convert typed objects to and from byte arrays, a
 * single shared DocumentBuilderFactory parses DOM documents, and the DOM setters copy the text of
 * the first matching tag into a model node, leaving the node untouched when the tag is absent.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ShowBordereauAsPdfJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.ShowReceiptAsPdfJob;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.evv.PdfWriter;

import java.awt.Desktop;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Utility methods for dealing with xml-documents
 */
public class DocumentUtil {

    /**
     * Tag names used by the DOM helpers; getElementsByTagName matches them case-sensitively at any
     * depth below the search root.
     */
    private static final String ACCEPTANCE_TIME = "acceptanceTime";
    private static final String ACCEPTANCE_DATE = "acceptanceDate";
    private static final String DOCUMENT_TIME = "documentTime";
    private static final String DOCUMENT_DATE = "documentDate";

    // ------------------- show documents ---------------//

    public static void showAL(IndexEntry entry) {
        // When the state says no AL exists, nothing is opened and nothing is reported.
        if (!entry.getState().hasAl()) {
            return;
        }
        // The returned file may still be missing on disk; showAL(File) checks that and reports it.
        File path = SendingUtil.getAlPath(entry.getSendingId(), true);
        showAL(path);
    }

    public static void showAL(Sending sending) {
        if (!sending.getState().hasAl()) {
            return;
        }
        File path = SendingUtil.getAlPath(sending.getSendingId(), true);
        showAL(path);
    }

    /**
     * Reports and returns when the file is absent; otherwise it copies the file to a numbered
     * AL*.pdf in the configured temp directory and opens that copy, so the viewer works on a copy
     * rather than the stored file.
     */
    public static void showAL(File path) {
        if (!path.exists()) {
            Services.get(ILoggingService.class).logAndReport(Services.getText(617) + " " +  path);
            return;
        }
        // The finally block resets the hourglass cursor even when the copy or the viewer launch
        // throws.
        try {
            setWaitCursor();
            File temp = FileUtil.creatTempFile(path, "AL", "pdf");
            showDoc(temp);
        } finally {
            resetCursor();
        }
    }

    public static void showEvv(IndexEntry entry) {
        if (!entry.getState().hasEvv()) {
            return;
        }
        showEvv(entry.getSendingId());
    }

    public static void showEvv(Sending sending) {
        if (!sending.getState().hasEvv()) {
            return;
        }
        showEvv(sending.getSendingId());
    }

    /**
     * Renders the stored EVV file as a receipt PDF through showReceipt(File); no existence check
     * happens here, so a missing file surfaces as the exception reported there.
     */
    public static void showEvv(String sendingId) {
        File evvPath = SendingUtil.getEvvPath(sendingId, true);
        showReceipt(evvPath);
    }

    /**
     * Rendering is delegated to a ShowReceiptAsPdfJob given to the backend service's jam method;
     * no PDF is produced in this method itself.
     */
    public static void showReceipt(ReceiptEntry entry, ReceiptDocumentType type) {
        Services.get(IBackendService.class).jam(new ShowReceiptAsPdfJob(entry, type));
    }

    public static void showBordereau(BordereauEntry entry) {
        Services.get(IBackendService.class).jam(new ShowBordereauAsPdfJob(entry));
    }


    /**
     * PdfWriter renders the receipt from the XML at path into a new Receipt*.pdf temp file, which
     * is then opened. Any exception, including one from rendering, is logged and reported instead
     * of thrown, and the cursor is reset in every case.
     */
    public static void showReceipt(File path) {
        try {
            setWaitCursor();
            File destPath = FileUtil.createTempFileName("Receipt", "pdf");
            PdfWriter.createReceipt(path, new FileOutputStream(destPath));
            showDoc(destPath);
        } catch (Exception e) {
             Services.get(ILoggingService.class).logAndReport(e, Services.getText(618));
        } finally {
            resetCursor();
        }
    }

    private static void setWaitCursor() {
        Services.get(IGuiService.class).setHourGlassCursor(true);
    }

    private static void resetCursor() {
        Services.get(IGuiService.class).setHourGlassCursor(false);
    }

    /**
     * A failure to launch a viewer is logged and reported, not propagated, so callers carry on
     * normally.
     */
    public static void showDoc(File path) {
        try {
            openFileWithNativeApp(path);
        } catch (Exception e) {
             Services.get(ILoggingService.class).logAndReport(e, Services.getText(619));
        }
    }


    /**
     * On Windows the path is opened with cmd's start command, which takes the first quoted
     * argument as a window title, so the quoted path follows a dummy title. Elsewhere
     * java.awt.Desktop opens it, and Desktop throws UnsupportedOperationException where the
     * desktop API is not supported.
     */
    private static void openFileWithNativeApp(File path) throws IOException {
        if (SystemUtil.isOsWindows()) {
            String cmd = String.format("cmd.exe /C start \"Open file\" \"%s\"", path);
            Runtime.getRuntime().exec(cmd);
        } else {
            Desktop.getDesktop().open(path);
        }
    }

    /**
     * Uses the same native opener as showDoc, so a directory is shown in the platform's file
     * manager; failures are reported with their own message.
     */
    public static void openDirectory(File file) {
        try {
            openFileWithNativeApp(file);
        } catch (Exception e) {
             Services.get(ILoggingService.class).logAndReport(e, Services.getText(620));
        }
    }

    // --------------- i/o ---------------------//

    public static <T> byte[] marshall(Class<T> type, T root) throws Exception {
        // A new JAXBContext is built on every call. JAXB_FORMATTED_OUTPUT makes the XML indented,
        // and without an encoding property the marshaller writes UTF-8.
        JAXBContext jaxbContext = JAXBContext.newInstance(type);
        Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        marshaller.marshal(root, result);
        return result.toByteArray();
    }

    /**
     * The cast is unchecked: if type is not mapped as an XML root element, unmarshal returns a
     * JAXBElement and the mismatch shows only where the caller uses the result.
     */
    public static <T> T unmarshall(Class<T> type, byte[] data) throws Exception {
        JAXBContext jaxbContext = JAXBContext.newInstance(type);
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        return (T) unmarshaller.unmarshal(new ByteArrayInputStream(data));
    }



    /**
     * The FileInputStream opened here is handed straight to the synchronized parser below.
     */
    public static Document readXmlDoc(File file) throws ParserConfigurationException, SAXException, IOException {
        return readXmlDoc(new FileInputStream(file));
    }

    /**
     * One factory is shared by all parses; its features are set once in the static block before
     * any builder is created.
     */
    private static volatile DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

    // external entities and DTDs are not resolved while parsing
    static {
        // All three features share one try, so if the parser rejects the first, the later two are
        // skipped as well.
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // parser does not know these features, its defaults are kept
        }
        // These two calls declare no checked exception, so they sit outside the try and run even
        // when a feature above was rejected.
        dbf.setXIncludeAware(false);
        dbf.setExpandEntityReferences(false);
    }

    /**
     * Synchronized because every call builds from the shared factory and DocumentBuilderFactory is
     * not guaranteed thread-safe; as a result, all parsing through this method runs one call at a
     * time.
     */
    public static synchronized Document readXmlDoc(InputStream file) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.parse(file);
        return doc;
    }

    // ----------------- misc ----------------- //

    public static void openBrowser(String url) {
        try {
            // Both a malformed URL (URISyntaxException) and a failed browser launch are caught and
            // reported together with the URL.
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
             Services.get(ILoggingService.class).logAndReport(e,  Services.getText(621) + " ", url);
        }
    }


    /**
     * The id becomes the temp file prefix; for example, id INV yields INV0.pdf when that name is
     * free.
     */
    public static void showPdf(byte[] data, String id) throws IOException {
        showPdf(new ByteArrayInputStream(data), id);
    }

    /**
     * FileUtil.copy closes the input stream. An IOException from the copy reaches the caller after
     * the cursor is reset, while viewer errors are reported by showDoc instead.
     */
    private static void showPdf(InputStream data, String id) throws IOException {
        try {
            setWaitCursor();
            File destPath = FileUtil.createTempFileName(id, "pdf");
            FileUtil.copy(data, destPath);
            showDoc(destPath);
        } finally {
            resetCursor();
        }
    }

    // ------------------- DOM utility methods --------------//

    public static EdecDateNode getDocumentDate(Document doc) {
        // Only the first documentDate element anywhere in the document is used, and a document
        // without one fails the Check assertion.
        NodeList tags = doc.getElementsByTagName(DOCUMENT_DATE);
        Check.assertTrue(tags.getLength() > 0, "Missing tag documentDate");
        return new EdecDateNode(tags.item(0).getTextContent());
    }

    /**
     * Leaves node unchanged when acceptanceDate is missing. The time is used only when exactly one
     * acceptanceTime element exists; with none or several, DateUtil.getDate receives a null time.
     */
    public static void setAcceptanceDate(TimestampNode node, Document doc) {
        NodeList tags;
        tags = doc.getElementsByTagName(ACCEPTANCE_DATE);
        if (tags.getLength()==0) {
            return;
        }
        String dateStr = tags.item(0).getTextContent();
        String timeStr = null;
        tags = doc.getElementsByTagName(ACCEPTANCE_TIME);
        if (tags.getLength() == 1) {
            timeStr = tags.item(0).getTextContent();
        }
        node.setValue(DateUtil.getDate(dateStr, timeStr), false);
    }

    /**
     * Searches only below element and uses the first match. Long.parseLong does not trim, so the
     * text 12 sets 12, while 12.0, a padded value or empty text throws NumberFormatException.
     */
    public static void setInteger(IntegralNode node, Element element, String tag) {
        NodeList tags = element.getElementsByTagName(tag);
        if (tags.getLength()==0) {
            return;
        }
        String value = tags.item(0).getTextContent();
        node.setValue(Long.parseLong(value));
    }

    /**
     * Same as the Element overload, but it searches the whole document.
     */
    public static void setInteger(IntegralNode node, Document document, String tag) {
        NodeList tags = document.getElementsByTagName(tag);
        if (tags.getLength()==0) {
            return;
        }
        String value = tags.item(0).getTextContent();
        node.setValue(Long.parseLong(value));
    }

    /**
     * Unlike Long.parseLong, Double.parseDouble trims whitespace and accepts forms such as 1e3,
     * which gives 1000.0; empty text throws NumberFormatException.
     */
    public static void setDecimal(DecimalNode node, Element element, String tag) {
        NodeList tags = element.getElementsByTagName(tag);
        if (tags.getLength()==0) {
            return;
        }
        String value = tags.item(0).getTextContent();
        node.setValue(Double.parseDouble(value));
    }

    /**
     * The first match's text is passed to setValue untrimmed, including any surrounding
     * whitespace.
     */
    public static void setString(StringNode node, Element element, String tag) {
        NodeList tags = element.getElementsByTagName(tag);
        if (tags.getLength()==0) {
            return;
        }
        String value = tags.item(0).getTextContent();
        node.setValue(value);
    }

    /**
     * As with setString, the first match's raw text goes straight to setValue.
     */
    public static void setSelection(SelectionNode node, Element element, String tag) {
        NodeList tags = element.getElementsByTagName(tag);
        if (tags.getLength()==0) {
            return;
        }
        String value = tags.item(0).getTextContent();
        node.setValue(value);
    }

    /**
     * Document-wide variant of setString; the first matching element wins.
     */
    public static void setString(StringNode node, Document doc, String tag) {
        NodeList tags = doc.getElementsByTagName(tag);
        if (tags.getLength()==0) {
            return;
        }
        String value = tags.item(0).getTextContent();
        node.setValue(value);
    }

    /**
     * Returns null rather than an empty string when the tag is absent, so callers can tell a
     * missing tag from an empty one.
     */
    public static String getString(Document doc, String tag) {
        NodeList tags = doc.getElementsByTagName(tag);
        if (tags.getLength()==0) {
            return null;
        }
        return tags.item(0).getTextContent();
    }



}
