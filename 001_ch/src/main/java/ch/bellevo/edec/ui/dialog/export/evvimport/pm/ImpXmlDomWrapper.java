/*
 * Turns the receipt DOM documents of one sending into delimited text lines. createHeader builds a
 * prefix from the header columns, and that same prefix starts every line. Goods items from the vvm
 * and vvz documents are merged into itemMap by key, and each map entry then becomes one line built
 * from the item columns. After those lines come at most one line for the rbm document and one for
 * the rbz document. headerFieldAdded is set by createHeader and read by every line builder, so
 * createHeader has to run first, which addLines ensures.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.util.Check;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ImpXmlDomWrapper {

    private final List<IImportColDesc> headers;

    private final List<IImportColDesc> items;

    private final Document vvm;
    private final Document vvz;
    private final Document rbm;
    private final Document rbz;

    /**
     * The receipt expression is absolute from the document root. Every other expression here is
     * evaluated relative to the node it is given.
     */
    private XPathExpression receiptExpression = createExpression("/Envelope/Body/receiptRequestResponse");
    private XPathExpression vvmRootExpression = createExpression("./taxationDecisionVAT");
    private XPathExpression vvzRootExpression = createExpression("./taxationDecisionCustomsDuties");

    private XPathExpression rbmRootExpression = createExpression("./refundVAT");
    private XPathExpression rbzRootExpression = createExpression("./refundCustomsDuties");
    private XPathExpression goodsItemExpression = createExpression("./goodsItem");
    private XPathExpression customsItemNumberExpression = createExpression("./customsItemNumber");
    private XPathExpression commodityCodeExpression = createExpression("./commodityCode");

    /**
     * Merges vvm and vvz goods items that share a key into one value. Lookups depend on
     * ImpItemKey's equals and hashCode, and iterating the Hashtable gives no defined line order.
     */
    private Map<ImpItemKey, ImpItemValue> itemMap = new Hashtable<>();

    /**
     * Tells each line builder whether its first item column needs a leading delimiter. For
     * example, with header text "A;B" the first item value is written as ";x", giving "A;B;x".
     * With no header column enabled the flag stays false and the line starts directly with the
     * item value.
     */
    private boolean headerFieldAdded = false;

    private ImportSending sending;

    private final String delimiter;

    public ImpXmlDomWrapper(ImportSending sending, Document vvm, Document vvz, Document rbm, Document rbz, List<IImportColDesc> header,
            List<IImportColDesc> items, String delimiter) throws Exception {
        this.sending = sending;
        this.delimiter = delimiter;
        // At least one of vvm and vvz is required, because getHeaderNode reads the header from
        // whichever of them is present.
        Check.assertTrue(vvm != null || vvz != null, "vvz and vvz are null");
        this.vvm = vvm;
        this.vvz = vvz;
        this.rbm = rbm;
        this.rbz = rbz;
        headers = header;
        this.items = items;
    }

    public void addLines(List<String> result) throws Exception {
        // Runs first because it sets headerFieldAdded, which all the line builders below depend
        // on.
        String header = createHeader(delimiter);

        if (vvm != null) {
            Node receipt = (Node) receiptExpression.evaluate(vvm, XPathConstants.NODE);
            Node root = (Node) vvmRootExpression.evaluate(receipt, XPathConstants.NODE);
            addPositions(root, AbstractColDesc.DescCategory.vvm);
        }

        if (vvz != null) {
            Node receipt = (Node) receiptExpression.evaluate(vvz, XPathConstants.NODE);
            Node root = (Node) vvzRootExpression.evaluate(receipt, XPathConstants.NODE);
            addPositions(root, AbstractColDesc.DescCategory.vvz);
        }

        // Item lines are written only after both documents have been processed, so a vvm item and
        // its vvz partner end up on the same line.
        for (ImpItemValue current : itemMap.values()) {
            addLines(header, current, result);
        }

        if (rbm != null) {
            Node receipt = (Node) receiptExpression.evaluate(rbm, XPathConstants.NODE);
            Node root = (Node) rbmRootExpression.evaluate(receipt, XPathConstants.NODE);
            addRbmPosition(result, header, root);
        }

        if (rbz != null) {
            Node receipt = (Node) receiptExpression.evaluate(rbz, XPathConstants.NODE);
            Node root = (Node) rbzRootExpression.evaluate(receipt, XPathConstants.NODE);
            addRbzPosition(result, header, root);
        }
    }

    /**
     * Writes one line for the rbm document. Only column 118 (the negated VAT total) and column 102
     * (the document title) get values. Every other enabled column gets an empty cell but still its
     * delimiter, so the cells stay lined up with the item lines.
     */
    private void addRbmPosition(List<String> result, String header, Node root) throws XPathExpressionException {
        StringBuilder line = new StringBuilder(header);

        boolean delimiterNeeded = headerFieldAdded;
        for (IImportColDesc col : items) {
            if (!col.isEnabled()) {
                continue;// we do not write anything for this column
            }

            if (delimiterNeeded) {
                line.append(delimiter);
            }
            if (col.getId().equals(Integer.toString(118))) {
                XPathExpression expression = createExpression("./valuationSummary/VAT/totalAmount");
                String value = (String) expression.evaluate(root, XPathConstants.STRING);
                // The refund amount is negated: "12.50" becomes -12.5. An empty string from a
                // missing node makes parseDouble throw NumberFormatException.
                double doubleValue = -Double.parseDouble(value);
                line.append(doubleValue);
            } else if (col.getId().equals(Integer.toString(102))) {
                XPathExpression expression = createExpression("./documentInformation/documentTitle");
                String value = (String) expression.evaluate(root, XPathConstants.STRING);
                // Carriage returns, line feeds and the quoted delimiter become spaces, so the
                // title cannot split a row or a cell.
                line.append(value.replaceAll("\r|\n|" + Pattern.quote(delimiter), " "));
            } else {
                line.append("");
            }

            delimiterNeeded = true;
        }
        result.add(line.toString());
    }

    /**
     * Works the same way as addRbmPosition, except that the negated amount is the duty amount
     * written for column 130.
     */
    private void addRbzPosition(List<String> result, String header, Node root) throws XPathExpressionException {
        StringBuilder line = new StringBuilder(header);

        boolean delimiterNeeded = headerFieldAdded;
        for (IImportColDesc col : items) {
            if (!col.isEnabled()) {
                continue;// we do not write anything for this column
            }

            if (delimiterNeeded) {
                line.append(delimiter);
            }
            if (col.getId().equals(Integer.toString(130))) {
                XPathExpression expression = createExpression("./valuationSummary/dutyAndAdditionalTaxes/detailAmount/amount");
                String value = (String) expression.evaluate(root, XPathConstants.STRING);
                double doubleValue = -Double.parseDouble(value);
                line.append(doubleValue);
            } else if (col.getId().equals(Integer.toString(102))) {
                XPathExpression expression = createExpression("./documentInformation/documentTitle");
                String value = (String) expression.evaluate(root, XPathConstants.STRING);
                line.append(value.replaceAll("\r|\n|" + Pattern.quote(delimiter), " "));
            } else {
                line.append("");
            }
            delimiterNeeded = true;
        }
        result.add(line.toString());
    }

    private void addPositions(Node root, AbstractColDesc.DescCategory category) throws Exception {
        // Every goodsItem child of the root is registered, either as a new map entry or as the
        // partner of an existing one.
        NodeList goodsItems = (NodeList) goodsItemExpression.evaluate(root, XPathConstants.NODESET);
        for (int i = 0; i < goodsItems.getLength(); i++) {
            addPosition(goodsItems.item(i), category);
        }
    }

    private void addPosition(Node item, AbstractColDesc.DescCategory category) throws Exception {
        String customsItemNumber = (String) customsItemNumberExpression.evaluate(item, XPathConstants.STRING);
        Check.assertNotNull(customsItemNumber);
        String commodityCode = (String) commodityCodeExpression.evaluate(item, XPathConstants.STRING);
        Check.assertNotNull(commodityCode);

        // The key combines the customs item number, the sending date and the commodity code. A vvm
        // item and a vvz item with the same number and code therefore share one value.
        ImpItemKey key = new ImpItemKey(customsItemNumber, sending.getDate().getStringValue(), commodityCode);
        ImpItemValue impItemValue = itemMap.get(key);
        if (impItemValue == null) {
            impItemValue = new ImpItemValue();
            itemMap.put(key, impItemValue);
        }
        if (category == AbstractColDesc.DescCategory.vvm) {
            impItemValue.setVvm(item);
        } else if (category == AbstractColDesc.DescCategory.vvz) {
            impItemValue.setVvz(item);
        } else {
            // Only the vvm and vvz categories are valid here. Refund documents go through their
            // own methods.
            Check.fail("unexpected DescCategory: " + category);
        }

    }

    private void addLines(String header, ImpItemValue current, List<String> resultList) throws Exception {
        StringBuilder result = new StringBuilder(header);

        boolean delimiterNeeded = headerFieldAdded;
        for (IImportColDesc col : items) {
            if (!col.isEnabled()) {
                continue;// we do not write anything for this column
            }

            if (delimiterNeeded) {
                result.append(delimiter);
            }
            append(current, result, col);

            delimiterNeeded = true;
        }
        resultList.add(result.toString());
    }

    private void append(ImpItemValue current, StringBuilder result, IImportColDesc col) throws Exception {
        // getNode picks the node for the column's category, and the sending is passed along for
        // columns that read their value from the sending instead.
        String resultStr = col.getString(getNode(col, current), sending);
        resultStr = resultStr.replaceAll("\r|\n|" + delimiter, " ");
        result.append(resultStr);
    }

    private Node getNode(IImportColDesc col, ImpItemValue current) {
        // Common columns take the vvm node if present and the vvz node otherwise. A vvm or vvz
        // column gets null when only the other document had that item, and the XML column turns
        // null into an empty cell.
        switch (col.getCategory()) {
        case common:
            return current.getCommonNode();
        case vvm:
            return current.getVvmNode();
        case vvz:
            return current.getVvzNode();
        default:
            throw Check.fail("unexpected desc:" + col.getId());
        }
    }

    /**
     * Only columns in the header category are accepted here, and each one is read from the header
     * node or from the sending.
     */
    private String createHeader(String delimiter) throws Exception {
        StringBuilder result = new StringBuilder();
        Node headerNode = getHeaderNode();
        for (IImportColDesc col : headers) {
            if (!col.isEnabled()) {
                continue; // we do not write anything for this column
            }

            if (headerFieldAdded) {
                result.append(delimiter);
            }

            if (col.getCategory() == AbstractColDesc.DescCategory.header) {
                String value = col.getString(headerNode, sending);
                result.append(value == null ? null : value.replaceAll("\r|\n|" + Pattern.quote(delimiter), " "));
            } else {
                Check.fail("unexpected category: " + col.getCategory());
            }

            headerFieldAdded = true;
        }
        return result.toString();
    }

    private Document getDoc() {
        if (vvm != null) {
            return vvm;
        }
        return vvz;
    }

    private Node getReceiptNode() throws Exception {
        return (Node) receiptExpression.evaluate(getDoc(), XPathConstants.NODE);
    }

    /**
     * The header node is the vvm root when the vvm document exists, and the vvz root otherwise.
     */
    private Node getHeaderNode() throws Exception {
        Node receiptNode = getReceiptNode();
        if (vvm != null) {
            return (Node) vvmRootExpression.evaluate(receiptNode, XPathConstants.NODE);
        } else {
            return (Node) vvzRootExpression.evaluate(receiptNode, XPathConstants.NODE);
        }
    }

    /**
     * A new factory is created on each call. A compile failure is passed to Check.fail, whose
     * result is thrown, so a bad path fails when the expression is created. ImportColDescXml
     * compiles its column paths through this method too.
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

}
