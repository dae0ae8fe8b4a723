/*
 * Offers a popup action that clears the sending status of the selected index entries by putting
 * one ClearSendingStatusJob per clearable entry onto the backend service. An entry counts as
 * clearable when its status allows manual clearing and it is old. The constructor uses the same
 * check to enable the action and, for a single selection, to pick a tooltip that explains the
 * result.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.AzaStatusCodes;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.sending.ClearSendingStatusJob;

import java.awt.event.ActionEvent;
import java.util.List;

public class ClearSendingStatusAction extends ActionBase {

    private final List<IndexEntry> indexEntries;

    public ClearSendingStatusAction(List<IndexEntry> indexEntries) {
        super(Services.getText(890));
        this.indexEntries = indexEntries;
        boolean containsClearableEntry = containsClearable(indexEntries);
        // Enabled when at least one entry qualifies, so a mixed selection still enables the
        // action.
        setEnabled(containsClearableEntry);

        // tooltips are only shown for a single selected entry
        if(indexEntries.size() > 1) {
            return;
        }

        IndexEntry indexEntry = indexEntries.get(0);

        // Status is checked before age, so an entry failing both checks gets the status tooltip.
        if (!AzaStatusCodes.manualClearingAllowed(indexEntry.getState().getStatus())) {
            setTooltip(Services.getText(892));
            return;
        }

        if (!indexEntry.isOld()) {
            setTooltip(Services.getText(893));
            return;
        }

        setTooltip(Services.getText(891));
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        for (IndexEntry indexEntry : indexEntries) {
            // Skips the entries of a mixed selection that do not qualify.
            if(isClearable(indexEntry)) {
                Services.get(IBackendService.class).put(new ClearSendingStatusJob(indexEntry.getSendingId(), indexEntry.getTraderDeclarationNumber().getValue()), false);
            }
        }

    }

    private boolean isClearable(IndexEntry indexEntry) {
        return AzaStatusCodes.manualClearingAllowed(indexEntry.getState().getStatus()) && indexEntry.isOld();
    }

    private boolean containsClearable(List<IndexEntry> indexEntries) {
        for (IndexEntry indexEntry : indexEntries) {
            if(isClearable(indexEntry)) {
                return true;
            }
        }
        return false;
    }

}
