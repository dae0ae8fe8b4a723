/*
 * Finds sendings in the cached index that still need an eVV and queues one FetchEvvJob for each of
 * them. execute() only filters the index into indexEntryList, and done() turns that list into
 * jobs, so done() relies on execute() having run first on the same instance. Errors go to a
 * FetchEvvJobErrorHandler built with the caller's silent flag.
 */
package ch.bellevo.edec.service.backend.jobs.evv;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FetchAllEvvJob extends BackendJobBase {

   /**
    * Filled by execute() and read by done(); it stays empty when no index was cached, and done()
    * then queues nothing.
    */
   private List<IndexEntry> indexEntryList = new ArrayList<IndexEntry>();
   private String tin;
   private FetchEvvJobErrorHandler errorHandler;
   private Index index;

   public FetchAllEvvJob(boolean silent) {
      super(IConfigService.Module.moduleExport);
      errorHandler = new FetchEvvJobErrorHandler(silent);
      tin = Services.get(IConfigService.class).getEdecExportIdentification();
      // Construction fails when the configured export identification is empty.
      Check.assertFalse(tin.isEmpty(), Services.getText(815));
      index = Services.get(IIndexService.class).getCachedIndex();
   }

   @Override
   public void done() {
      for (IndexEntry current : indexEntryList) {
         // Each job is created with silent set to true whatever this job's own flag is, so a
         // failed single fetch is only logged.
         FetchEvvJob job = new FetchEvvJob(current.getOperatingModeValue(), current.getSendingId(),
               current.getCustomsDeclarationNumber().getValue(), true);
         Services.get(IBackendService.class).put(job, true);
      }
   }

   @Override
   public void execute() throws Exception {
      if (index == null) {
         Services.get(ILoggingService.class).logSilent("Index not yet cached when fetching eVV");
         return;
      }
      // Entries transmitted after this cut-off, which DateUtil.getDateOffset derives from now with
      // an offset of -2, count as too recent and are skipped.
      Date cutOffDate = DateUtil.getDateOffset(new Date(), -2);
      for (IndexEntry current : index.getEntryList()) {
         // An entry is kept only when all of these hold: a customs declaration number is set, the
         // state has an AL but no eVV yet, the mode is production, and the transmission date is
         // either unset or not after the cut-off. An entry with no transmission date therefore
         // qualifies.
         if (!current.getCustomsDeclarationNumber().isInitialized()
               || !current.getState().hasAl()
               || current.getState().hasEvv()
               || current.getOperatingModeValue() != OperatingMode.production
               || (current.getTransmissionDate().isInitialized() && current.getTransmissionDate().getValue().after(
                     cutOffDate))) {
            continue;
         }
         indexEntryList.add(current);
      }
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
