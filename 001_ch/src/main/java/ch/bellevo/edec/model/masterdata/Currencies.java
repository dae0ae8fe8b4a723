/*
 * Master data root node holding a mandatory list of Currency entries, reporting schema version 1
 * and DataType.Currency. It also offers a lookup of an entry by its displayed name.
 */
package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.masterdata.DataType;

/**
 * This node contains a list of {@link Currency} instances.
 */
@SuppressWarnings("javadoc")
public class Currencies extends DataNode {

    @Override
    public int getSchemaVersion() {
        return 1;
    }

    @mandatory @listType(Currency.class)
    private ListNode<Currency> currencyList;

    public ListNode<Currency> getCurrencyList() {
        return currencyList;
    }

    @Override
    public DataType getType() {
        return DataType.Currency;
    }

    /**
     * Returns the {@link Currency} instance which has the name provided.
     */
    public Currency findCurrency(String value) {
        // Linear scan comparing each entry's getDesc, which for Currency is its name's value; the
        // first match wins and null means no match. For example, findCurrency("CHF") returns the
        // first entry named CHF, and a null argument finds nothing.
        for (Currency current : getCurrencyList()) {
            if (current.getDesc().equals(value)) {
                return current;
            }
        }
        return null;
    }


}
