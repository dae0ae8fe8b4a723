/*
 * Collects refund rows on a SwingWorker thread. For each calendar year from the from year to the
 * to year, it passes itself as the handler to SendingUtil.handleSendingsOfOneYear. handle(File...)
 * turns each file into a Sending and keeps it if it passes the date, EVV-file and consignor
 * checks. Each kept sending is published as a RefundSendingHandle, and process() hands the batches
 * to pm.publish on the event thread.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.pm;

import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.service.backend.jobs.ISendingHandler;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.List;

import javax.swing.SwingWorker;

import org.w3c.dom.Document;

public class RefundListFetcher extends SwingWorker<Void, RefundSendingHandle> implements ISendingHandler {

    private final Date to;
    private final Date from;
    private final Consignor consignor;
    private final RefundPm pm;

    public RefundListFetcher(RefundPm pm, Date from, Date to, Consignor consignor) {
        this.pm = pm;
        this.from = from;
        this.to = to;
        // handle() reads the consignor's name for every sending, so a null consignor is rejected
        // here.
        Check.assertNotNull(consignor);
        this.consignor = consignor;
        // This control stays disabled until done() re-enables it together with the export button.
        pm.getListSendings().setEnabled(false);
    }

    @Override
    protected void done() {
        try {
            get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        pm.getListSendings().setEnabled(true);
        pm.getExportButton().setEnabled(true);
    }

    @Override
    protected Void doInBackground() throws Exception {
        addAllEvvsToList();
        return null;
    }

    private void addAllEvvsToList() {
        // Years are walked inclusively, so a range spanning three calendar years visits all three;
        // the exact bounds are checked per sending in handle(Sending).
        for (int year = DateUtil.getYear(from); year <= DateUtil.getYear(to); year++) {
            SendingUtil.handleSendingsOfOneYear(this, year);
        }
    }

    @Override
    protected void process(List<RefundSendingHandle> chunks) {
        if (isCancelled()) {
            return;
        }
        pm.publish(chunks);
    }

    @Override
    public void handle(File dir, File path, String yearPart, String sendingPart) {
        try {
            Sending sending = new XMLReader().read(new FileInputStream(path), Sending.class);
            // The id is built from the folder parts because getEvvPath below locates the EVV file
            // by it.
            sending.setSendingId(yearPart + '-' + sendingPart);
            handle(sending);
        } catch (Exception e) {
            Check.fail(e);
        }
    }

    private void handle(Sending sending) throws Exception {
        Date date = sending.getAcceptanceDate().getValue();
        if (date == null) {
            return;
        }
        // before and after are strict, so a sending accepted exactly at from or to is kept.
        if (date.before(from) || date.after(to)) {
            return;
        }

        File evvPath = SendingUtil.getEvvPath(sending.getSendingId(), true);
        if (!evvPath.exists()) {
            return;
        }
        Document evvDoc = DocumentUtil.readXmlDoc(evvPath);

        System.out.println(consignor.isEnabled());
        System.out.println(consignor.getId().isEnabled());
        System.out.println(consignor.getId().isInitialized());
        System.out.println(consignor.getName().isEnabled());
        System.out.println(consignor.getName().isInitialized());
        System.out.println();
        // An uninitialized consignor name means no consignor filter, so every EVV in the date
        // range is published.
        if (!consignor.getName().isInitialized()) {
            publish(new RefundSendingHandle(new EvvDocWrapper(evvDoc), date));
        }
        else {
            if (consignor.getName().getValue().equals(sending.getGoodsDeclaration().getConsignor().getName().getValue())) {
                publish(new RefundSendingHandle(new EvvDocWrapper(evvDoc), date));
            }
        }
    }
}
