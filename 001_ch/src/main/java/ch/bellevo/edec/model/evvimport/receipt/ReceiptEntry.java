/*
 * Holds one entry of a receipt index (it extends IndexEntryBase) for an import sending: four
 * document state codes (vvz, vvm, rbz, rbm), amounts, dates, party names and references, all kept
 * as plain Java values. Each getter wraps its value in a new node object, and each setter unwraps
 * a node through valueOf, so editing a returned node changes nothing until it is passed back to a
 * setter. getCopy, apply and printField each walk the full field set, so a new field must be added
 * to all three. The document-state helpers and getSpecialColor read the state codes to decide
 * whether a document is present and which highlight color, if any, to show.
 */
package ch.bellevo.edec.model.evvimport.receipt;

import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.indexhandling.IndexEntryBase;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ConstBooleanNode;
import ch.bellevo.edec.model.infra.node.ConstStringNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.util.Check;

import java.awt.Color;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReceiptEntry extends IndexEntryBase {
    private String date;
    /**
     * Document state codes for the four receipt document kinds, compared against the
     * ReceiptDocument constants by getDocState, hasInfo and hasDocument.
     */
    private Long vvz;
    private Long vvm;
    private Long rbz;
    private Long rbm;
    /**
     * Compared with ImportSending.DECLARATION_TYPE_PROVISORISCH by isProvisorisch to pick the
     * provisional highlight color.
     */
    private Long declarationType;
    private Double totalDuty;
    private Double totalVAT;
    private String customsReferenceNumber;
    private String consignorName;
    private String consignorCity;
    private String consignorCountry;
    private String bordereauNumber;
    private String orderNumber;
    private String customsOffice;
    private String declarant;
    private String consignee;
    private String consigneeCity;
    private String consigneeCountry;
    private String importer;
    private String importerReference;
    private String consignorReference;
    private String consigneeReference;
    private String traderReference;
    /**
     * Primitive, so it is false until set and can never be null, unlike the boxed fields.
     */
    private boolean star;
    private String consigneeUid;
    private String importerUid;
    /**
     * Raw code that getPreference turns into display text; only null, 0, 1, 2 and -2 are accepted
     * there.
     */
    private Long preference;
    private String permitNumber;
    private String permitAuthority;
    private Double monopol;
    /**
     * Raw code that getCustomsClearanceType turns into display text, where -1 and -2 carry special
     * meanings.
     */
    private Long customsClearanceType;

    @Override
    public void setParent(NodeBase parent) {
        // leave parent null since we use this node w/o a parent only
    }

    /**
     * Passing null instead of the given parent keeps copies parentless, in line with setParent,
     * which ignores any parent it is given.
     */
    @Override
    public void completeCopy(NodeBase result, NodeBase parent) {
        super.completeCopy(result, null);
    }

    /**
     * Identity of the entry is the pair of customs reference number and bordereau number, so two
     * entries with equal values for both get equal keys whatever their other fields hold.
     */
    @Override
    public ImportSendingKey getId() {
        return new ImportSendingKey(getCustomsReferenceNumberStr(),
                getBordereauNumber().getValue());
    }

    /**
     * Copies field by field into a fresh entry; the fields are immutable values or primitives, so
     * sharing them between original and copy is harmless.
     */
    @Override
    public ModelNode getCopy(NodeBase parent) {
        ReceiptEntry result = new ReceiptEntry();
        result.date = date;
        result.vvz = vvz;
        result.vvm = vvm;
        result.rbz = rbz;
        result.rbm = rbm;
        result.declarationType = declarationType;
        result.totalDuty = totalDuty;
        result.totalVAT = totalVAT;
        result.customsReferenceNumber = customsReferenceNumber;
        result.customsOffice = customsOffice;
        result.declarant = declarant;
        result.consignee = consignee;
        result.consigneeCity = consigneeCity;
        result.consigneeCountry = consigneeCountry;
        result.importer = importer;
        result.consignorName = consignorName;
        result.consignorCity = consignorCity;
        result.consignorCountry = consignorCountry;
        result.bordereauNumber = bordereauNumber;
        result.orderNumber = orderNumber;
        result.preference = preference;
        result.permitNumber = permitNumber;
        result.permitAuthority = permitAuthority;
        result.importerReference = importerReference;
        result.consignorReference = consignorReference;
        result.consigneeReference = consigneeReference;
        result.traderReference = traderReference;
        result.star = star;
        result.consigneeUid = consigneeUid;
        result.importerUid = importerUid;
        result.monopol = monopol;
        result.customsClearanceType = customsClearanceType;
        // Runs after the fields are set so the base class can finish its own part of the copy,
        // with the parent dropped as in completeCopy above.
        completeCopy(result, parent);
        return result;
    }

    @Override
    public void apply(INode otherNode) {
        // Any other node type fails here with a ClassCastException before a single field is
        // overwritten.
        ReceiptEntry other = (ReceiptEntry) otherNode;
        date = other.date;
        vvz = other.vvz;
        vvm = other.vvm;
        rbz = other.rbz;
        rbm = other.rbm;
        declarationType = other.declarationType;
        totalVAT = other.totalVAT;
        totalDuty = other.totalDuty;
        customsReferenceNumber = other.customsReferenceNumber;
        customsOffice = other.customsOffice;
        declarant = other.declarant;
        consignee = other.consignee;
        consigneeCity = other.consigneeCity;
        consigneeCountry = other.consigneeCountry;
        importer = other.importer;
        consignorName = other.consignorName;
        consignorCity = other.consignorCity;
        consignorCountry = other.consignorCountry;
        bordereauNumber = other.bordereauNumber;
        orderNumber = other.orderNumber;
        preference = other.preference;
        permitNumber = other.permitNumber;
        permitAuthority = other.permitAuthority;
        importerReference = other.importerReference;
        consignorReference = other.consignorReference;
        consigneeReference = other.consigneeReference;
        traderReference = other.traderReference;
        star = other.star;
        consigneeUid = other.consigneeUid;
        importerUid = other.importerUid;
        monopol = other.monopol;
        customsClearanceType = other.customsClearanceType;
    }

    @Override
    public void printField(Node parent, IXMLWriter writer, String tagName)
            throws Exception {
        // Creates the element for this entry first, then writes one child per field under the
        // given tag names, in the order of the calls below.
        Element element = writer.printModelNode(parent, this, tagName);
        writer.printPrimitive(element, date, "date");
        writer.printPrimitive(element, vvz, "vvz");
        writer.printPrimitive(element, vvm, "vvm");
        writer.printPrimitive(element, rbz, "rbz");
        writer.printPrimitive(element, rbm, "rbm");
        writer.printPrimitive(element, declarationType, "declarationType");
        writer.printPrimitive(element, totalVAT, "totalVAT");
        writer.printPrimitive(element, totalDuty, "totalDuty");
        writer.printPrimitive(element, customsReferenceNumber,
                "customsReferenceNumber");
        writer.printPrimitive(element, customsOffice, "customsOffice");
        writer.printPrimitive(element, declarant, "declarant");
        writer.printPrimitive(element, consignee, "consignee");
        writer.printPrimitive(element, consigneeCity, "consigneeCity");
        writer.printPrimitive(element, consigneeCountry, "consigneeCountry");
        writer.printPrimitive(element, importer, "importer");
        writer.printPrimitive(element, consignorName, "consignorName");
        writer.printPrimitive(element, consignorCity, "consignorCity");
        writer.printPrimitive(element, consignorCountry, "consignorCountry");
        writer.printPrimitive(element, bordereauNumber, "bordereauNumber");
        writer.printPrimitive(element, orderNumber, "orderNumber");
        writer.printPrimitive(element, preference, "preference");
        writer.printPrimitive(element, permitNumber, "permitNumber");
        writer.printPrimitive(element, permitAuthority, "permitAuthority");
        writer.printPrimitive(element, importerReference, "importerReference");
        writer.printPrimitive(element, consignorReference, "consignorReference");
        writer.printPrimitive(element, consigneeReference, "consigneeReference");
        writer.printPrimitive(element, traderReference, "traderReference");
        writer.printPrimitive(element, star, "star");
        writer.printPrimitive(element, consigneeUid, "consigneeUid");
        writer.printPrimitive(element, importerUid, "importerUid");
        writer.printPrimitive(element, monopol, "monopol");
        writer.printPrimitive(element, customsClearanceType, "customsClearanceType");
    }

    /**
     * Each getter builds a new node around the current value on every call, so callers never hold
     * a live reference to the field.
     */
    public IntegralNode getVvz() {
        return createIntegralNode(vvz);
    }

    /**
     * Each setter stores the plain value extracted from the node by the inherited valueOf helper.
     */
    public void setVvz(IntegralNode value) {
        vvz = valueOf(value);
    }

    public IntegralNode getVvm() {
        return createIntegralNode(vvm);
    }

    public void setVvm(IntegralNode value) {
        vvm = valueOf(value);
    }

    public IntegralNode getRbz() {
        return createIntegralNode(rbz);
    }

    public void setRbz(IntegralNode value) {
        rbz = valueOf(value);
    }

    public IntegralNode getRbm() {
        return createIntegralNode(rbm);
    }

    public void setRbm(IntegralNode value) {
        rbm = valueOf(value);
    }

    public IntegralNode getDeclarationType() {
        return createIntegralNode(declarationType);
    }

    public void setDeclarationType(IntegralNode value) {
        declarationType = valueOf(value);
    }

    /**
     * Maps the stored code to display text, for example 2 gives "MIX", 1 gives "1", and both null
     * and -2 give an empty string.
     */
    public StringNode getPreference() {
        String s;
        if (preference == null) {
            s = "";
        } else if (preference == 0) {
            s = "0";
        } else if (preference == 1) {
            s = "1";
        } else if (preference == 2) {
            s = "MIX";
        } else if (preference == -2) {
            s = "";
        } else {
            // Any other code, for example 3, is rejected with an IllegalStateException rather than
            // shown.
            throw new IllegalStateException("Unexpected preference: " + preference);
        }
        return new StringNode(s);
    }

    public void setPreference(IntegralNode value) {
        preference = valueOf(value);
    }

    public ConstStringNode getPermitNumber() {
        return new ConstStringNode(permitNumber);
    }

    public void setPermitNumber(StringNode value) {
        permitNumber = valueOf(value);
    }

    public ConstStringNode getPermitAuthority() {
        return new ConstStringNode(permitAuthority);
    }

    public void setPermitAuthority(StringNode value) {
        permitAuthority = valueOf(value);
    }

    public DecimalNode getTotalVAT() {
        return new DecimalNode(totalVAT, 12, 2);
    }

    public void setTotalVAT(DecimalNode value) {
        totalVAT = valueOf(value);
    }

    public DecimalNode getTotalDuty() {
        return new DecimalNode(totalDuty, 12, 2);
    }

    public void setTotalDuty(DecimalNode value) {
        totalDuty = valueOf(value);
    }

    public ConstStringNode getCustomsReferenceNumber() {
        return new ConstStringNode(customsReferenceNumber);
    }

    public void setCustomsReferenceNumber(StringNode value) {
        customsReferenceNumber = valueOf(value);
    }

    public ConstStringNode getCustomsOffice() {
        return new ConstStringNode(customsOffice);
    }

    public void setCustomsOffice(StringNode value) {
        customsOffice = valueOf(value);
    }

    public ConstStringNode getConsignee() {
        return new ConstStringNode(consignee);
    }

    public void setConsignee(StringNode value) {
        consignee = valueOf(value);
    }

    public ConstStringNode getConsigneeCity() {
        return new ConstStringNode(consigneeCity);
    }

    public void setConsigneeCity(StringNode value) {
        consigneeCity = valueOf(value);
    }

    public ConstStringNode getConsigneeCountry() {
        return new ConstStringNode(consigneeCountry);
    }

    public void setConsigneeCountry(StringNode value) {
        consigneeCountry = valueOf(value);
    }

    public ConstStringNode getImporter() {
        return new ConstStringNode(importer);
    }

    public void setImporter(StringNode value) {
        importer = valueOf(value);
    }

    public ConstStringNode getImporterReference() {
        return new ConstStringNode(importerReference);
    }

    public void setImporterReference(StringNode value) {
        importerReference = valueOf(value);
    }

    public ConstStringNode getConsignorReference() {
        return new ConstStringNode(consignorReference);
    }

    public void setConsignorReference(StringNode value) {
        consignorReference = valueOf(value);
    }

    public ConstStringNode getConsigneeReference() {
        return new ConstStringNode(consigneeReference);
    }

    public void setConsigneeReference(StringNode value) {
        consigneeReference = valueOf(value);
    }

    public ConstStringNode getTraderReference() {
        return new ConstStringNode(traderReference);
    }

    public void setTraderReference(StringNode value) {
        traderReference = valueOf(value);
    }

    public ConstStringNode getConsigneeUid() {
        return new ConstStringNode(consigneeUid);
    }

    public void setConsigneeUid(StringNode value) {
        consigneeUid = valueOf(value);
    }

    public ConstStringNode getImporterUid() {
        return new ConstStringNode(importerUid);
    }

    public void setImporterUid(StringNode value) {
        importerUid = valueOf(value);
    }

    public DecimalNode getMonopol() {
        return new DecimalNode(monopol, 12, 2);
    }

    public void setMonopol(DecimalNode value) {
        monopol = valueOf(value);
    }

    /**
     * Maps the stored code to display text: -1 gives "MIX", null and -2 give an empty string, and
     * any other code is printed as a number, so 4 gives "4".
     */
    public StringNode getCustomsClearanceType() {
        String s;
        if (customsClearanceType == null) {
            s = "";
        } else if (customsClearanceType == -1) {
            s = "MIX";
        } else if (customsClearanceType == -2) {
            s = "";
        } else {
            // Only the int part of the Long is printed, so a code outside the int range would
            // print a wrapped value.
            s = Integer.toString(customsClearanceType.intValue());
        }
        return new StringNode(s);
    }

    public void setCustomsClearanceType(IntegralNode value) {
        customsClearanceType = valueOf(value);
    }

    /**
     * Returned as a constant node, so the flag can only be changed through setStar.
     */
    public BooleanNode getStar() {
        return new ConstBooleanNode(star);
    }

    public void setStar(BooleanNode value) {
        // Reads the node value directly instead of going through valueOf as the other setters do.
        star = value.getValue();
    }

    public ConstStringNode getDeclarant() {
        return new ConstStringNode(declarant);
    }

    public void setDeclarant(StringNode value) {
        declarant = valueOf(value);
    }

    public ConstStringNode getConsignorName() {
        return new ConstStringNode(consignorName);
    }

    public void setConsignorName(StringNode value) {
        consignorName = valueOf(value);
    }

    public ConstStringNode getConsignorCity() {
        return new ConstStringNode(consignorCity);
    }

    public void setConsignorCity(StringNode value) {
        consignorCity = valueOf(value);
    }

    public ConstStringNode getConsignorCountry() {
        return new ConstStringNode(consignorCountry);
    }

    public void setConsignorCountry(StringNode value) {
        consignorCountry = valueOf(value);
    }

    public EdecDateNode getDate() {
        return new EdecDateNode(date);
    }

    public void setDate(EdecDateNode value) {
        date = valueOf(value);
    }

    public ConstStringNode getBordereauNumber() {
        return new ConstStringNode(bordereauNumber);
    }

    public void setBordereauNumber(StringNode value) {
        bordereauNumber = valueOf(value);
    }

    /**
     * Raw value without a node wrapper, used by callers that only need the string.
     */
    public String getBordereauNumberStr() {
        return bordereauNumber;
    }

    public ConstStringNode getOrderNumber() {
        return new ConstStringNode(orderNumber);
    }

    public void setOrderNumber(StringNode value) {
        orderNumber = valueOf(value);
    }

    /**
     * True when the document is present in any of its states or when its state is the error state.
     */
    public boolean containsReceiptDocumentOrError(ReceiptDocumentType value) {
        return containsReceiptDocument(value) || hasError(value);
    }

    public boolean containsReceiptDocument(ReceiptDocumentType value) {
        // Present means received, valid or invalid, as hasDocument defines it.
        return hasDocument(getDocState(value));
    }

    private boolean hasError(ReceiptDocumentType value) {
        return getDocState(value) == ReceiptDocument.DOC_ERROR;
    }

    /**
     * Returns the raw state code for the requested document kind; the field is unboxed, so a null
     * code for that kind throws a NullPointerException here.
     */
    public long getDocState(ReceiptDocumentType value) {
        switch (value) {
            case vvz:
                return vvz;

            case vvm:
                return vvm;

            case rbz:
                return rbz;

            case rbm:
                return rbm;

        // Only reached for a document kind added to ReceiptDocumentType but not handled above.
        default:
            throw Check.fail("Unexpected ReceiptDocumentType " + value);
        }
    }

    /**
     * Year is read from the date through EdecDateNode.
     */
    public int getYear() {
        return getDate().getYear();
    }

    /**
     * "Info" means any state other than not received, so an error or invalid state still counts as
     * info.
     */
    public boolean hasVvzInfo() {
        return hasInfo(getVvz().getValue());
    }

    public boolean hasVvmInfo() {
        return hasInfo(getVvm().getValue());
    }

    public boolean hasRbzInfo() {
        return hasInfo(getRbz().getValue());
    }

    public boolean hasRbmInfo() {
        return hasInfo(getRbm().getValue());
    }

    /**
     * Compares the state against ReceiptDocument.DOC_NOT_RECEIVED only; every other value, null
     * included, counts as info.
     */
    private boolean hasInfo(Long value) {
        return value != ReceiptDocument.DOC_NOT_RECEIVED;
    }

    /**
     * Reads the state through the getter node; hasDocument takes a primitive long, so a null state
     * throws on unboxing.
     */
    public boolean hasVvz() {
        return hasDocument(getVvz().getValue());
    }

    public boolean hasVvm() {
        return hasDocument(getVvm().getValue());
    }

    public boolean hasRbz() {
        return hasDocument(getRbz().getValue());
    }

    public boolean hasRbm() {
        return hasDocument(getRbm().getValue());
    }

    /**
     * The three present states are received, valid and invalid; not received and error both count
     * as absent.
     */
    private boolean hasDocument(long state) {
        return state == ReceiptDocument.DOC_RECEIVED || state == ReceiptDocument.DOC_VALID || state == ReceiptDocument.DOC_INVALID;
    }

    public String getCustomsReferenceNumberStr() {
        return customsReferenceNumber;
    }

    /**
     * Only vvz and vvm get a highlight color; rbz and rbm always return null, which leaves the
     * default color in place.
     */
    public Color getSpecialColor(ReceiptDocumentType type, boolean isSelected) {
        switch (type) {
            case vvz:
                return getVvzColor(type, isSelected);
            case vvm:
                return getVvmColor(type, isSelected);
            case rbz:
                return null;
            case rbm:
                return null;
            default:
                throw Check.fail("Unexpected ReceiptDocumentType " + type);
        }
    }

    private Color getVvzColor(ReceiptDocumentType type, boolean isSelected) {
        // The provisional check comes first, so a provisional entry with a duty of 12.50 gets the
        // provisional color and not the vvz color.
        if (isProvisorisch()) {
            return isSelected? Design.IMPORTSENDING_PROV_COLOR_SELECTED :
                Design.IMPORTSENDING_PROV_COLOR;
        } else if (isTotalDutyAtLeast5()) {
            return isSelected? Design.VVZ_COLOR_SELECTED : Design.VVZ_COLOR;
        } else {
            return null;
        }
    }

    /**
     * An unset duty counts as below the limit; with a duty of 4.99 the result is false, with 5.00
     * it is true.
     */
    private boolean isTotalDutyAtLeast5() {
        if (!getTotalDuty().isInitialized()) return false;
        return getTotalDuty().getValue() >= 5d;
    }

    /**
     * Unlike vvz, the vvm color depends only on the provisional declaration type and never on the
     * duty amount.
     */
    private Color getVvmColor(ReceiptDocumentType type, boolean isSelected) {
        if (isProvisorisch()) {
            return isSelected? Design.IMPORTSENDING_PROV_COLOR_SELECTED :
                Design.IMPORTSENDING_PROV_COLOR;
        } else {
            return null;
        }
    }

    private boolean isProvisorisch() {
        // An unset declaration type is treated as not provisional, so no provisional color is
        // shown.
        if (!getDeclarationType().isInitialized()) return false;
        return getDeclarationType().getValue() == ImportSending.DECLARATION_TYPE_PROVISORISCH;
    }
}
