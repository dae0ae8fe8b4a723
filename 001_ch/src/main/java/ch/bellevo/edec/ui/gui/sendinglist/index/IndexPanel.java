/*
 * Stacks an IndexSearchPanel above the shared IndexTablePanel, both bound to the same
 * IndexTablePm.
 */
package ch.bellevo.edec.ui.gui.sendinglist.index;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.sendinglist.IndexTablePanel;
import ch.bellevo.edec.ui.pm.sendinglist.IndexTablePm;

import java.awt.BorderLayout;

public class IndexPanel extends DefaultPanel {

    public IndexPanel(IndexTablePm pm) {
        setLayout(new BorderLayout());
        add(new IndexSearchPanel(pm), BorderLayout.NORTH);
        // With no constraint this goes to BorderLayout.CENTER, so the table fills the remaining
        // space.
        add(new IndexTablePanel(pm, new IndexPopupMenu()));
    }
}
