/*
 * Table model for the declarant list. Each new empty row without a declarant number gets one more
 * than the highest number already in the list.
 */
package ch.bellevo.edec.ui.dialog.masterdata.declarant;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class DeclarantTablePm extends TablePm<Declarant> {
    public DeclarantTablePm(ListNode<Declarant> listNode) {
        super(listNode, Declarant.class, Declarant.tableConfig);
    }

    /**
     * Called on a new empty line; assigns the next free declarant number.
     */
    @Override
    protected boolean configureEmptyLine(Declarant newRow, boolean addButton) {
        // A row that already has a number keeps it; true is returned in both branches.
        if (!newRow.getDeclarantNumber().isInitialized()) {
            newRow.getDeclarantNumber().setValue(getNextId());
        } else {
            // Value is already initialized, so just return here.
            return true;
        }
        return true;
    }

    /**
     * Starts at 0 and skips rows that have no number or whose getValue throws
     * NumberFormatException. For example, numbers 3 and 7 give 8, while an empty list or a list of
     * only negative numbers gives 1.
     */
    private long getNextId() {
        long result = 0;
        for (Declarant item : getListNode()) {
            if (!item.getDeclarantNumber().isInitialized()) {
                continue;
            }
            try {
                result = Math.max(result, item.getDeclarantNumber().getValue());
            } catch (NumberFormatException e) {
                // Ignore this item
            }
        }
        return result + 1;
    }
}
