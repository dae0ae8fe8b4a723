/*
 * Keeps one receipt entry in the archive index of the entry's year. Each save or delete reads that
 * year's archive, changes the entry and writes it back. notifyChange then passes the archive
 * loaded by the last of these calls to the receipt service.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.index.receipt.IReceiptService;

public class ReceiptArchiveUpdate implements IReceiptIndexUpdater {

    private int year;
    /**
     * Null until saveOrUpdateIndex or deleteEntry has run.
     */
    private ReceiptIndex index;
    private final ReceiptEntry indexEntry;

    public ReceiptArchiveUpdate(ReceiptEntry indexEntry) {
        this.indexEntry = indexEntry;
        this.year = indexEntry.getYear();
    }

    @Override
    public void notifyChange() {
        Services.get(IReceiptService.class).archiveChanged(year, index);
    }

    @Override
    public void saveOrUpdateIndex() throws Exception {
        index = IndexUtil.readReceiptArchive(year);
        index.updateIndexEntry(indexEntry);
        IndexUtil.writeReceiptArchive(year, index);
    }

    @Override
    public void deleteEntry() throws Exception {
        index = IndexUtil.readReceiptArchive(year);
        index.removeIndexEntry(indexEntry);
        IndexUtil.writeReceiptArchive(year, index);

    }
}
