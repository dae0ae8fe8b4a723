/*
 * Asks the customs service for the eVVs issued to this export identification and queues a
 * FetchEvvJob for each listed declaration that matches a sending in the cached index. execute()
 * maps index entries by customs declaration number. It then queries the service over date ranges
 * reaching back to the oldest index entry, collecting the results into a shared set. done()
 * matches each result against the map and reports unmatched declarations together.
 */
package ch.bellevo.edec.service.backend.jobs.evv;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.evv.Role;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FetchEvvListJob extends BackendJobBase {

   private Map<String, IndexEntry> entryIndex = new HashMap<String, IndexEntry>();
   /**
    * A HashSet, so entries that are equal under EvvListEntry's equals are held only once, even
    * when several date ranges return them.
    */
   private Set<IEZVService.EvvListEntry> list = new HashSet<IEZVService.EvvListEntry>();
   private OperatingMode mode;
   private String tin;
   private FetchEvvJobErrorHandler errorHandler;
   /**
    * Passed on to each queued FetchEvvJob, so single fetches report errors in the same mode as
    * this job.
    */
   private final boolean silent;
   private Index index;

   public FetchEvvListJob(boolean silent) {
      super(IConfigService.Module.moduleExport);
      this.silent = silent;
      errorHandler = new FetchEvvJobErrorHandler(silent);
      mode = Services.get(IConfigService.class).getOperatingModeForActiveModule();
      tin = Services.get(IConfigService.class).getEdecExportIdentification();
      Check.assertFalse(tin.isEmpty(), Services.getText(815));
      index = Services.get(IIndexService.class).getCachedIndex();
   }

   @Override
   public void done() {
      StringBuilder errors = new StringBuilder();
      for (IEZVService.EvvListEntry listEntry : list) {
         putFetchEvvJob(mode, listEntry, errors);
      }
      // All unmatched declarations go out in one report, one per line; nothing is reported when
      // every entry matched.
      if (!errors.toString().isEmpty()) {
         Services.get(ILoggingService.class).logAndReport(Services.getText(816), errors.toString());
      }
   }

   @Override
   public void execute() throws Exception {
      if (index == null) {
         Services.get(ILoggingService.class).logSilent("Index not yet cached when fetching eVV");
         return;
      }
      addIndexEntriesToMap(index);
      Date oldestDate = computeOldestIndexEntry(index);
      // The span from oldestDate to now is broken into the ranges DateUtil.getRanges returns, and
      // each range is queried separately into the same list.
      List<DateUtil.DateRange> ranges = DateUtil.getRanges(oldestDate, new Date(), 10);
      for (DateUtil.DateRange range : ranges) {
         Services.get(IEZVService.class).getEvvListExport(mode, tin, range.start, range.end, true, Role.Zollanmelder,
               list);
      }
   }

   private void putFetchEvvJob(OperatingMode mode, IEZVService.EvvListEntry listEntry, StringBuilder errors) {
      IndexEntry indexEntry = entryIndex.get(listEntry.getCustomsDeclarationNumber());
      // An eVV whose declaration is not in the local index cannot be tied to a sending, so it
      // becomes an error line instead of a job.
      if (indexEntry == null) {
         errors.append(Services.getText(817) + listEntry.getCustomsDeclarationNumber() + " ("
               + DateUtil.formatDate(listEntry.getDate()) + ")");
         errors.append("\n");
         return;
      }
      // Unlike FetchAllEvvJob, no state check is made here; every listed declaration with a
      // matching sending gets a fetch job.
      Services.get(IBackendService.class).put(
            new FetchEvvJob(mode, indexEntry.getSendingId(), listEntry.getCustomsDeclarationNumber(), silent));
   }

   private void addIndexEntriesToMap(Index index) {
      for (IndexEntry current : index.getEntryList()) {
         // Keyed by the number's value; when two entries share a number, the later one in the list
         // replaces the earlier one.
         entryIndex.put(current.getCustomsDeclarationNumber().getValue(), current);
      }
   }

   private Date computeOldestIndexEntry(Index index) throws Exception {
      // look back at least 5 days
      long oldest = new Date().getTime() - 432000000L;
      for (IndexEntry current : index.getEntryList()) {
         oldest = Math.min(oldest, current.getCreationDate().getValue().getTime());
      }
      return new Date(oldest);
   }

   @Override
   public String getMessage() {
      return Services.getText(818);
   }

   @Override
   public boolean needsLocking() {
      return false;
   }

   @Override
   public boolean locksActions() {
      return false;
   }

   @Override
   public void handleError(Throwable e) {
      errorHandler.handleError(e);
   }
}
