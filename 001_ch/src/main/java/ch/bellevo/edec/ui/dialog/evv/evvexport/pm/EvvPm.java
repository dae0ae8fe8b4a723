/*
 * Builds and drives the eVV export dialog: two date choosers, a list button, a create button, a
 * status label with a progress bar, and the table of entries. The list button starts a ListFetcher
 * that fills EvvListPm for the chosen date range. The create button starts an EvvFetcher for the
 * selected rows, and each created sending is queued in the backend and its row removed. A non-null
 * worker field marks a run in progress, and pressing the same button again cancels it; the workers
 * call back into handle and the finish methods, which restore the buttons.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.pm;

import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.sending.CreateSendingFromSendingEntry;
import ch.bellevo.edec.service.backend.jobs.sending.SendingEntry;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.DateUtil;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EvvPm implements IPm {

    private final OperatingMode mode;
    private final String tin;
    private final JTable table;

    private EvvListPm listPm;
    private JDateChooser from;
    private JDateChooser to;
    private JButton fetchingListButton;
    private JButton createSendingsButton;
    private JLabel statusLabel;
    private Component progressBar;

    /**
     * Null when no run of that kind is active; the finish methods set them back to null, and the
     * button handlers read them to choose between starting and cancelling.
     */
    private volatile ListFetcher listFetchWorker;
    private volatile EvvFetcher evvFetchWorker;

    public EvvPm(OperatingMode mode, String tin) {
        this.mode = mode;
        this.tin = tin;
        listPm = new EvvListPm();
        Date toDate = new Date();
        to = new JDateChooser();
        to.setDate(toDate);
        // The default range ends at the current date and starts at the offset of -30 computed by
        // DateUtil.getDateOffset.
        Date fromDate = DateUtil.getDateOffset(toDate, -30);
        from = new JDateChooser();
        from.setDate(fromDate);
        fetchingListButton = new JButton(Services.getText(4701));
        createSendingsButton = new JButton(Services.getText(4702));
        // Stays disabled until a list fetch has finished, since before that there are no rows to
        // select.
        createSendingsButton.setEnabled(false);
        createSendingsButton.setToolTipText(Services.getText(4712));
        progressBar = createProgressBar();
        statusLabel = new JLabel();
        hideStatusInfo();
        table = new JTable();
        addButtonListenerse();
        addTableSelectionListeners();
    }

    private void addTableSelectionListeners() {
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Adjusting events are skipped so only the final selection is counted; while an
                // EvvFetcher runs, the button keeps its running label.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                if (evvFetchWorker == null) {
                    updateSendingButtonLabel();
                }
            }
        });
    }

    private ArrayList<EvvExportHandle> getSelectedRows() {
        ArrayList<EvvExportHandle> result = new ArrayList<EvvExportHandle>();
        ListSelectionModel selectionModel = table.getSelectionModel();
        // Walks only from the lowest to the highest selected view index; with nothing selected
        // both are -1, isSelectedIndex(-1) is false and the result is empty. Each view index is
        // mapped to the model index so a sorted table still picks the right entry.
        for (int i = selectionModel.getMinSelectionIndex(); i <= selectionModel.getMaxSelectionIndex(); i++) {
            if (selectionModel.isSelectedIndex(i)) {
                result.add(getListPm().getList().get(table.convertRowIndexToModel(i)));
            }
        }
        return result;
    }

    private void addButtonListenerse() {
        fetchingListButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // A second press while the list fetch runs cancels it with interruption; done then
                // resets the button through finishFetchingList.
                if (listFetchWorker != null) {
                    listFetchWorker.cancel(true);
                    return;
                }
                fetchList();
            }
        });

        createSendingsButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (evvFetchWorker != null) {
                    evvFetchWorker.cancel(true);
                    return;
                }
                fetchEvv();
            }
        });

    }

    private void fetchEvv() {
        // The table is disabled before the selection is read and the worker started, so the rows
        // handed over stay fixed for the whole run.
        startFetchingEvv();
        evvFetchWorker = new EvvFetcher(this, getSelectedRows());
        evvFetchWorker.execute();
    }

    private void fetchList() {
        if (!rangeValid()) {
            DialogUtil.showWarningDialog(Services.getText(4706), Services.getText(4707));
            return;
        }
        // Old rows are cleared before the new ListFetcher is created, and its constructor already
        // starts reading the local index.
        listPm.clear();
        startFetchingList();
        listFetchWorker = new ListFetcher(this);
        setStatusInfo(Services.getText(865));
        listFetchWorker.execute();
    }

    private boolean rangeValid() {
        if (getFromDate() == null) {
            return false;
        }
        if (getToDate() == null) {
            return false;
        }
        // Equal dates give compareTo 0, so a one-day range counts as valid.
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

    public Component getFrom() {
        return from;
    }

    public Component getTo() {
        return to;
    }

    public Component getFetchingListButton() {
        return fetchingListButton;
    }

    public Component getCreateSendingsButton() {
        return createSendingsButton;
    }

    public EvvListPm getListPm() {
        return listPm;
    }

    public OperatingMode getMode() {
        return mode;
    }

    public String getTin() {
        return tin;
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

    public void setStatusInfo(String text) {
        // Wrapping the text in html tags makes the JLabel render it as HTML.
        statusLabel.setText("<html>" + text + "</html>");
        statusLabel.setVisible(true);
        progressBar.setVisible(true);
    }

    public JLabel getStatusLabel() {
        return statusLabel;
    }

    public Component getProgressBar() {
        return progressBar;
    }

    private void startFetchingEvv() {
        fetchingListButton.setEnabled(false);
        createSendingsButton.setText(Services.getText(208));
        table.setEnabled(false);
    }

    public void finishFetchingEvv() {
        // The worker field is cleared first so that later selection changes update the button
        // again.
        evvFetchWorker = null;
        updateSendingButtonLabel();
        fetchingListButton.setEnabled(true);
        table.setEnabled(true);
        hideStatusInfo();
    }

    public void finishFetchingList() {
        listFetchWorker = null;
        fetchingListButton.setText(Services.getText(4701));
        createSendingsButton.setEnabled(true);
        hideStatusInfo();
    }

    private void startFetchingList() {
        fetchingListButton.setText(Services.getText(208));
        createSendingsButton.setEnabled(false);
    }

    public void handle(EvvFetchingUpdate update) {
        if (update.getMessage() != null) {
            setStatusInfo(update.getMessage());
        }
        if (update.getSendingEntry() != null) {
            addSending(update.getSendingEntry());
        }

    }

    private void addSending(SendingEntry sendingEntry) {
        // The sending is handed to the backend as a CreateSendingFromSendingEntry job, and its row
        // is then removed by the customs declaration number read from the sending's goods
        // declaration.
        Services.get(IBackendService.class).put(new CreateSendingFromSendingEntry(sendingEntry), true);
        listPm.updateSendingCreated(sendingEntry.sending.getGoodsDeclaration().getCustomsDeclarationNumber().getValue());
    }

    public void handle(ListFetchingUpdate update) {
        if (update.getMessage() != null) {
            setStatusInfo(update.getMessage());
        }
        if (update.getEvvHandles() != null) {
            addEntries(update.getEvvHandles());
        }
    }

    private void addEntries(List<EvvExportHandle> evvExportHandles) {
        for (EvvExportHandle current : evvExportHandles) {
            listPm.addRow(current);
        }
        if (listPm.getRowCount() > 0) {
            // Selecting every row after each batch fires the selection listener, which sets the
            // create button to the count, for example "12 " followed by its label for twelve rows.
            table.getSelectionModel().addSelectionInterval(0, listPm.getRowCount() - 1);
        }
    }

    private void updateSendingButtonLabel() {
        ArrayList<EvvExportHandle> result = getSelectedRows();
        if (result.isEmpty()) {
            createSendingsButton.setText(Services.getText(4702));
            createSendingsButton.setEnabled(false);
            createSendingsButton.setToolTipText(null);
        }
        else {
            createSendingsButton.setText(result.size() + " " + Services.getText(4702));
            createSendingsButton.setEnabled(true);
        }

    }

    public JTable getTable() {
        return table;
    }

}
