/*
 * Applies a single-entry change to the archive index of the entry's year. Each operation reads
 * that archive, updates or removes the entry, and writes it back, keeping the changed index in a
 * field. notifyChange sends that kept index, so it has to follow saveOrUpdateIndex or deleteEntry.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;

public class BordereauArchiveUpdate implements IBordereauIndexUpdater {

    private int year;
    private BordereauIndex index;
    private final BordereauEntry indexEntry;

    public BordereauArchiveUpdate(BordereauEntry indexEntry) {
        this.indexEntry = indexEntry;
        // The year is taken once at construction; every operation works on that year's archive.
        this.year = indexEntry.getYear();
    }

    @Override
    public void notifyChange() {
        Services.get(IBordereauService.class).archiveChanged(year, index);
    }

    @Override
    public void saveOrUpdateIndex() throws Exception {
        index = IndexUtil.readBordereauArchive(year);
        index.updateIndexEntry(indexEntry);
        IndexUtil.writeBordereauArchive(year, index);
    }

    @Override
    public void deleteEntry() throws Exception {
        index = IndexUtil.readBordereauArchive(year);
        index.removeIndexEntry(indexEntry);
        IndexUtil.writeBordereauArchive(year, index);
    }

}
