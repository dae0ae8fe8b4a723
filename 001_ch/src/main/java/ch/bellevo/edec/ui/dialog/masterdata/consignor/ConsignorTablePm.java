/*
 * Table model for the consignor list that gives each new row without an id the next free numeric
 * id.
 */
package ch.bellevo.edec.ui.dialog.masterdata.consignor;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class ConsignorTablePm extends TablePm<Consignor> {

    public ConsignorTablePm(ListNode<Consignor> listNode) {
        super(listNode, Consignor.class, Consignor.tableConfig);
    }

    @Override
    protected boolean configureEmptyLine(Consignor newRow, boolean addButton) {
        // A row that already has an id keeps it; the row is accepted either way.
        if (newRow.getId().isInitialized()){
            return true;
        }
        newRow.getId().setValue(Long.toString(getNextId()));
        return true;
    }

    /**
     * Takes the largest id that parses as a long, skips unset and non-numeric ids, and adds 1.
     * Since the scan starts at 0, negative ids never count: ids "2", "5" and "B" give 6, and an
     * empty list gives 1.
     */
    private long getNextId() {
        long result = 0;
        for (Consignor item : getListNode()) {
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
