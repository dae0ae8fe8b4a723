/*
 * Downloads one status email for a declaration number and applies it to the matching sending.
 * doExecute polls the customer-management service, unmarshals the XML part as a
 * GoodsDeclarationsResponse and writes any PDF part to the sending's AL path straight away. The
 * returned change then adds a history entry and applies the first status block and the first
 * acceptance block, each only if present. Errors against the open sending are reported, while
 * those against a saved one are only logged silently.
 */
package ch.bellevo.edec.service.backend.jobs.edecmail;

import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationAcceptanceType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationStatusType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationsResponse;
import ch.bellevo.crm.ws.customer.v4.StatusEmailData;
import ch.bellevo.edec.model.sending.AzaStatusCodes;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;

public class PollStatusEmailJob extends SendingManipJobBase {

    private final String guid;
    private final String customsDeclarationNumber;

    public PollStatusEmailJob(String sendingId, String guid, String customsDeclarationNumber) {
        super(sendingId);
        this.guid = guid;
        this.customsDeclarationNumber = customsDeclarationNumber;
    }

    @Override
    protected boolean cancelExecute(Sending backgroundSending) throws Exception {
        return isSendingInConflict();
    }

    @Override
    protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
        StatusEmailData message = CustomerManagementFacade.pollStatusEmail(this.guid, this.customsDeclarationNumber);
        final GoodsDeclarationsResponse xml = DocumentUtil.unmarshall(GoodsDeclarationsResponse.class, message.getXmlMessage());
        // The PDF is written during doExecute itself, not inside the returned change; a write
        // error throws and no change is returned.
        handlePdf(message.getPdfMessage());

        return new ISendingManip(){

            @Override
            public void execute(Sending sending) {
                sending.addHistoryEntry("StatusEmail received");
                // Only index 0 of each list is used; further status or acceptance entries are
                // ignored.
                if (!xml.getGoodsDeclarationStatus().isEmpty()) {
                    handle(xml.getGoodsDeclarationStatus().get(0), sending);
                }

                // Handled after the status, so when both set the acceptance date, the acceptance
                // block's date and time win.
                if (!xml.getGoodsDeclarationAcceptance().isEmpty()) {
                    handle(xml.getGoodsDeclarationAcceptance().get(0), sending);
                }
            }
        };
    }

    private void handlePdf(byte[] pdf) throws IOException {
        // A status email without a PDF part leaves the AL file as it was.
        if (pdf == null) {
            return;
        }

        ByteArrayInputStream in = new ByteArrayInputStream(pdf);
        File file = SendingUtil.getAlPath(getSendingId(), false);
        FileUtil.copy(in, file);
    }

    private void handle(GoodsDeclarationStatusType status, Sending sending) {
        // The status is set first because the check below reads it back from the sending's state,
        // not from the XML.
        sending.setStatus(status.getStatus().intValue());

        // for status 211 the status timestamp is taken as acceptance date
        if (sending.getState().getStatus() == AzaStatusCodes.AZA_SELECTED) {
            Date acceptanceDate = DateUtil.getTimestamp(status.getStatusDate(), status.getStatusTime());
            sending.getAcceptanceDate().setValue(acceptanceDate, true);
        }
    }

    private void handle(GoodsDeclarationAcceptanceType accept, Sending sending) {
        sending.setCustomsDeclarationVersion(accept.getCustomsDeclarationVersion().longValue());
        // The timestamp combines the separate date and time fields of the acceptance block.
        Date acceptanceDate = DateUtil.getTimestamp(accept.getAcceptanceDate(), accept.getAcceptanceTime());
        sending.getAcceptanceDate().setValue(acceptanceDate, true);
    }

    @Override
    public String getMessage() {
        return Services.getText(813);
    }

    @Override
    protected void handleErrorForCurrentSending(Sending sending, Throwable e) {
        Services.get(ILoggingService.class).logAndReport(e, Services.getText(814));
    }

    @Override
    protected void handleErrorForSavedSending(String sendingId, Throwable e) {
        Services.get(ILoggingService.class).logSilent(e, "Error retrieving StatusEmail");
    }

    @Override
    public boolean locksActions() {
        return false;
    }

}
