/*
 * Carries one update from ListFetcher to EvvPm.handle: a status message naming a date range, or a
 * batch of new rows to add.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.pm;

import java.util.List;

public class ListFetchingUpdate {

    private String message;

    private List<EvvExportHandle> evvExportHandles;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public List<EvvExportHandle> getEvvHandles() {
        return evvExportHandles;
    }

    public void setEvvListEntries(List<EvvExportHandle> evvExportHandles) {
        this.evvExportHandles = evvExportHandles;
    }

}
