/*
 * Archives a batch of bordereaux in one pass. For each entry the stored info is flagged as
 * archived, then the entry is moved from the in-memory current index to the in-memory archive
 * index of its year. Archive indexes are read on first use and cached per year, so each year is
 * read once and written once at the end of execute, together with the current index. A failure on
 * a single entry is collected instead of stopping the batch. done notifies the bordereau service
 * of every changed index and logs the first collected exception together with the failure count.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;
import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArchiveMultipleBordereauxJob extends BackendJobBase {

    private List<BordereauEntry> entries;

    protected volatile BordereauIndex index;
    /**
     * Cache from year to archive index, filled by getArchive; entries from 2022, 2023 and 2022
     * load two archives.
     */
    private volatile Map<Integer, BordereauIndex> archives = new HashMap<>();
    private volatile Set<BordereauEntry> bordereauxToArchive = new HashSet<>();
    /**
     * Failures from reading or saving single bordereau infos, filled by archiveBordereauEntry.
     */
    private List<Exception> exceptions = new ArrayList<>();

    public ArchiveMultipleBordereauxJob(List<BordereauEntry> entries) {
        super(IConfigService.Module.moduleImport);
        Check.assertNotNull(entries);

        this.entries = entries;
    }

    @Override
    public void done() {
        // For an empty batch execute wrote nothing, so no change notifications are sent.
        if (! entries.isEmpty()) {
            Services.get(IBordereauService.class).indexChanged(index);
            for (Map.Entry<Integer, BordereauIndex> archive : archives.entrySet()) {
                Services.get(IBordereauService.class).archiveChanged(archive.getKey(), archive.getValue());
            }
        }
        if (! exceptions.isEmpty()) {
            // Only the first exception is logged, prefixed with the count; three failed entries
            // give a prefix starting with "3 ".
            log(exceptions.get(0), exceptions.size() + " " + Services.getText(600) + ":");
        }
    }

    @Override
    public String getMessage() {
        return Services.getText(1424);
    }

    @Override
    public void execute() throws Exception {
        // The current index is read before the empty check, so it is loaded even for an empty
        // batch.
        index = IndexUtil.readBordereauIndex();
        if (entries.isEmpty()) { return; }

        for (BordereauEntry current : entries) {
            archiveBordereauEntry(current);
        }

        // Writing starts only after every entry has been processed. Exceptions from getArchive or
        // from these writes leave execute, unlike per-entry info errors.
        IndexUtil.writeBordereauIndex(index);
        for (Map.Entry<Integer, BordereauIndex> archive : archives.entrySet()) {
            IndexUtil.writeBordereauArchive(archive.getKey(), archive.getValue());
        }
    }

    private void archiveBordereauEntry(BordereauEntry current) throws Exception {
        // If reading or saving the info fails, the exception is recorded and the entry stays in
        // the current index; the move below runs only after a successful save.
        try {
            BordereauInfo bordereau = readBordereauInfo(current);
            bordereau.getArchive().setValue(true);
            saveBordereauInfo(bordereau);
        } catch (Exception e) {
            exceptions.add(e);
            return;
        }
        index.removeIndexEntry(current);
        getArchive(current.getYear()).updateIndexEntry(current);
    }


    /**
     * Returns the cached archive for the year, reading and caching it on first request.
     */
    public BordereauIndex getArchive(int year) throws Exception {
        BordereauIndex result = archives.get(year);
        if (result == null) {
            result = IndexUtil.readBordereauArchive(year);
            archives.put(year, result);
        }
        return result;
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
