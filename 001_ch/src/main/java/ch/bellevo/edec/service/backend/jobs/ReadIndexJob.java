/*
 * Reads the current sending index in execute and passes it to IIndexService.indexChanged in done.
 * When no index file exists, the service receives an empty Index. The error text 866 is formatted
 * with texts 102 and 871 joined by " -> ".
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.sending.IIndexService;

public class ReadIndexJob extends BackendJobBase {

    /**
     * Set by execute and read by done, which is why it is volatile.
     */
    private volatile Index index;

    public ReadIndexJob() {
        super(IConfigService.Module.moduleExport);
    }

    @Override
    public void done() {
        Services.get(IIndexService.class).indexChanged(index);
    }

    @Override
    public void execute() throws Exception {
        // A missing index file does not fail this call; IndexUtil returns an empty Index instead.
        index = IndexUtil.readIndex();
    }

    @Override
    public String getMessage() {
        return Services.getText(865);
    }


    @Override
    public void handleError(Throwable e) {
        log(e, Services.format(866, new String[] { Services.getText(102) + " -> " + Services.getText(871) }));
    }

    @Override
    public boolean locksActions() {
        return false;
    }

}
