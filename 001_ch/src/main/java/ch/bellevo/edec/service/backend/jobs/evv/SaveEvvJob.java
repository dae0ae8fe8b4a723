/*
 * Stores an eVV response that the caller already holds for one sending and records it on the
 * sending, without contacting the customs service. doExecute() writes the response to disk and
 * returns an ISendingManip with the state changes. done() queues archiving when the auto-archive
 * option is on. Failures are only logged and are never passed to FetchEvvJobErrorHandler.
 */
package ch.bellevo.edec.service.backend.jobs.evv;

import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.MoveSendingToArchiveJob;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.util.Check;

public class SaveEvvJob extends SendingManipJobBase {

   private final String customsDeclarationNumber;
   private final EvvResponse evvResponse;

   public SaveEvvJob(String sendingId, String customsDeclarationNumber, EvvResponse evvResponse) {
      super(sendingId);
      Check.assertNotNull(customsDeclarationNumber);
      // Both values are required at construction, because getMessage() and doExecute() use them
      // without null checks.
      Check.assertNotNull(evvResponse);
      this.customsDeclarationNumber = customsDeclarationNumber;
      this.evvResponse = evvResponse;
   }

   @Override
   public void done() {
      super.done();
      if (isJobWasCanceled()) {
         return;
      }
      // auto-archive
      if (Services.get(IConfigService.class).getOptionInfo().getEvvInfo().getAutoArchive().getValue()) {
         // FetchEvvJob hands its archive job to jam, while this job queues it with put.
         Services.get(IBackendService.class).put(new MoveSendingToArchiveJob(getSendingId()), true);
      }
   }

   @Override
   protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
      // The validity flag comes from saving the response and is copied into the sending state by
      // the manip.
      final boolean evvValid = saveEvvToDisk(getSendingId(), evvResponse);
      return new ISendingManip() {

         @Override
         public void execute(Sending sending) {
            sending.addHistoryEntry("eVV fetched");
            sending.getState().setEvvState(EVVState.complete);
            sending.getState().setEvvValid(evvValid);
            sending.getAcceptanceDate().setValue(getAcceptanceDate(evvResponse.getResponse()), true);
         }
      };
   }

   @Override
   public String getMessage() {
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
      // Errors for the open sending take the same path as errors for a saved one, so both end in a
      // single log call with the same text.
      handleErrorForSavedSending(sending.getSendingId(), e);
   }

   @Override
   protected void handleErrorForSavedSending(String sendingId, Throwable e) {
      log(e, Services.getText(880));
   }
}
