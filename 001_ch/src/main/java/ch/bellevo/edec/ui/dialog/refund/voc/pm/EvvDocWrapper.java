/*
 * Wraps a parsed XML response. The constructor finds the receiptRequestResponse node under
 * /Envelope/Body, then the taxationDecisionExport node below it, and builds one EvvItemWrapper per
 * goodsItem child in document order. That item list is built once, and every call returns the same
 * list. The document number and version are read from the XML on demand.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.pm;

import ch.bellevo.edec.util.XMLUtil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EvvDocWrapper {

    private XPathExpression receiptExpression = XMLUtil.createExpression("/Envelope/Body/receiptRequestResponse");

    private XPathExpression evvRootExpression = XMLUtil.createExpression("./taxationDecisionExport");
    private XPathExpression goodsItemExpression = XMLUtil.createExpression("./goodsItem");

    private XPathExpression acceptanceDateExpression = XMLUtil.createExpression("./acceptanceDate");

    private Node receiptNode;
    private Node evvRootNode;
    private List<EvvItemWrapper> items = new ArrayList<>();

    public EvvDocWrapper(Document evvDoc) throws Exception {
        receiptNode = (Node) receiptExpression.evaluate(evvDoc, XPathConstants.NODE);
        // The remaining expressions start with ./, so each is evaluated relative to the node found
        // in the step before.
        evvRootNode = (Node) evvRootExpression.evaluate(receiptNode, XPathConstants.NODE);

        NodeList goodsItems = (NodeList) goodsItemExpression.evaluate(evvRootNode, XPathConstants.NODESET);

        for (int i = 0; i < goodsItems.getLength(); i++) {
            items.add(new EvvItemWrapper(goodsItems.item(i)));
        }
    }

    public String getDocumentNumberAndVersion() throws Exception {
        String number = XMLUtil.getString(evvRootNode, "./documentInformation/documentNumber");
        String version = XMLUtil.getString(evvRootNode, "./documentInformation/documentVersion");
        // Joins the two strings with a dot, so number A1 and version 3 give A1.3.
        return number + '.' + version;
    }

    public List<EvvItemWrapper> getItems() {
        return items;
    }

}
