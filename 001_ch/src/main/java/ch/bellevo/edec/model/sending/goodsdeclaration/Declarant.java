/*
 * Models a declarant as a list entry that also serves as a selection-field item. It holds a
 * three-digit declarant number, names, an address with the country defaulting to "CH", and contact
 * data. The declarant number gives the selection key. getDesc joins the initialized names with ",
 * " through the append helper. getZipAndCity returns a new StringNode computed from the postal
 * code and city, skipping the separating space when the postal code is empty.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.integralSpec;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.pm.model.ISelectionFieldData;

public class Declarant extends ListEntry implements ISelectionFieldData {

    /**
     * The first column is the integral declarant number rather than a string id. The other columns
     * list names and address parts. Each string must match a field name below.
     */
    public static ITableAdapter[] tableConfig = new ITableAdapter[] {
        new TableAdapter("declarantNumber", 506, IntegralNode.class),
        new TableAdapter("declarantName", 514, StringNode.class),
        new TableAdapter("companyName", 515, StringNode.class),
        new TableAdapter("street", 501, StringNode.class),
        new TableAdapter("postalCode", 508, StringNode.class),
        new TableAdapter("city", 509, StringNode.class),
        new TableAdapter("country", 504, SelectionNode.class),
    };


    /**
     * Declared with three digits and required, since this number is used as the selection key.
     */
    @integralSpec(digits = 3)
    @mandatory
    private IntegralNode declarantNumber;

    @maxlen(17)
    private StringNode tin;

    @maxlen(35)
    @mandatory
    private StringNode declarantName;

    @maxlen(35)
    @mandatory
    private StringNode companyName;

    /**
     * The street is optional here, unlike in Address and Consignor.
     */
    @maxlen(35)
    private StringNode street;

    @maxlen(9)
    @mandatory
    private StringNode postalCode;

    @maxlen(35)
    @mandatory
    private StringNode city;

    /**
     * Defaults to "CH" and is required, although the domain list allows an empty choice.
     */
    @mandatory
    @defaultValue("CH")
    @domainRef(value = Domain.isoCode, allowEmpty = true)
    private SelectionNode country;


    @maxlen(100)
    private StringNode phone;

    @maxlen(50)
    private StringNode email;


    public IntegralNode getDeclarantNumber() {
        return declarantNumber;
    }

    public StringNode getDeclarantName() {
        return declarantName;
    }

    public StringNode getCompanyName() {
        return companyName;
    }

    public StringNode getStreet() {
        return street;
    }

    public StringNode getPostalCode() {
        return postalCode;
    }

    public StringNode getCity() {
        return city;
    }

    public SelectionNode getCountry() {
        return country;
    }


    @Override
    public String getDesc() {
        // Declarant name "A" and company "B" give "A, B". If only the company is initialized, the
        // result is just "B". If neither is initialized, the result is an empty string.
        StringBuilder result = new StringBuilder();
        append(result, getDeclarantName());
        append(result, getCompanyName());
        return result.toString();
    }

    /**
     * Skips uninitialized nodes. It adds ", " only when the builder already holds text, so there
     * is never a leading separator.
     */
    private void append(StringBuilder result, IPrimitive node) {
        if (!node.isInitialized()) {
            return;
        }
        if (!result.toString().isEmpty()) {
            result.append(", ");
        }
        result.append(node.getStringValue());
    }


    public StringNode getTin() {
        return tin;
    }

    @Override
    public String getKey() {
        // The key is the declarant number as text, so two entries with the same number share a
        // key.
        return getDeclarantNumber().getStringValue();
    }

    public StringNode getPhone() {
        return phone;
    }

    public StringNode getEmail() {
        return email;
    }

    public INode getZipAndCity() {
        // Postal code "8000" and city "Bern" give "8000 Bern". An empty postal code gives just
        // "Bern", with no leading space.
        String result = getPostalCode().getValue();
        if (!result.isEmpty()) {
            result = result + " ";
        }
        result = result + getCity().getValue();
        return new StringNode(result);
    }

    @Override
    public String getDesc(ITextService.Language language) {
        return getDesc();
    }
}
