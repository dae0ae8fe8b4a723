/*
 * Defines one form type on top of FormBase as a set of typed nodes covering transport, origin,
 * remarks, free text, a chamber of commerce choice and an English-description flag. Annotations on
 * the fields declare defaults, required fields and the master-data domain behind a selection. The
 * class has only getters, so callers read and change values through the returned node objects.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class UZ extends FormBase {

    private StringNode variantId;

    /**
     * The node starts at "0" unless something else sets it.
     */
    @defaultValue("0")
    private IntegralNode consigneeAddressMode;

    private StringNode transportationMeans;

    @mandatory
    private StringNode countryOfOrigin;

    private StringNode remarks;

    private StringNode freeText;

    /**
     * The field is declared required, while its domain list may still offer an empty choice.
     */
    @mandatory
    @domainRef(value = Domain.chamberOfCommerce, allowEmpty = true)
    private SelectionNode chamgerOfCommerceChooser;

    private BooleanNode descriptionInEnglish;

    /**
     * Overrides the FormBase accessor so that base-class code reaches this form's own variant
     * node.
     */
    @Override
    public StringNode getVariantId() {
        return variantId;
    }

    public BooleanNode getDescriptionInEnglish() {
        return descriptionInEnglish;
    }

    public SelectionNode getChamgerOfCommerceChooser() {
        return chamgerOfCommerceChooser;
    }

    public StringNode getTransportationMeans() {
        return transportationMeans;
    }

    public StringNode getCountryOfOrigin() {
        return countryOfOrigin;
    }

    public StringNode getRemarks() {
        return remarks;
    }

    public StringNode getFreeText() {
        return freeText;
    }

    public IntegralNode getConsigneeAddressMode() {
        return consigneeAddressMode;
    }

}
