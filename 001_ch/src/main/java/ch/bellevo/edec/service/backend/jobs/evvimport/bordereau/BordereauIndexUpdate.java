/*
 * Applies a single-entry change to the current bordereau index. Each operation reads the index,
 * updates or removes the entry, and writes it back. The changed index is kept so notifyChange can
 * pass it to the bordereau service.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;
import ch.bellevo.edec.util.Check;

public class BordereauIndexUpdate implements IBordereauIndexUpdater {

    private volatile BordereauIndex index;
    private volatile BordereauEntry indexEntry;

    public BordereauIndexUpdate(BordereauEntry indexEntry) {
        this.indexEntry = indexEntry;
    }

    @Override
    public void notifyChange() {
        // Before either operation has run, index is null, and the check fails here instead of
        // sending null to the service.
        Check.assertNotNull(index);
        Services.get(IBordereauService.class).indexChanged(index);
    }

    @Override
    public void saveOrUpdateIndex() throws Exception {
        index = IndexUtil.readBordereauIndex();
        index.updateIndexEntry(indexEntry);
        IndexUtil.writeBordereauIndex(index);
    }

    @Override
    public void deleteEntry() throws Exception {
        index = IndexUtil.readBordereauIndex();
        index.removeIndexEntry(indexEntry);
        IndexUtil.writeBordereauIndex(index);
    }

}
