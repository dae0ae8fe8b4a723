/*
 * Receipt variant of the index service. Each reload hook queues a receipt read job on the backend
 * service and returns at once. The archive hook passes the requested year into its job; the index
 * hook takes no argument.
 */
package ch.bellevo.edec.service.index.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.receipt.ReadReceiptArchiveJob;
import ch.bellevo.edec.service.backend.jobs.receipt.ReadReceiptIndexJob;
import ch.bellevo.edec.service.index.IndexServiceBase;

public class ReceiptService extends IndexServiceBase<ReceiptEntry, ReceiptIndex> implements IReceiptService {

    @Override
    protected void reloadArchive(Integer year) {
        Services.get(IBackendService.class).put(new ReadReceiptArchiveJob(year));
    }

    @Override
    protected void reloadIndex() {
        Services.get(IBackendService.class).put(new ReadReceiptIndexJob());
    }

}
