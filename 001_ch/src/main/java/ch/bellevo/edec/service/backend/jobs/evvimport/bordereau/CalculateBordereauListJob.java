/*
 * Reduces a list of bordereaux reported by the remote service to those not yet stored locally,
 * then schedules fetching them. execute collects the bordereau numbers held in the current index
 * and in the archive indexes of the years in years. It then keeps each source entry whose number
 * string is not among them. done switches the GUI to the bordereau import tab when anything is new
 * and queues one FetchBordereauJob per new entry. It finally queues a CreateImportSendingJob, even
 * when nothing was new. Errors go to FetchBordereauErrorHandler, which only logs quietly in silent
 * mode.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.CreateImportSendingJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class CalculateBordereauListJob extends BackendJobBase {

    private volatile FetchBordereauErrorHandler errorHandler;
    private volatile String spediteurNumber;

    private final OperatingMode mode;
    private final List<IEZVService.BordereauListEntry> bordereauSourceList;
    /**
     * Filled by execute with the entries still to fetch, read by done.
     */
    private final List<IEZVService.BordereauListEntry> bordereauTargetList = new ArrayList<>();

    /**
     * Computed once at construction from the current date and 2; only the archives of these years
     * are searched, so a number held only in an older archive does not count as existing.
     */
    private final List<Integer> years = DateUtil.getYearsBackFrom(new Date(), 2);
    private final boolean silent;

    public CalculateBordereauListJob(ArrayList<IEZVService.BordereauListEntry> bordereauList,
            String spediteurNumber, OperatingMode mode, boolean silent) {
        super(IConfigService.Module.moduleImport);
        bordereauSourceList = bordereauList;
        this.spediteurNumber = spediteurNumber;
        this.mode = mode;
        this.silent = silent;
        errorHandler = new FetchBordereauErrorHandler(silent);
    }

    @Override
    public void done() {
        // The tab switch happens only when at least one bordereau is to be fetched.
        if (!bordereauTargetList.isEmpty()) {
            Services.get(IGuiService.class).selectImportTab(GuiService.ImportTab.bordereau, null);
        }
        for (IEZVService.BordereauListEntry current : bordereauTargetList) {
            Services.get(IBackendService.class).put(
                    new FetchBordereauJob(spediteurNumber, mode, current, silent),
                    true);
        }
        // Put after all fetch jobs and regardless of how many there were.
        Services.get(IBackendService.class).put(new CreateImportSendingJob(spediteurNumber, mode, silent), true);
    }

    @Override
    public void execute() throws Exception {
        // A set of stored number strings, so a number present both in the index and in an archive
        // is counted once.
        HashSet<String> existing = new HashSet<>();

        BordereauIndex index = IndexUtil.readBordereauIndex();
        addExisting(index, existing);

        for (Integer current : years) {
            addExisting(IndexUtil.readBordereauArchive(current), existing);
        }

        for (IEZVService.BordereauListEntry current : bordereauSourceList) {
            // Matching is by string: the remote entry's getBordereauNumberStr is compared with
            // getBordereauNumber().getValue() of stored entries, so both must use the same
            // formatting.
            if (existing.contains(current.getBordereauNumberStr())) {
                continue;
            }
            bordereauTargetList.add(current);
        }
    }

    private void addExisting(BordereauIndex index, HashSet<String> existing) {
        for (BordereauEntry current : index.getEntryList()) {
            existing.add(current.getBordereauNumber().getValue());
        }
    }

    @Override
    public String getMessage() {
        return Services.getText(1430);
    }

    @Override
    public boolean needsLocking() {
        return true;
    }

    @Override
    public boolean locksActions() {
        return true;
    }

    @Override
    public void handleError(Throwable e) {
        errorHandler.handleError(e);
    }

}
