/*
 * Fetches the customs declaration numbers that have status emails waiting and queues one poll job
 * for each number whose sending is known locally. execute reads the local index into a map keyed
 * by declaration number, then calls the customer-management service with the installation guid.
 * done walks the returned numbers against that map. Numbers without a matching index entry are
 * only logged.
 */
package ch.bellevo.edec.service.backend.jobs.edecmail;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.util.Check;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetStatusEmailListJob extends BackendJobBase {

    private volatile String guid;
    private List<String> result;
    /**
     * Keyed by the declaration number's value; if two index entries share a number, the later one
     * in the list wins.
     */
    private Map<String, IndexEntry> entryIndex = new HashMap<String, IndexEntry>();


    public GetStatusEmailListJob() {
        super(IConfigService.Module.moduleExport);
        this.guid = Services.get(IConfigService.class).getGuid();
    }

    @Override
    public void done() {
        // Null when execute got no reply, for example because it threw, so nothing is queued.
        if (this.result == null) {
            return;
        }

        for (String customsDeclaratioNumber : this.result) {
            IndexEntry current = this.entryIndex.get(customsDeclaratioNumber);
            if (current != null) {
                Check.assertNotNull(current.getSendingId());
                // Each poll job gets the same guid this job used, so the poll asks under the same
                // installation.
                Services.get(IBackendService.class).put(new PollStatusEmailJob(current.getSendingId(), this.guid, customsDeclaratioNumber));
            }
            else {
                Services.get(ILoggingService.class).logSilent("Sending not found for StatusEmail: " + customsDeclaratioNumber);
            }
        }
    }

    @Override
    public void execute() throws Exception {
        Index index = IndexUtil.readIndex();
        addIndexEntriesToMap(index);
        this.result = CustomerManagementFacade.getStatusEmailList(this.guid);
    }

    private void addIndexEntriesToMap(Index index) {
        for (IndexEntry current : index.getEntryList()) {
            this.entryIndex.put(current.getCustomsDeclarationNumber().getValue(), current);
        }
    }

    @Override
    public String getMessage() {
        return Services.getText(812);
    }

    @Override
    public void handleError(Throwable e) {
        Services.get(ILoggingService.class).logSilentWithBugMail(e, "failed getting StatusEmail");
    }

    @Override
    public boolean locksActions() {
        return false;
    }

}
