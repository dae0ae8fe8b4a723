/*
 * Fills the archive table's context menu with sending actions, split by separators into five
 * groups: open, move back to open sendings, delete, EVV validate and fetch, and file manager.
 */
package ch.bellevo.edec.ui.gui.sendinglist.archive;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.backend.jobs.DeleteSendingJob;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.DeleteSendingAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.FetchEvvAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.IPopupMenuHandler;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.MoveSendingToOpenSendingsAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.OpenFileManagerAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.OpenSendingAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.ValidateEvvAction;

import java.util.List;

import javax.swing.JPopupMenu;

public class ArchivePopupMenu implements IPopupMenuHandler {

    @Override
    public void addItems(IndexEntry leadSelection, List<IndexEntry> selection, JPopupMenu menu) {
        menu.add(new OpenSendingAction(leadSelection));
        menu.addSeparator();
        menu.add(new MoveSendingToOpenSendingsAction(leadSelection));
        menu.addSeparator();
        // The delete job gets true as its second argument, where IndexPopupMenu passes false for
        // the same action.
        menu.add(new DeleteSendingAction(leadSelection, new DeleteSendingJob(leadSelection, true)));
        menu.addSeparator();
        menu.add(new ValidateEvvAction(leadSelection));
        menu.add(new FetchEvvAction(leadSelection));
        menu.addSeparator();
        menu.add(new OpenFileManagerAction(leadSelection));
    }

}
