/*
 * Builds the active receipt view: the index search panel on top and the receipt table in the
 * center, sharing one table model and using the index popup entries.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt.index;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.evvimport.receipt.ReceiptIndexTablePanel;
import ch.bellevo.edec.ui.gui.sendinglist.index.IndexSearchPanel;
import ch.bellevo.edec.ui.pm.evvimport.receipt.ReceiptIndexTablePm;

import java.awt.BorderLayout;

public class ReceiptIndexPanel extends DefaultPanel {

    public ReceiptIndexPanel(ReceiptIndexTablePm pm) {
        setLayout(new BorderLayout());
        add(new IndexSearchPanel(pm), BorderLayout.NORTH);
        add(new ReceiptIndexTablePanel(pm, new ReceiptIndexPopupMenu()));
    }

}
