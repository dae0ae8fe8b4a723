/*
 * Stacks the header column table above the item column table, both fed by the same
 * ImpDataExportPm.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.gui;

import ch.bellevo.edec.ui.dialog.export.evvimport.pm.ImpDataExportPm;

import javax.swing.JSplitPane;

public class ImpDataExportListPanel extends JSplitPane {

    private final ImpDataExportPm pm;

    public ImpDataExportListPanel(ImpDataExportPm pm) {
        super(VERTICAL_SPLIT);
        setDividerLocation(200);
        // Spare height after the initial 200-pixel divider position is shared equally between the
        // two tables.
        setResizeWeight(0.5);

        this.pm = pm;
        addImpl(new ImpDataExportTable("Header", pm.getHeaderPm()), "top", 0);
        addImpl(new ImpDataExportTable("Item", pm.getItemPm()), "bottom", 1);
    }

}
