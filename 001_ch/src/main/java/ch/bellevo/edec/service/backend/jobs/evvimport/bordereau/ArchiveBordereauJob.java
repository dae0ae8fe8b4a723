/*
 * Moves one bordereau from the current index into the archive index of its year, then flags the
 * stored bordereau info as archived. execute creates both updaters, removes the entry from the
 * current index, adds it to the year's archive and saves the flag, in that order. done tells
 * listeners about both changed indexes through the updaters, so execute must have run first.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;

public class ArchiveBordereauJob extends BackendJobBase {

    private final BordereauEntry indexEntry;

    private volatile IBordereauIndexUpdater bordereauIndexUpdater;
    private volatile IBordereauIndexUpdater archiveUpdater;


    public ArchiveBordereauJob(BordereauEntry indexEntry) {
        super(IConfigService.Module.moduleImport);
        this.indexEntry = indexEntry;
        // The check runs after the assignment, so a null entry makes construction fail.
        Check.assertNotNull(indexEntry);
    }

    @Override
    public void done() {
        // Both updaters are assigned only in execute; done reuses the indexes they read and wrote
        // there.
        bordereauIndexUpdater.notifyChange();
        archiveUpdater.notifyChange();
    }

    @Override
    public String getMessage() {
        return Services.getText(1425);
    }

    @Override
    public void execute() throws Exception {
        bordereauIndexUpdater = new BordereauIndexUpdate(indexEntry);
        // The entry is written out of the current index before the archive index is updated and
        // before the info's archive flag is set.
        bordereauIndexUpdater.deleteEntry();
        archiveUpdater = new BordereauArchiveUpdate(indexEntry);
        archiveUpdater.saveOrUpdateIndex();

        BordereauInfo bordereau = readBordereauInfo(indexEntry);
        bordereau.getArchive().setValue(true);
        saveBordereauInfo(bordereau);
    }

    @Override
    public boolean needsLocking() {
        return true;
    }

    @Override
    public boolean locksActions() {
        return false;
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(861));
    }

}
