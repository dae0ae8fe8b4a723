/*
 * Bordereau variant of the index service. Both reload hooks only queue a read job on the backend
 * service obtained from Services and return without waiting. The archive hook queues one job per
 * requested year, and the index hook queues a single job.
 */
package ch.bellevo.edec.service.index.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ReadBordereauArchiveJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ReadBordereauIndexJob;
import ch.bellevo.edec.service.index.IndexServiceBase;

public class BordereauService extends IndexServiceBase<BordereauEntry, BordereauIndex> implements IBordereauService {

    @Override
    protected void reloadArchive(Integer year) {
        Services.get(IBackendService.class).put(new ReadBordereauArchiveJob(year));
    }

    @Override
    protected void reloadIndex() {
        Services.get(IBackendService.class).put(new ReadBordereauIndexJob());
    }

}
