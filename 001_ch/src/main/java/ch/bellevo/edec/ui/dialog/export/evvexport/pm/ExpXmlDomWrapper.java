/*
 * Turns an XML receipt document into delimited text lines, one per goods item. The constructor
 * uses XPath to find the receipt response node and the taxation decision export node below it.
 * addLines then builds one shared prefix from the enabled header columns and appends the enabled
 * item columns of each goodsItem to it. The headerFieldAdded flag, set while the prefix is built,
 * tells each item row whether its first value needs a leading delimiter, so createHeader must run
 * before any row is assembled.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.pm;

import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.util.Date;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A wrapper around the W3C XML dom. It allows to extract information in an easier way using the
 * provided interface.
 */
public class ExpXmlDomWrapper {

    private final List<ExpColDesc> headers;

    private final List<ExpColDesc> items;

    private final Node receiptNode;

    private final Node evvRootNode;

    /**
     * The receipt path is absolute from the document root; the other three are relative and are
     * evaluated against a context node.
     */
    private XPathExpression receiptExpression = createExpression("/Envelope/Body/receiptRequestResponse");

    private XPathExpression evvRootExpression = createExpression("./taxationDecisionExport");

    private XPathExpression goodsItemExpression = createExpression("./goodsItem");

    private XPathExpression acceptanceDateExpression = createExpression("./acceptanceDate");

    /**
     * Becomes true once createHeader has written at least one enabled header column, and is not
     * reset afterwards.
     */
    private boolean headerFieldAdded = false;

    private final String delimiter;

    public ExpXmlDomWrapper(Document evv, List<ExpColDesc> header, List<ExpColDesc> items, String delimiter) throws Exception {
        this.delimiter = delimiter;
        Check.assertNotNull(evv);
        this.headers = header;
        this.items = items;
        receiptNode = (Node) receiptExpression.evaluate(evv, XPathConstants.NODE);
        evvRootNode = (Node) evvRootExpression.evaluate(receiptNode, XPathConstants.NODE);
    }

    /**
     * Adds one line per goods item to the given list, each prefixed with the header columns.
     */
    public void addLines(List<String> result) throws Exception {
        String header = createHeader(delimiter);
        NodeList goodsItems = (NodeList) goodsItemExpression.evaluate(evvRootNode,  XPathConstants.NODESET);
        for (int i = 0; i < goodsItems.getLength(); i++) {
            addLines(delimiter, header, goodsItems.item(i), result);
        }
    }

    private void addLines(String delimiter, String header, Node current, List<String> resultList) throws Exception {
        StringBuilder result = new StringBuilder(header);
        // Example with ";" and enabled header values A, B and items X, Y: "A;B;X;Y"; with no
        // enabled header column the prefix is empty and the line starts "X;Y".
        boolean delimiterNeeded = headerFieldAdded;
        for (ExpColDesc col: items) {
            if (!col.isEnabled()) {
                continue;
            }
            if (delimiterNeeded) {
                result.append(delimiter);
            }
            append(current, result, col);
            delimiterNeeded = true;
        }
        resultList.add(result.toString());
    }

    private void append(Node current, StringBuilder result, ExpColDesc col) throws Exception {
        String resultStr = col.getString(current);
        // Carriage returns, line feeds and the delimiter become spaces so each value stays inside
        // one field of one line; the delimiter is joined into a regular expression, so it is
        // matched as a pattern.
        resultStr = resultStr.replaceAll("\r|\n|" + delimiter, " ");
        result.append(resultStr);
    }

    private String createHeader(String delimiter) throws Exception {
        StringBuilder result = new StringBuilder();
        for (ExpColDesc col: headers) {
            if (!col.isEnabled()) {
                continue;
            }
            if (headerFieldAdded) {
                result.append(delimiter);
            }
            // Global columns read from the receipt node and header columns from the export node;
            // any other category fails through Check.fail.
            if (col.getCategory() == ExpColDesc.DescCategory.global) {
                append(receiptNode, result, col);
            } else if (col.getCategory() == ExpColDesc.DescCategory.header) {
                append(evvRootNode, result, col);
            } else {
                Check.fail("unexpected category: " + col.getCategory());
            }
            headerFieldAdded = true;
        }
        return result.toString();
    }

    /**
     * Builds a new factory per call and rethrows any compile failure unchecked through Check.fail,
     * so the field initialisers above can call it.
     */
    public static XPathExpression createExpression(String path) {
        try {
            XPathFactory factory = XPathFactory.newInstance();
            XPath xpath = factory.newXPath();
            return xpath.compile(path);
        } catch (Exception e) {
            throw Check.fail(e);
        }
    }

    /**
     * Returns the acceptance date of the declaration.
     */
    public Date getAcceptanceDate() {
        try {
            // STRING evaluation returns the text of acceptanceDate, which DateUtil then parses
            // into a Date.
            String dateStr = (String)acceptanceDateExpression.evaluate(evvRootNode, XPathConstants.STRING);
            return DateUtil.getDate(dateStr);
        } catch (XPathExpressionException e) {
            throw Check.fail(e);
        }
    }

}
