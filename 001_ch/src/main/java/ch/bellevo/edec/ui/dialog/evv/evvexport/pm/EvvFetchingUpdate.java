/*
 * Carries one update from EvvFetcher to EvvPm.handle: a status message, a finished sending bundled
 * with its eVV and AZA responses, or both; EvvPm acts on each field that is non-null.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.pm;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.backend.jobs.sending.SendingEntry;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;

public class EvvFetchingUpdate {

    private String message;

    private SendingEntry sendingEntry;

    public EvvFetchingUpdate() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SendingEntry getSendingEntry() {
        return sendingEntry;
    }

    /**
     * al is null when the AZA request failed; the three values are wrapped in a new SendingEntry.
     */
    public void setSendingEntry(Sending sending, EvvResponse evv, AzaResponse al) {
        SendingEntry entry = new SendingEntry();
        entry.sending = sending;
        entry.evv = evv;
        entry.al = al;
        sendingEntry = entry;
    }

}
