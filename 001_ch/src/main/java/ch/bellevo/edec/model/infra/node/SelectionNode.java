/*
 * Leaf node whose value is an entry of a master-data domain, looked up by key in the IDomainData
 * given at construction. Values arrive through parseValue, which turns a key from text into an
 * entry and logs unknown keys, or through the setValue overloads, which all end in
 * setCurrentValue. Each real change fires a change event up the node tree. The key can be read
 * back as a string, an int or a BigInteger, or tested against a list of keys.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.IDomainData;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.util.Check;

import java.math.BigInteger;

import org.w3c.dom.Node;

public class SelectionNode extends PrimitiveBase {

    /**
     * setValue(Object) replaces null with the uninitialized DomainValue before storing it here.
     */
    private DomainValue value;
    private IDomainData domainData;

    /**
     * Gets the domain data from the master-data service registered in Services and selects the
     * entry for the given key.
     */
    public static SelectionNode create(Domain domain, String key) {
        IDomainData data = Services.get(IMasterDataEZVService.class).getDomainData(domain, false);
        return new SelectionNode(data, data.get(key));
    }

    public SelectionNode(IDomainData domainData) {
        this(domainData, DomainValue.getUninitialized());
    }

    public SelectionNode(IDomainData domainData, DomainValue currentValue) {
        Check.assertNotNull(domainData);
        this.domainData = domainData;
        this.value = currentValue;
    }

    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
        writer.printSelectionNode(node, this, tagName);
    }

    @Override
    public boolean isInitialized() {
        return value.isInitialized();
    }

    public IDomainData getDomainData() {
        return domainData;
    }

    public void setCurrentValue(DomainValue item, boolean dirty) {
        // Compared with equals, so storing an equal entry fires no event.
        if (item.equals(getValue())) {
            return;
        }
        value = item;
        fireEvent(dirty);
    }

    @Override
    public String toString() {
        return getStringValue();
    }

    @Override
    public String getStringValue() {
        // Key and getDe text, separated by two spaces.
        return getValue().getKey() + "  " + getValue().getDe();
    }

    @Override
    public void parseValue(LoggingContext context, String key) {
        // An unknown key does not fail: a placeholder made from the key is stored, keeping the raw
        // key, and a message with the node path is logged.
        DomainValue currentValue = domainData.get(key);
        if (currentValue == null) {
            currentValue = DomainValue.createUnknown(key);
            context.log(getPath() + Services.getText(609) + key);
        }
        setValue(currentValue, true);
    }

    @Override
    public void setValue(Object value, boolean dirty) {
        if (value == null) {
            value = DomainValue.getUninitialized();
        }
        setCurrentValue((DomainValue) value, dirty);
    }

    public void setValue(String key) {
        setCurrentValue(getDomainData().get(key), true);
    }

    @Override
    public SelectionNode getCopy(NodeBase parent) {
        SelectionNode result = new SelectionNode(domainData, value);
        super.completeCopy(result, parent);
        return result;
    }

    @Override
    public void cumulate(INode other) {
    }

    @Override
    public DomainValue getValue() {
        return value;
    }

    @Override
    public boolean isEquals(INode other) {
        SelectionNode node = (SelectionNode) other;
        // Casts without a check; a node of another type raises ClassCastException.
        return isSameValue(value, node.value);
    }

    /**
     * Parses the key as a decimal integer; a non-numeric key makes BigInteger throw
     * NumberFormatException.
     */
    public BigInteger asBigInt() {
        return new BigInteger(getValue().getKey());
    }

    public int asInt() {
        return getValue().getKeyAsInt();
    }

    public String asString() {
        return getValue().getKey();
    }

    @Override
    public void traverse(ITraversal traversal) {
        traversal.visit(this);
    }

    public boolean in(String[] values) {
        // An uninitialized selection never matches, whatever the list holds.
        if (!isInitialized()) {
            return false;
        }
        String value = getValue().getKey();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        setValue(DomainValue.getUninitialized(), true);
    }

    public boolean isValuInDomainData() {
        return getDomainData().containsValue(getValue().getKey());
    }
}
