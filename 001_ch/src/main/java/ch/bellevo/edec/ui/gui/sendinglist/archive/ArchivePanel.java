/*
 * Stacks an ArchiveSearchPanel above the shared IndexTablePanel, both bound to the same
 * ArchiveTablePm.
 */
package ch.bellevo.edec.ui.gui.sendinglist.archive;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.sendinglist.IndexTablePanel;
import ch.bellevo.edec.ui.pm.sendinglist.ArchiveTablePm;

import java.awt.BorderLayout;

public class ArchivePanel extends DefaultPanel {

    public ArchivePanel(ArchiveTablePm pm) {
        setLayout(new BorderLayout());
        add(new ArchiveSearchPanel(pm), BorderLayout.NORTH);
        // With no constraint this goes to BorderLayout.CENTER, so the table fills the remaining
        // space.
        add(new IndexTablePanel(pm, new ArchivePopupMenu()));
    }
}
