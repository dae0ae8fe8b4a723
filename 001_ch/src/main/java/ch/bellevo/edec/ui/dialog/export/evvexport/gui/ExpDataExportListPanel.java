/*
 * Stacks a header table above an item table, both taken from one ExpDataExportPm, in a vertical
 * split that starts at 200 pixels and shares resize space evenly.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.gui;

import ch.bellevo.edec.ui.dialog.export.evvexport.pm.ExpDataExportPm;

import javax.swing.JSplitPane;

public class ExpDataExportListPanel extends JSplitPane {

    private final ExpDataExportPm pm;

    public ExpDataExportListPanel(ExpDataExportPm pm) {
        super(JSplitPane.VERTICAL_SPLIT);
        setDividerLocation(200);
        setResizeWeight(0.5);
        this.pm = pm;
        addImpl(new ExpDataExportTable("Header", pm.getHeaderPm()), "top", 0);
        addImpl(new ExpDataExportTable("Item", pm.getItemPm()), "bottom", 1);
    }
}
