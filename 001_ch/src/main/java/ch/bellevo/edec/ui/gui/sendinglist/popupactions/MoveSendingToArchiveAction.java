/*
 * Popup-menu action that archives list entries by queuing one MoveSendingToArchiveJob per eligible
 * entry. An entry is eligible when it is not young (age 30 or more) or when readyForArchive holds.
 * The constructor applies this test only when exactly one entry is given, and sets no enabled
 * state or tooltip for other list sizes. actionPerformed repeats the test per entry and skips
 * ineligible ones silently.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.MoveSendingToArchiveJob;
import ch.bellevo.edec.util.DateUtil;

import java.awt.event.ActionEvent;
import java.util.List;

public class MoveSendingToArchiveAction extends ActionBase {

    private final List<IndexEntry> indexEntries;

    public MoveSendingToArchiveAction(List<IndexEntry> indexEntries) {
        super(Services.getText(1521), getIcon("icon/Archive-small.png"), getIcon("icon/Archive-big.png"));
        this.indexEntries = indexEntries;

        if (indexEntries.size() == 1) {
            IndexEntry indexEntry = indexEntries.get(0);
            if (!isYoung(indexEntry)) {
                setTooltip(Services.getText(1521));
                setEnabled(true);
            } else if (!readyForArchive(indexEntry)) {
                setTooltip(Services.getText(1522));
                setEnabled(false);
            } else {
                setTooltip(Services.getText(1521));
                setEnabled(true);
            }
        }
    }

    private boolean readyForArchive(IndexEntry indexEntry) {
        // An entry is not ready only when it is a production sending with an AL but no eVV. For
        // example, production with AL and eVV is ready, and any non-production entry is ready.
        return !indexEntry.getState().isProduction() || !indexEntry.getState().hasAl() || indexEntry.getState().hasEvv();
    }

    private boolean isYoung(IndexEntry indexEntry) {
        // Entries aged 30 or more in DateUtil.getAge units count as old and can be archived
        // whatever their state.
        return DateUtil.getAge(indexEntry.getCreationDate().getValue()) < 30;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        for (IndexEntry indexEntry : indexEntries) {
            // This is the same rule the constructor uses, so with several entries a young
            // production sending with an AL but no eVV is left out without notice.
            if (!isYoung(indexEntry) || readyForArchive(indexEntry)) {
                Services.get(IBackendService.class).put(new MoveSendingToArchiveJob(indexEntry.getSendingId()));
            }
        }
    }
}
