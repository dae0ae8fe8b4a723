/*
 * A vertical split pane with the index panel on top and the archive panel below, both taken from
 * the same ExportPm.
 */
package ch.bellevo.edec.ui.gui.sendinglist;

import ch.bellevo.edec.ui.gui.sendinglist.archive.ArchivePanel;
import ch.bellevo.edec.ui.gui.sendinglist.index.IndexPanel;
import ch.bellevo.edec.ui.pm.ExportPm;

import javax.swing.JSplitPane;

public class SendingListPanel extends JSplitPane {

    public SendingListPanel(final ExportPm exportPm) {
        super(JSplitPane.VERTICAL_SPLIT);
        // The divider starts 300 pixels from the top.
        setDividerLocation(300);
        setLeftComponent(new IndexPanel(exportPm.getIndexPm()));
        setRightComponent(new ArchivePanel(exportPm.getArchivePm()));
    }

}
