/*
 * Creates sendings for the selected export entries on a background thread. For each entry it
 * fetches the eVV from the customs service, builds a sending from it, sends an AZA request built
 * from a corrected copy, and then publishes the finished sending. Status messages and sendings
 * travel as EvvFetchingUpdate objects through process to EvvPm.handle on the event thread. A
 * failed eVV fetch cancels the whole run, while a failed AZA request only leaves that sending
 * without AL data. done always calls EvvPm.finishFetchingEvv first, which resets the dialog.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.pm;

import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.evv.FetchEvvJobErrorHandler;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.util.Check;

import java.util.List;

import javax.swing.SwingWorker;

public class EvvFetcher extends SwingWorker<Void, EvvFetchingUpdate> {

    private final EvvPm evvPm;

    private final List<EvvExportHandle> handles;

    public EvvFetcher(EvvPm evvPm, List<EvvExportHandle> handles) {
        this.evvPm = evvPm;
        this.handles = handles;
    }

    @Override
    protected void done() {
        evvPm.finishFetchingEvv();
        if (isCancelled()) {
            return;
        }
        try {
            get();
        }
        catch (Exception e) {
            Check.fail(e);
        }
    }

    @Override
    protected void process(List<EvvFetchingUpdate> chunks) {
        // Messages still queued after a cancel are dropped; published sendings are still handled.
        for (EvvFetchingUpdate update : chunks) {
            if (isCancelled() && update.getSendingEntry() == null) {
                continue;
            }
            evvPm.handle(update);
        }
    }

    @Override
    protected Void doInBackground() {
        // Entries are handled one after another in the order of the list; a cancel is noticed here
        // before the next entry starts.
        for (EvvExportHandle handle : handles) {
            if (isCancelled()) {
                return null;
            }
            createSending(handle);
        }
        return null;
    }

    private void createSending(EvvExportHandle handle) {
        EvvResponse evv = fetchEvv(handle);
        // fetchEvv returns null and cancels this worker when the service call fails, so this check
        // keeps the null response from being used below.
        if (isCancelled()) {
            return;
        }
        Sending sending = new SendingBuilder().create(evv.getResponse().getTaxationDecisionExport());
        sending.getState().setOperatingMode(evvPm.getMode());
        sending.getState().setEvvState(EVVState.complete);
        sending.addHistoryEntry("Created vom eVV");
        AzaResponse al = fetchEvv(handle, sending);
        handleAl(sending, al);
        if (isCancelled()) {
            return;
        }
        EvvFetchingUpdate result = new EvvFetchingUpdate();
        result.setSendingEntry(sending, evv, al);
        publish(result);
        String guid = Services.get(IConfigService.class).getGuid();
        // Reports the export with the fixed value 2 and a flag that is true only in production
        // mode; this runs on the worker thread after each published sending.
        CustomerManagementFacade.reportTransactionExport(guid, sending.getCustomsDeclarationNumber(), 2, evvPm.getMode() == OperatingMode.production);
    }

    private void handleAl(Sending sending, AzaResponse al) {
        // A null response means sendAza threw, and the sending then keeps the AL state and status
        // it was built with.
        if (al == null) {
            return;
        }
        sending.getState().setAlState(ALState.complete);
        if (al.getStatus() != null) {
            sending.getState().setStatus(al.getStatus().getStatus().intValue());
        }
    }

    private AzaResponse fetchEvv(EvvExportHandle handle, Sending sending) {
        message(Services.getText(4708) + " " + handle.getCustomsDeclarationNumber());
        // The correction code "3" and the cleared correction reason are set on the object returned
        // by getCopy, not on the sending that is published.
        Sending transfer = (Sending) sending.getCopy(null);
        transfer.getGoodsDeclaration().getCorrectionCode().setValue("3");
        transfer.getGoodsDeclaration().getCorrectionReason().clear();
        try {
            return Services.get(IEZVService.class).sendAza(transfer);
        }
        catch (Exception e) {
            // The failure is swallowed so that the sending built from the eVV is still published,
            // only without AL data.
            return null;
        }
    }

    private EvvResponse fetchEvv(EvvExportHandle handle) {
        message(Services.getText(4709) + " " + handle.getCustomsDeclarationNumber());
        try {
            return Services.get(IEZVService.class).getEvv(evvPm.getMode(),
                    evvPm.getTin(), handle.getCustomsDeclarationNumber(),
                    null, ReceiptDocumentType.vve);
        }
        catch (Exception e) {
            // The error is reported here, and cancel(false) makes createSending return and
            // doInBackground stop before the next entry; done then skips get() because the worker
            // counts as cancelled.
            new FetchEvvJobErrorHandler(false).handleError(e);
            // Abort process...
            cancel(false);
            return null;
        }
    }

    private void message(String text) {
        // Message-only updates let the status label show which customs declaration number is being
        // worked on.
        EvvFetchingUpdate update = new EvvFetchingUpdate();
        update.setMessage(text);
        publish(update);
    }
}
