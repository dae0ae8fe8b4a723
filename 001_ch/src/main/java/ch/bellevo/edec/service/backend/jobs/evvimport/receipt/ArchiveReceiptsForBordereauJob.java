/*
 * Archives every receipt that belongs to one bordereau, using the archiving steps of
 * AbstractArchiveReceiptsJob. Only the receipt selection is defined here.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.util.Check;

import java.util.HashSet;
import java.util.Set;

public class ArchiveReceiptsForBordereauJob extends AbstractArchiveReceiptsJob {

    private volatile BordereauEntry bordereauEntry;

    public ArchiveReceiptsForBordereauJob(BordereauEntry entry) {
        this.bordereauEntry = entry;
        Check.assertNotNull(entry);
    }


    /**
     * Collects the entries from the inherited index whose bordereau number equals this
     * bordereau's. Starred entries are skipped, so they stay in the index. The HashSet removes
     * entries that are equal.
     */
    @Override
    protected Set<ReceiptEntry> getReceiptsToArchive() {
        Set<ReceiptEntry> result = new HashSet<>();
        for (ReceiptEntry current : index.getEntryList()) {
            if (!current.getStar().getValue()) {
                if (current.getBordereauNumber().getValue().equals(bordereauEntry.getBordereauNumber().getValue())) {
                    result.add(current);
                }
            }
        }
        return result;
    }

}
