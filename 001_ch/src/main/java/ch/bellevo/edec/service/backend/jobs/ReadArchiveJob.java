/*
 * Reads the archive index for one year in execute and passes it to IIndexService.archiveChanged in
 * done. If no file exists for that year, an empty index is delivered instead. The error text 864
 * is formatted with a path built from texts 102 and 871 joined by " -> ".
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.sending.IIndexService;

public class ReadArchiveJob extends BackendJobBase {

    private final int year;
    /**
     * Set by execute and read by done, which is why it is volatile.
     */
    private volatile Index archivePart;

    public ReadArchiveJob(int year) {
        super(IConfigService.Module.moduleExport);
        this.year = year;
    }

    @Override
    public void done() {
        // The year is passed along so that the service can file this part under the year it was
        // read for.
        Services.get(IIndexService.class).archiveChanged(year, archivePart);
    }

    @Override
    public void execute() throws Exception {
        archivePart = IndexUtil.readArchive(year);
    }

    @Override
    public String getMessage() {
        return Services.getText(863);
    }


    @Override
    public void handleError(Throwable e) {
        log(e, Services.format(864, new String[] { Services.getText(102) + " -> " + Services.getText(871) }));
    }

    @Override
    public boolean locksActions() {
        return false;
    }
}
