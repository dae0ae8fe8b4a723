/*
 * Table model over a list of addresses that gives each new row a numeric id one above the largest
 * numeric id already in the list.
 */
package ch.bellevo.edec.ui.dialog.masterdata.address;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class AddressTablePm extends TablePm<Address> {

    public AddressTablePm(ListNode<Address> node) {
        super(node, Address.class, Address.tableConfig);
    }

    @Override
    protected boolean configureEmptyLine(Address newRow, boolean addButton) {
        // A row that already has an id keeps it.
        if (newRow.getId().isInitialized()) {
            return true;
        }
        newRow.getId().setValue(Long.toString(getNextId()));
        return true;
    }

    private long getNextId() {
        // Ids that are uninitialized or not parseable as a long are skipped. For example, ids "3",
        // "abc" and "7" give 8, and an empty list gives 1. Starting at 0 keeps the result at least
        // 1 even when all ids are negative.
        long result = 0;
        for (Address item : getListNode()) {
            if (!item.getId().isInitialized()) {
                continue;
            }
            try {
                result = Math.max(result, Long.parseLong(item.getId().getValue()));
            }
            catch (NumberFormatException e) {
                // ignore
            }
        }
        return result + 1;
    }
}
