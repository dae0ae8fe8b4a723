/*
 * Fills the index table's context menu with sending actions, split by separators: open, move to
 * archive, delete, EVV validate and fetch, and file manager.
 */
package ch.bellevo.edec.ui.gui.sendinglist.index;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.backend.jobs.DeleteSendingJob;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.DeleteSendingAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.FetchEvvAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.IPopupMenuHandler;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.MoveSendingToArchiveAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.OpenFileManagerAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.OpenSendingAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.ValidateEvvAction;

import java.util.List;

import javax.swing.JPopupMenu;

public class IndexPopupMenu implements IPopupMenuHandler {

    @Override
    public void addItems(IndexEntry leadSelection, List<IndexEntry> selection, JPopupMenu menu) {
        menu.add(new OpenSendingAction(leadSelection));
        menu.addSeparator();
        menu.add(new MoveSendingToArchiveAction(selection));
        menu.addSeparator();
        // The delete job gets false as its second argument, where ArchivePopupMenu passes true.
        menu.add(new DeleteSendingAction(leadSelection, new DeleteSendingJob(leadSelection, false)));
        menu.addSeparator();
        menu.add(new ValidateEvvAction(leadSelection));
        menu.add(new FetchEvvAction(leadSelection));
        menu.addSeparator();
        menu.add(new OpenFileManagerAction(leadSelection));
    }

}
