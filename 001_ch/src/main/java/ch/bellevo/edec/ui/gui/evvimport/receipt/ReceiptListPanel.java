/*
 * Stacks the receipt index panel above the receipt archive panel in a vertical split, each given
 * its own pm from the EvvImportPm, with the divider starting 300 pixels down.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt;

import ch.bellevo.edec.ui.gui.evvimport.receipt.archive.ReceiptArchivePanel;
import ch.bellevo.edec.ui.gui.evvimport.receipt.index.ReceiptIndexPanel;
import ch.bellevo.edec.ui.pm.EvvImportPm;

import javax.swing.JSplitPane;

@SuppressWarnings("serial")
public class ReceiptListPanel extends JSplitPane {

    public ReceiptListPanel(EvvImportPm pm) {
        super(JSplitPane.VERTICAL_SPLIT);
        setDividerLocation(300);
        setLeftComponent(new ReceiptIndexPanel(pm.getReceiptIndexPm()));
        setRightComponent(new ReceiptArchivePanel(pm.getReceiptArchivePm()));
    }

}
