/*
 * Turns e-dec XML responses into PDFs by running an XSLT stylesheet from the classpath, cleaning
 * the result into well-formed XHTML with HtmlCleaner, parsing that into a DOM and rendering it
 * with Flying Saucer's ITextRenderer. The static createReceipt and createBordereau methods each
 * produce a single-document PDF and close the output stream. For a combined PDF, one instance is
 * used in order: addBordereau opens the PDF with the bordereau as its first document, addReceipt
 * appends each receipt, and finish closes it. The shared renderer and the os field carry state
 * across these calls.
 */
package ch.bellevo.edec.util.evv;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;

import com.lowagie.text.DocumentException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.PrettyXmlSerializer;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XmlSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.ITextUserAgent;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PdfWriter {
	private static final String STYLE_BORDEREAU_XSLT = "style_bordereau.xslt";
	private static final String STYLE_RECEIPT_XSLT_V1 = "edecReceiptResponse_stylesheet_v_1_0.xslt";
	private static final String STYLE_RECEIPT_XSLT_V2 = "edecReceiptResponse_stylesheet_v_2_0.xslt";
	private static final String STYLE_RECEIPT_XSLT_V3 = "edecReceiptResponse_stylesheet_v_3_0.xslt";

	/**
	 * One renderer per instance, so the multi-document calls must all go through the same
	 * PdfWriter.
	 */
	private ITextRenderer renderer = createRenderer();
	/**
	 * Set by addFirstPage, then flushed and closed by finish.
	 */
	private OutputStream os;

	public static void createReceipt(File input, OutputStream output) throws Exception {
		// Fails early with a localized message naming the file when it does not exist.
		Check.assertTrue(input.exists(), Services.getText(617)+ " " + input);
		createReceipt(new FileInputStream(input), output);
	}

	public static void createReceipt(InputStream input, OutputStream output) throws Exception {
		Document doc = createDoc(input);
		String xslt = getEvvXSLT(doc);
		new PdfWriter().createPdf(doc, output, PdfWriter.class.getResourceAsStream(xslt));
	}

	public static void createBordereau(InputStream input, OutputStream output) throws Exception {
		new PdfWriter().createPdf(createDoc(input), output, PdfWriter.class.getResourceAsStream(STYLE_BORDEREAU_XSLT));
	}

	/**
	 * Must be the first call of a combined PDF; it stores output for finish.
	 */
	public void addBordereau(InputStream input, OutputStream output) throws Exception {
		StringBuffer result = transform(createDoc(input), PdfWriter.class.getResourceAsStream(STYLE_BORDEREAU_XSLT));
		byte[] data = tidyXHTML(result);
		addFirstPage(data, output);
	}

	/**
	 * Appends the receipt as further pages; addBordereau must have been called first on this
	 * instance.
	 */
	public void addReceipt(InputStream input) throws Exception {
		Document doc = createDoc(input);
		String xslt = getEvvXSLT(doc);
		StringBuffer result = transform(doc, PdfWriter.class.getResourceAsStream(xslt));
		byte[] data = tidyXHTML(result);

		addNextPage(data);
	}

	private static Document createDoc(InputStream input)
			throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		builderFactory.setNamespaceAware(true);
		// do not resolve external entities or DTDs of the input document
		builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		builderFactory.setExpandEntityReferences(false);
		DocumentBuilder builder = builderFactory.newDocumentBuilder();
		Document doc = builder.parse(input);
		return doc;
	}

	private static String getEvvXSLT(Document doc) {
		// getElementsByTagName matches the qualified name, so the response element must use the
		// ns1 prefix and carry a schemaVersion attribute.
		NodeList el = doc.getElementsByTagName("ns1:receiptRequestResponse");
		String schemaVersion = el.item(0).getAttributes().getNamedItem("schemaVersion").getTextContent();
		// Versions 0.4 to 1.0 share the first stylesheet, 2.0 has its own, and anything else, such
		// as "3.0" or "4.1", falls through to the version 3 stylesheet.
		if (schemaVersion.equals("0.4") || schemaVersion.equals("0.5") || schemaVersion.equals("0.6") || schemaVersion.equals("1.0")) {
			return STYLE_RECEIPT_XSLT_V1;
		}
		if (schemaVersion.equals("2.0")) {
			return STYLE_RECEIPT_XSLT_V2;
		}
		return STYLE_RECEIPT_XSLT_V3;
	}

	/**
	 * Transforms the input xml using the given xslt to an xhtml (html which is
	 * valid xml), then transforms this to a pdf.
	 */
	public void createPdf(Document input, OutputStream output, InputStream xslt) throws Exception {
		StringBuffer result = transform(input, xslt);
		byte[] evvXhtml = tidyXHTML(result);
		toPDF(evvXhtml, output);
	}

	/**
	 * The XSLT output is collected in memory as text; tidyXHTML then makes it well-formed before
	 * any XML parsing.
	 */
	private StringBuffer transform(Document doc, InputStream xslt) throws Exception {
		TransformerFactory factory = TransformerFactory.newInstance();
		StreamSource source = new StreamSource(xslt);
		Transformer transformer = factory.newTransformer(source);
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(doc), new StreamResult(writer));
		return writer.getBuffer();
	}

	/**
	 * HtmlCleaner repairs the markup, and the serializer writes it as UTF-8 XML with empty-element
	 * tags and CDATA for script and style, so that the XML parsers below can read it.
	 */
	public byte[] tidyXHTML(StringBuffer input) throws Exception {
		HtmlCleaner cleaner = new HtmlCleaner();
		CleanerProperties props = cleaner.getProperties();

		props.setUseCdataForScriptAndStyle(true);
		props.setRecognizeUnicodeChars(true);
		props.setUseEmptyElementTags(true);
		props.setAdvancedXmlEscape(true);
		props.setTranslateSpecialEntities(true);
		// Boolean attributes get an empty value so the output stays valid XML.
		props.setBooleanAttributeValues("empty");

		TagNode node = cleaner.clean(new StringReader(input.toString()));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlSerializer prettyXmlSerializer = new PrettyXmlSerializer(props);
		prettyXmlSerializer.writeXmlToStream(node, out, "UTF-8");

		return out.toByteArray();
	}

	private void toPDF(byte[] evvXhtml, OutputStream os) throws Exception {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = builder.parse(new ByteArrayInputStream(evvXhtml));
			htmlToPDF(os, doc);
		} finally {
			// The output is closed also when parsing or rendering throws.
			FileUtil.close(os);
		}
	}

	/**
	 * Lays out and writes a complete single-document PDF to os but leaves closing the stream to
	 * the caller.
	 */
	public void htmlToPDF(OutputStream os, Document doc) throws DocumentException, IOException {
		renderer.setDocument(doc, null);
		renderer.layout();
		renderer.createPDF(os);
		os.flush();
	}

	public void addFirstPage(byte[] evvXhtml, OutputStream os) throws Exception {
		this.os = os;
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		Document doc = builder.parse(new ByteArrayInputStream(evvXhtml));
		renderer.setDocument(doc, null);
		renderer.layout();
		// Passing false keeps the PDF open so addNextPage can append documents before finishPDF.
		renderer.createPDF(os, false);

	}

	public void addNextPage(byte[] evvXhtml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();

		// The bytes are read explicitly as UTF-8, the encoding tidyXHTML writes.
		Document doc = builder.parse(new InputSource(new InputStreamReader(new ByteArrayInputStream(evvXhtml), StandardCharsets.UTF_8)));

		renderer.setDocument(doc, null);
		renderer.layout();
		// Appends the newly laid-out document as new pages of the open PDF.
		renderer.writeNextDocument();
	}

	public void finish() throws Exception {
		// Requires a prior addFirstPage, which opened the PDF and set os.
		renderer.finishPDF();
		os.flush();
		FileUtil.close(os);
	}

	private ITextRenderer createRenderer() {
		// In Flying Saucer the arguments are dots per point and dots per pixel; the 34 is the
		// factor EdecUserAgent scales images by.
		ITextRenderer renderer = new ITextRenderer(80f / 1.5f, 34);
		ITextUserAgent userAgent = new EdecUserAgent(renderer.getOutputDevice());
		// The user agent and renderer share one context so barcode and classpath images resolve
		// through EdecUserAgent.
		userAgent.setSharedContext(renderer.getSharedContext());
		renderer.getSharedContext().setUserAgentCallback(userAgent);
		return renderer;
	}

	/** Prints the xhtml to standard output. */
	@SuppressWarnings("unused")
	private void writeTOFile(byte[] evvXhtml) {
		String x = new String(evvXhtml);
		System.out.println(x);
	}

}
