/*
 * Drives a receipt import dialog by owning its date pickers, account combo box, two buttons,
 * status label, progress bar and the ReceiptListPm table. The list button checks the range and
 * account, clears the table and starts a ListFetcher; the updates it sends back through
 * handle(ListFetchingUpdate) fill the table. The create button starts a ReceiptFetcher on a copy
 * of the rows, and each handle(ReceiptFetchingUpdate) that carries a response queues an
 * AddReceiptJob and removes that row. While a worker runs, its button cancels it, and
 * finishFetchingList or finishFetchingEvv resets the buttons and clears the worker.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.pm;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.AddReceiptJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.DateUtil;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class ReceiptPm implements IPm {

    private ReceiptListPm listPm;

    private JDateChooser from;

    private JDateChooser to;

    private JComboBox<String> zazAccount;

    private JButton fetchingListButton;

    private JButton createSendingsButton;

    private JLabel statusLabel;

    private Component progressBar;

    private final OperatingMode mode;

    private final String importID;

    /**
     * Holds the running list worker and is null when none is running; the button handler reads
     * this to choose between cancel and start. It is volatile so a write on one thread is visible
     * to others.
     */
    private volatile ListFetcher listFetchWorker;

    /**
     * Same role as listFetchWorker, but for the worker that creates sendings.
     */
    private volatile ReceiptFetcher evvFetchWorker;

    /**
     * Maps a key of the form "number-date" to the receipt entry reported for a newly created
     * import sending; reads and writes go through synchronized methods.
     */
    private volatile Map<String, ReceiptEntry> createdImportSendings = new HashMap<>();

    public ReceiptPm(OperatingMode mode, String importID) {
        this.mode = mode;
        this.importID = importID;
        listPm = new ReceiptListPm();
        from = new JDateChooser();
        to = new JDateChooser();
        // The account combo box is filled once, from the configured account numbers, when the
        // model is built.
        List<String> accNbrList = Services.get(IConfigService.class).getAccountNumbers();
        zazAccount = new JComboBox<>(accNbrList.toArray(new String[accNbrList.size()]));
        fetchingListButton = new JButton(Services.getText(4906));
        createSendingsButton = new JButton(Services.getText(4907));
        progressBar = createProgressBar();

        statusLabel = new JLabel();
        // Status label and progress bar start hidden, and setStatusInfo shows them.
        hideStatusInfo();

        addButtonListenerse();
    }

    /**
     * Each button works as a toggle: a click while its worker field is set cancels that worker;
     * otherwise it starts a new run.
     */
    private void addButtonListenerse() {
        fetchingListButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                if (listFetchWorker != null) {
                    listFetchWorker.cancel(true);
                } else {
                    fetchList();
                }
            }
        });
        createSendingsButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                if (evvFetchWorker != null) {
                    evvFetchWorker.cancel(true);
                } else {
                    fetchEvv();
                }
            }
        });
    }

    private void fetchEvv() {
        startFetchingEvv();
        // The worker gets a snapshot because updateSendingCreated removes rows from the live list
        // while the worker may still be going through it.
        List<ReceiptImportHandle> handles = new ArrayList<>(getListPm().getList()); // clone the list
        evvFetchWorker = new ReceiptFetcher(this, handles);
        evvFetchWorker.execute();
    }

    private void fetchList() {
        // Fetching starts only when both dates are set in order and an account is chosen;
        // otherwise the user sees a warning and the table is left as it is.
        if (rangeValid() && zazAccountValidate()) {
            // Old rows are cleared first, so the table shows only the results of this run.
            listPm.clear();
            startFetchingList();
            listFetchWorker = new ListFetcher(this);
            setStatusInfo(Services.getText(865));
            listFetchWorker.execute();
        } else {
            DialogUtil.showWarningDialog(Services.getText(4706), Services.getText(4707));
        }
    }

    private boolean zazAccountValidate() {
        String account = getSelectedZazAccount();
        if (account == null || account.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Both dates are normalized before comparing, and equal dates pass; for example, from and to
     * on the same day form a valid one-day range.
     */
    private boolean rangeValid() {
        if (getFromDate() == null) {
            return false;
        }
        if (getToDate() == null) {
            return false;
        }
        return getFromDate().compareTo(getToDate()) <= 0;
    }

    public Date getFromDate() {
        if (from.getDate() == null) {
            return null;
        }
        return DateUtil.getNormalizedDate(from.getDate());
    }

    public Date getToDate() {
        if (to.getDate() == null) {
            return null;
        }
        return DateUtil.getNormalizedDate(to.getDate());
    }

    public String getSelectedZazAccount() {
        return (String) zazAccount.getSelectedItem();
    }

    public Component getFrom() {
        return from;
    }

    public Component getTo() {
        return to;
    }

    public Component getZazAccount() {
        return zazAccount;
    }

    public Component getFetchingListButton() {
        return fetchingListButton;
    }

    public Component getCreateSendingsButton() {
        return createSendingsButton;
    }

    public ReceiptListPm getListPm() {
        return listPm;
    }

    public OperatingMode getMode() {
        return mode;
    }

    private JProgressBar createProgressBar() {
        JProgressBar result = new JProgressBar();
        result.setIndeterminate(true);
        return result;
    }

    public void hideStatusInfo() {
        statusLabel.setVisible(false);
        progressBar.setVisible(false);
    }

    public void setStatusInfo(String txt) {
        // Wrapping the text in html tags lets the label lay out a long message on more than one
        // line.
        this.statusLabel.setText("<html>" + txt +"</html>");
        statusLabel.setVisible(true);
        progressBar.setVisible(true);
    }

    public JLabel getStatusLabel() {
        return statusLabel;
    }

    public Component getProgressBar() {
        return progressBar;
    }

    /**
     * Clearing the worker field here is what lets the next click start a new run instead of
     * cancelling.
     */
    public void finishFetchingEvv() {
        evvFetchWorker = null;
        createSendingsButton.setText(Services.getText(4907));
        fetchingListButton.setEnabled(true);
        hideStatusInfo();
    }

    /**
     * The list button stays disabled while sendings are created, and the create button is
     * relabelled to show it now cancels.
     */
    private void startFetchingEvv() {
        fetchingListButton.setEnabled(false);
        createSendingsButton.setText(Services.getText(208));
    }

    /**
     * Counterpart of finishFetchingEvv: it frees the list button for a new fetch and enables the
     * create button again.
     */
    public void finishFetchingList() {
        listFetchWorker = null;
        fetchingListButton.setText(Services.getText(4906));
        createSendingsButton.setEnabled(true);
        hideStatusInfo();
    }

    private void startFetchingList() {
        fetchingListButton.setText(Services.getText(208));
        createSendingsButton.setEnabled(false);
    }

    /**
     * A single update may carry a status message, a response, or both, and each part is handled on
     * its own.
     */
    public void handle(ReceiptFetchingUpdate update) {
        if (update.getMessage() != null) {
            setStatusInfo(update.getMessage());
        }
        if (update.getResponse() != null) {
            addReceipt(update);
        }
    }

    /**
     * When the update has no entry, it falls back to the one recorded by
     * reportNewlyCreatedImportSending; the backend job is queued before the row leaves the table.
     */
    private void addReceipt(ReceiptFetchingUpdate update) {
        if (update.getEntry() == null) {
            update.setEntry( getEntryFromNewSending(update) );
        }
        Services.get(IBackendService.class).put(new AddReceiptJob(update, this), true); // update the sending list
        listPm.updateSendingCreated(update.getCustomsDeclarationNumber()); // update the table to do not show it again
    }

    /**
     * The key uses DateUtil.toEdecDateString of the document creation date, so the lookup works
     * only when that string equals the entry's date string stored at report time; with no match it
     * returns null.
     */
    private synchronized ReceiptEntry getEntryFromNewSending(ReceiptFetchingUpdate update) {
        return createdImportSendings.get( createImportSendingKey(update.getCustomsDeclarationNumber(), DateUtil.toEdecDateString(update.getDocumentCreationDate())) );
    }

    public synchronized void reportNewlyCreatedImportSending(ReceiptEntry entry) {
        createdImportSendings.put( createImportSendingKey(entry.getCustomsReferenceNumberStr(), entry.getDate().getStringValue()), entry );
    }

    /**
     * Joins number and date with a hyphen; for example, "A1" and "D" give "A1-D".
     */
    private String createImportSendingKey(String customsReferenceNumber, String entryDate) {
        return customsReferenceNumber + "-" + entryDate;
    }

    public void handle(ListFetchingUpdate update) {
        if (update.getMessage() != null) {
            setStatusInfo(update.getMessage());
        }
        if (update.getEvvHandles() != null) {
            addEntries(update.getEvvHandles());
        }
    }

    /**
     * Each handle is added on its own, so the table fires one insertion event per row.
     */
    private void addEntries(List<ReceiptImportHandle> receiptImportHandles) {
        for (ReceiptImportHandle handle: receiptImportHandles) {
            listPm.addEntry(handle);
        }
    }

    public String getImportID() {
        return importID;
    }
}
