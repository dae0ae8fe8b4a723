/*
 * Holds the business terms of a declaration as one model node. These are an incoterms selection,
 * an optional taxpayer company number of at most 17 characters, and an invoice currency selection.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class Business extends ModelNode {

    @domainRef(value = Domain.incoterms, allowEmpty = true)
    @mandatory
    private SelectionNode incoterms;

    @maxlen(17)
    private StringNode companyNumberTaxpayer;

    /**
     * The invoice currency starts at the default "1" and is required, although its domain list
     * still allows an empty choice.
     */
    @domainRef(value = Domain.invoiceCurrencyType, allowEmpty = true)
    @defaultValue("1")
    @mandatory
    private SelectionNode invoiceCurrency;

    public SelectionNode getIncoterms() {
        return incoterms;
    }

    public StringNode getCompanyNumberTaxpayer() {
        return companyNumberTaxpayer;
    }

    public SelectionNode getInvoiceCurrency() {
        return invoiceCurrency;
    }

}
