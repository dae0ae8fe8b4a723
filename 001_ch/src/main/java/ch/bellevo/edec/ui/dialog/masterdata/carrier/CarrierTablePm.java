/*
 * Table model for the carrier list that gives each new row without an id the next free numeric id.
 */
package ch.bellevo.edec.ui.dialog.masterdata.carrier;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class CarrierTablePm extends TablePm<Carrier> {

    public CarrierTablePm(ListNode<Carrier> listNode) {
        super(listNode, Carrier.class, Carrier.tableConfig);
    }

    @Override
    protected boolean configureEmptyLine(Carrier newRow, boolean addButton) {
        // A row whose id is already set keeps it; the row is accepted either way.
        if (newRow.getId().isInitialized()){
            return true;
        }
        newRow.getId().setValue(Long.toString(getNextId()));
        return true;
    }

    /**
     * Takes the largest id that parses as a long, skips unset and non-numeric ids, and adds 1. For
     * ids "3", "7" and "A1" this gives 8; an empty list gives 1.
     */
    private long getNextId() {
        long result = 0;
        for (Carrier item : getListNode()) {
            if (!item.getId().isInitialized()){
                continue;
            }
            try {
                result = Math.max(result, Long.parseLong(item.getId().getValue()));
            } catch(NumberFormatException nfe) {
                // ignore
            }
        }
        return result + 1;
    }

}
