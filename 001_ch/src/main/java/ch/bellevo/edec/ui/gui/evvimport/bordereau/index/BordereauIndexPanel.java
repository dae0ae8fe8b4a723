/*
 * Builds the bordereau index view by placing an index search panel above a bordereau table panel,
 * both bound to the same model, with BordereauIndexPopupMenu providing the table's context menu.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.index;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.BordereauIndexTablePanel;
import ch.bellevo.edec.ui.gui.sendinglist.index.IndexSearchPanel;
import ch.bellevo.edec.ui.pm.evvimport.bordereau.BordereauIndexTablePm;

import java.awt.BorderLayout;

public class BordereauIndexPanel extends DefaultPanel
{

    public BordereauIndexPanel(BordereauIndexTablePm pm)
    {
        setLayout(new BorderLayout());
        add(new IndexSearchPanel(pm), BorderLayout.NORTH);
        // With no constraint given, the table goes into BorderLayout.CENTER and takes the
        // remaining space.
        add(new BordereauIndexTablePanel(pm, new BordereauIndexPopupMenu()));
    }

}
