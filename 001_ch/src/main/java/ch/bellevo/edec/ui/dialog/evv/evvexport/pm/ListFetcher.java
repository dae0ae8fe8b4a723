/*
 * Fetches the list of export eVV entries for the chosen date range in the background, leaving out
 * customs declaration numbers that already appear in the local sending index. The constructor
 * registers index and archive listeners and asks the index service to read the index and the
 * archive years; each listener call adds that index's numbers to sendings and releases the
 * semaphore. doInBackground waits on that semaphore, then queries the customs service range by
 * range for two roles, and process hands the published messages and rows to EvvPm.handle.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.pm;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.evv.FetchEvvJobErrorHandler;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.evv.Role;
import ch.bellevo.edec.service.index.IArchiveChangeListener;
import ch.bellevo.edec.service.index.IIndexChangeListener;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.disposable.Disposables;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;

import javax.swing.SwingWorker;

public class ListFetcher extends SwingWorker<Void, ListFetchingUpdate> {

    private final EvvPm evvPm;
    /**
     * Customs declaration numbers found in the local index and archive; entries with these numbers
     * are not listed.
     */
    private Set<String> sendings = new HashSet<String>();
    private Semaphore semaphore;
    /**
     * The two index listeners, released when the worker is done.
     */
    private final Disposables listeners = new Disposables();

    public ListFetcher(EvvPm evvPm) {
        this.evvPm = evvPm;
        listSendings();
    }

    private void listSendings() {
        // The archive is read from the year before the start year up to the end year, so a start
        // in year Y and an end in year Y+1 give the years Y-1, Y and Y+1.
        int fromYear = DateUtil.getYear(evvPm.getFromDate()) - 1;
        int toYear = DateUtil.getYear(evvPm.getToDate());
        Set<Integer> years = new HashSet<Integer>();
        for (int i = fromYear; i <= toYear; i++) {
            years.add(i);
        }
        // The expression equals minus the number of years, so the semaphore starts negative: with
        // three years it starts at -3, and the acquire in doInBackground blocks until addSendings
        // has released four times.
        int permits = 1 + (-1 - years.size());
        semaphore = new Semaphore(permits);
        listeners.add(getIndexService().add(new IArchiveChangeListener<IndexEntry, Index>() {

            @Override
            public void changed(int year, Index archivePart) {
                addSendings(archivePart);
            }

            @Override
            public void clear() {
                // ignore
            }

        }));

        listeners.add(getIndexService().add(new IIndexChangeListener<IndexEntry, Index>() {

            @Override
            public void clear() {
                // ignore
            }

            @Override
            public void changed(Index newIndex) {
                addSendings(newIndex);
            }
        }));

        getIndexService().readIndex();
        getIndexService().readArchive(years);
    }

    private IIndexService getIndexService() {
        return Services.get(IIndexService.class);
    }

    @Override
    protected void done() {
        // Runs on cancellation too, so the buttons are always restored and the listeners released.
        evvPm.finishFetchingList();
        listeners.dispose();
        if (isCancelled()) {
            return;
        }
        try {
            get();
        }
        catch (ExecutionException e) {
            Throwable cause = e.getCause();
            new FetchEvvJobErrorHandler(false).handleError(cause);
        }
        catch (Exception e) {
            Check.fail(e);
        }
    }

    @Override
    protected Void doInBackground() throws Exception {
        // Waits until the listeners have released enough permits, so the sendings set is filled
        // before any entry is filtered.
        semaphore.acquire();
        if (isCancelled()) {
            return null;
        }
        // getRanges splits the period with the argument 10; each range gets its own status message
        // and its own pair of service calls.
        List<DateUtil.DateRange> ranges = DateUtil.getRanges(evvPm.getFromDate(), evvPm.getToDate(), 10);
        for (DateUtil.DateRange current : ranges) {
            publish(current);
            Set<IEZVService.EvvListEntry> result = new HashSet<IEZVService.EvvListEntry>();
            // Both role queries fill the same set, so the rows of one range are published together
            // in one update.
            Services.get(IEZVService.class).getEvvListExport(evvPm.getMode(), evvPm.getTin(), current.start, current.end, false, Role.Zollanmelder,
                    result);
            Services.get(IEZVService.class).getEvvListExport(evvPm.getMode(), evvPm.getTin(), current.start, current.end, false, Role.Versender,
                    result);
            // A cancel during the service calls drops this range's results instead of publishing
            // them.
            if (isCancelled()) {
                return null;
            }
            publish(result);
        }
        return null;
    }

    private void publish(Set<IEZVService.EvvListEntry> entries) {
        List<EvvExportHandle> handles = new ArrayList<EvvExportHandle>();
        for (IEZVService.EvvListEntry handle : entries) {
            // Entries whose number is already in the local index are skipped; an update is
            // published even when no entry remains.
            if (!sendings.contains(handle.getCustomsDeclarationNumber())) {
                handles.add(createEvvHandle(handle));
            }
        }
        ListFetchingUpdate update = new ListFetchingUpdate();
        update.setEvvListEntries(handles);
        publish(update);
    }

    private EvvExportHandle createEvvHandle(IEZVService.EvvListEntry handle) {
        EvvExportHandle result = new EvvExportHandle();
        result.setDate(handle.getDate());
        result.setCustomsDeclarationNumber(handle.getCustomsDeclarationNumber());
        result.setConsignee(handle.getConsignee());
        return result;
    }

    private void publish(DateUtil.DateRange current) {
        ListFetchingUpdate update = new ListFetchingUpdate();
        update.setMessage(DateUtil.formatDate(current.start) + " - " + DateUtil.formatDate(current.end));
        publish(update);
    }

    private void addSendings(Index index) {
        for (IndexEntry current : index.getEntryList()) {
            if (!current.getCustomsDeclarationNumber().isInitialized()) {
                continue;
            }
            sendings.add(current.getCustomsDeclarationNumber().getValue());
        }
        // There is one release per listener call, whatever the index holds; this is what the
        // negative permit count in listSendings is measured against.
        semaphore.release();
    }

    @Override
    protected void process(List<ListFetchingUpdate> chunks) {
        // After a cancel, queued messages and rows are all dropped.
        if (isCancelled()) {
            return;
        }
        for (ListFetchingUpdate update : chunks) {
            evvPm.handle(update);
        }
    }
}
