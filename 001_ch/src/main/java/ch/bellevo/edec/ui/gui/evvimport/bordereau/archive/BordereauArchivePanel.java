/*
 * Builds the bordereau archive view by stacking an archive search panel above a bordereau table
 * panel, both driven by the same presentation model, with BordereauArchivePopupMenu supplying the
 * table's context menu.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.archive;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.BordereauIndexTablePanel;
import ch.bellevo.edec.ui.gui.sendinglist.archive.ArchiveSearchPanel;
import ch.bellevo.edec.ui.pm.evvimport.bordereau.BordereauArchiveTablePm;

import java.awt.BorderLayout;

public class BordereauArchivePanel extends DefaultPanel
{

    public BordereauArchivePanel(BordereauArchiveTablePm pm)
    {
        setLayout(new BorderLayout());
        add(new ArchiveSearchPanel(pm), BorderLayout.NORTH);
        // Adding without a constraint places the table in BorderLayout.CENTER, so it fills
        // whatever space the search panel leaves.
        add(new BordereauIndexTablePanel(pm, new BordereauArchivePopupMenu()));
    }

}
