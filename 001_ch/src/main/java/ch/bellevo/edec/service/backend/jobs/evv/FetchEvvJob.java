/*
 * Fetches the eVV receipt of one sending from the customs service, stores it on disk and records
 * the outcome on the sending. doExecute() makes the remote call and the disk write, then returns
 * an ISendingManip holding the state changes. done() queues archiving when the auto-archive option
 * is set. The job can be interrupted, and it is cancelled when the sending is in conflict.
 */
package ch.bellevo.edec.service.backend.jobs.evv;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.MoveSendingToArchiveJob;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.util.Check;

public class FetchEvvJob extends SendingManipJobBase {

   private final OperatingMode mode;
   private final String customsDeclarationNumber;
   private final FetchEvvJobErrorHandler errorHandler;

   public FetchEvvJob(OperatingMode mode, String sendingId, String customsDeclarationNumber, boolean silent) {
      super(sendingId);
      Check.assertNotNull(mode);
      Check.assertNotNull(customsDeclarationNumber);
      errorHandler = new FetchEvvJobErrorHandler(silent);
      this.mode = mode;
      this.customsDeclarationNumber = customsDeclarationNumber;
   }

   @Override
   public void done() {
      super.done();
      if (isJobWasCanceled()) {
         return;
      }
      // auto-archive
      if (Services.get(IConfigService.class).getOptionInfo().getEvvInfo().getAutoArchive().getValue()) {
         Services.get(IBackendService.class).jam(new MoveSendingToArchiveJob(getSendingId()));
      }
   }

   @Override
   public boolean isInterruptible() {
      return true;
   }

   @Override
   protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
      StringNode tinNode = backgroundSending.getGoodsDeclaration().getDeclarant().getTin();
      String tin;
      // The declarant TIN stored on the sending is used first; the configured export
      // identification is only a fallback when that node is missing or not initialized.
      if (tinNode != null && tinNode.isInitialized()) {
         tin = tinNode.getValue();
      } else {
         tin = Services.get(IConfigService.class).getEdecExportIdentification();
      }
      final EvvResponse evv = Services.get(IEZVService.class).getEvv(mode, tin, customsDeclarationNumber, null,
            ReceiptDocumentType.vve);
      // The check comes after the remote call, so an interrupted job throws before anything is
      // written to disk or changed on the sending.
      if (Thread.currentThread().isInterrupted()) {
         throw new InterruptedException();
      }
      // Saving happens before the manip is built, so the manip only copies the resulting validity
      // flag and response data into the sending.
      final boolean evvValid = saveEvvToDisk(getSendingId(), evv);
      return new ISendingManip() {

         @Override
         public void execute(Sending sending) {
            sending.addHistoryEntry("eVV fetched");
            sending.getState().setEvvState(EVVState.complete);
            sending.getState().setEvvValid(evvValid);
            sending.getAcceptanceDate().setValue(getAcceptanceDate(evv.getResponse()), true);
         }
      };
   }

   @Override
   public String getMessage() {
      // The message is the shared text followed directly by the customs declaration number, with
      // no separator added.
      return Services.getText(819) + customsDeclarationNumber;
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
   protected boolean cancelExecute(Sending backgroundSending) throws Exception {
      return isSendingInConflict();
   }

   @Override
   protected void handleErrorForCurrentSending(Sending sending, Throwable e) {
      // Both error paths use the same handler, so the outcome depends only on the silent flag and
      // the type of the error.
      errorHandler.handleError(e);
   }

   @Override
   protected void handleErrorForSavedSending(String sendingId, Throwable e) {
      errorHandler.handleError(e);
   }
}
