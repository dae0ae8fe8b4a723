/*
 * Holds one produced document of a goods item as a ListEntry. It has a mandatory document type
 * from the documentType domain, a mandatory reference number of at most 35 characters, an issue
 * date, and free text of at most 70 characters. The static tableConfig maps these four fields by
 * name to numeric ids and node classes, and the getters return the node objects for reading and
 * writing values.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class ProducedDocument extends ListEntry {

    public static ITableAdapter[] tableConfig = {
            new TableAdapter("documentType", 1225, SelectionNode.class),
            new TableAdapter("documentReferenceNumber", 1226, StringNode.class),
            new TableAdapter("issueDate", 1227, DateNode.class),
            new TableAdapter("additionalInformation", 1228, StringNode.class),
            };

    @mandatory
    @domainRef(Domain.documentType)
    private SelectionNode documentType;

    @mandatory
    @maxlen(35)
    private StringNode documentReferenceNumber;

    /**
     * Unlike the issueDate in Permit, which defaults to "now", this field carries no annotation at
     * all.
     */
    private DateNode issueDate;

    @maxlen(70)
    private StringNode additionalInformation;

    public SelectionNode getDocumentType() {
        return documentType;
    }

    public StringNode getDocumentReferenceNumber() {
        return documentReferenceNumber;
    }

    public DateNode getIssueDate() {
        return issueDate;
    }

    public StringNode getAdditionalInformation() {
        return additionalInformation;
    }

}
