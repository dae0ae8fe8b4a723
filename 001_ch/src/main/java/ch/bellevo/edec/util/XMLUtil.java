package ch.bellevo.edec.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * XML helpers: parsing into a Xerces DOM and XPath lookups. XPath expressions may use the prefixes
 * SOAP-ENV (SOAP 1.1 envelope), wsse, wsu (WS-Security) and ds (XML signature); the extract methods
 * read the parts of a WS-Security signed e-dec reply (receipt or bordereau).
 */
public class XMLUtil {

    private static final Map<String, String> NAMESPACES = new HashMap<>();

    static {
        NAMESPACES.put("SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
        NAMESPACES.put("wsse", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd");
        NAMESPACES.put("wsu", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd");
        NAMESPACES.put("ds", "http://www.w3.org/2000/09/xmldsig#");
    }

    private static final NamespaceContext NAMESPACE_CONTEXT = new NamespaceContext() {

        @Override
        public String getNamespaceURI(String prefix) {
            String uri = NAMESPACES.get(prefix);
            return uri != null ? uri : XMLConstants.NULL_NS_URI;
        }

        @Override
        public String getPrefix(String namespaceURI) {
            for (Map.Entry<String, String> entry : NAMESPACES.entrySet()) {
                if (entry.getValue().equals(namespaceURI)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public Iterator<String> getPrefixes(String namespaceURI) {
            String prefix = getPrefix(namespaceURI);
            return prefix != null ? Collections.singletonList(prefix).iterator() : Collections.<String> emptyIterator();
        }
    };

    // The children of the e-dec document in the SOAP body (e.g. taxationDecisionExport, bordereau)
    private static final String EDEC_DOCUMENT_CHILD = "/SOAP-ENV:Envelope/SOAP-ENV:Body/*/*/*[local-name()='%s']";

    /**
     * Xerces, so the documents are org.apache.xerces.dom.CoreDocumentImpl (DocumentValidator relies
     * on it). Namespace aware, comments kept.
     */
    private static final DocumentBuilderFactory dbf = new DocumentBuilderFactoryImpl();

    static {
        dbf.setNamespaceAware(true);
        dbf.setIgnoringComments(false);
    }

    private static final XPathFactory xpf = XPathFactory.newInstance();

    /**
     * Synchronized because the shared factory is not guaranteed to be thread-safe. The stream is
     * not closed.
     */
    public static synchronized Document read(InputStream is) throws ParserConfigurationException, SAXException, IOException {
        return dbf.newDocumentBuilder().parse(is);
    }

    // XPath objects are not thread-safe, so each lookup gets its own
    private static synchronized XPath newXPath() {
        XPath xpath = xpf.newXPath();
        xpath.setNamespaceContext(NAMESPACE_CONTEXT);
        return xpath;
    }

    /**
     * An invalid expression is a programming error and fails with a RuntimeException.
     */
    public static XPathExpression createExpression(String xpath) {
        try {
            return newXPath().compile(xpath);
        } catch (XPathExpressionException e) {
            throw Check.fail(e, xpath);
        }
    }

    /**
     * @return the first node matching the expression, or null
     */
    public static Node findNode(Node node, String xpath) throws XPathExpressionException {
        return (Node) newXPath().evaluate(xpath, node, XPathConstants.NODE);
    }

    public static NodeList findNodes(Node node, String xpath) throws XPathExpressionException {
        return (NodeList) newXPath().evaluate(xpath, node, XPathConstants.NODESET);
    }

    /**
     * @return the string value of the expression; "" when nothing matches
     */
    public static String getString(Node node, String xpath) throws XPathExpressionException {
        return newXPath().evaluate(xpath, node);
    }

    /**
     * @return the number at the expression, or null when nothing matches or the text is empty
     */
    public static Double getDouble(Node node, String xpath) throws XPathExpressionException {
        String value = getString(node, xpath).trim();
        if (value.isEmpty()) {
            return null;
        }
        return Double.valueOf(value);
    }

    /**
     * @return wsu:Created of the WS-Security timestamp, or null
     */
    public static Node extractTimeStamp(Document doc) throws XPathExpressionException {
        return findNode(doc, "//wsse:Security/wsu:Timestamp/wsu:Created");
    }

    /**
     * @return the documentInformation element of the e-dec document in the body, or null
     */
    public static Node extractDocumentInformation(Document doc) throws XPathExpressionException {
        return findNode(doc, String.format(EDEC_DOCUMENT_CHILD, "documentInformation"));
    }

    /**
     * @return the traderDeclarationNumber element of the e-dec document in the body, or null
     */
    public static Node extractTraderDeclarationNumber(Document doc) throws XPathExpressionException {
        return findNode(doc, String.format(EDEC_DOCUMENT_CHILD, "traderDeclarationNumber"));
    }

    /**
     * @return the traderReference element of the e-dec document in the body, or null
     */
    public static Node extractTraderReference(Document doc) throws XPathExpressionException {
        return findNode(doc, String.format(EDEC_DOCUMENT_CHILD, "traderReference"));
    }

    /**
     * @return the wsse:BinarySecurityToken (Base64 signer certificate), or null
     */
    public static Node extractX509Token(Document doc) throws XPathExpressionException {
        return findNode(doc, "//wsse:Security/wsse:BinarySecurityToken");
    }

    /**
     * @return the ds:Signature of the WS-Security header, or null
     */
    public static Node extractDSignature(Document doc) throws XPathExpressionException {
        return findNode(doc, "//wsse:Security/ds:Signature");
    }

}
