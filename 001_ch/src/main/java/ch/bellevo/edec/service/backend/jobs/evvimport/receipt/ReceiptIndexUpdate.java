/*
 * Keeps one receipt entry in the current, non-archived receipt index. saveOrUpdateIndex and
 * deleteEntry each read the index, change the entry and write it back, keeping the loaded index
 * for notifyChange.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.index.receipt.IReceiptService;
import ch.bellevo.edec.util.Check;

public class ReceiptIndexUpdate implements IReceiptIndexUpdater {

    private volatile ReceiptIndex index;
    private volatile ReceiptEntry indexEntry;

    public ReceiptIndexUpdate(ReceiptEntry indexEntry) {
        this.indexEntry = indexEntry;
    }

    @Override
    public void notifyChange() {
        // notifyChange must follow saveOrUpdateIndex or deleteEntry, since only they set index.
        Check.assertNotNull(index);
        Services.get(IReceiptService.class).indexChanged(index);
    }

    @Override
    public void saveOrUpdateIndex() throws Exception {
        index = IndexUtil.readReceiptIndex();
        index.updateIndexEntry(indexEntry);
        IndexUtil.writeReceiptIndex(index);
    }

    @Override
    public void deleteEntry() throws Exception {
        index = IndexUtil.readReceiptIndex();
        index.removeIndexEntry(indexEntry);
        IndexUtil.writeReceiptIndex(index);
    }
}
