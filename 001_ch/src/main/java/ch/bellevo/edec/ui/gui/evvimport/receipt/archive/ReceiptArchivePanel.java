/*
 * Builds the archived receipt view: a search panel and a receipt table that share one table model,
 * with the archive popup entries.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt.archive;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.evvimport.receipt.ReceiptIndexTablePanel;
import ch.bellevo.edec.ui.gui.sendinglist.archive.ArchiveSearchPanel;
import ch.bellevo.edec.ui.pm.evvimport.receipt.ReceiptArchiveTablePm;

import java.awt.BorderLayout;

public class ReceiptArchivePanel extends DefaultPanel {

    public ReceiptArchivePanel(ReceiptArchiveTablePm pm) {
        setLayout(new BorderLayout());
        add(new ArchiveSearchPanel(pm), BorderLayout.NORTH);
        // With no constraint, BorderLayout puts the table in the center, so it fills the space
        // below the search panel.
        add(new ReceiptIndexTablePanel(pm, new ReceiptArchivePopupMenu()));
    }

}
