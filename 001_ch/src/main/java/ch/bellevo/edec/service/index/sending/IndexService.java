/*
 * Variant of the index service for IndexEntry and Index. Its reload hooks queue a ReadArchiveJob
 * for the given year, or a ReadIndexJob, on the backend service without waiting for it.
 */
package ch.bellevo.edec.service.index.sending;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.ReadArchiveJob;
import ch.bellevo.edec.service.backend.jobs.ReadIndexJob;
import ch.bellevo.edec.service.index.IndexServiceBase;

public class IndexService extends IndexServiceBase<IndexEntry, Index> implements IIndexService {

    @Override
    protected void reloadArchive(Integer year) {
        Services.get(IBackendService.class).put(new ReadArchiveJob(year));
    }

    @Override
    protected void reloadIndex() {
        Services.get(IBackendService.class).put(new ReadIndexJob());
    }

}
