/*
 * Feeds a Swing table with one row per SendingInfo held in a SendingList, reading consignee,
 * delivery, carrier and goods-item data out of each sending. Loading is asynchronous: refresh
 * queues a ReadImportsJob on the backend service for the configured import directory and passes
 * this model to it, while setSendingList swaps in a new list and tells the table. Column 9 shows
 * and edits each sending's imported mark in the shared SendingList, and column 10 hands the
 * SendingInfo itself to the table. deleteAllMarked removes marked entries and then queues a fresh
 * read.
 */
package ch.bellevo.edec.ui.pm.imp.table;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.imp.ReadImportsJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.pm.imp.SendingInfo;
import ch.bellevo.edec.ui.pm.imp.SendingList;
import ch.bellevo.edec.util.Check;

import java.io.File;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ImportTableModel extends AbstractTableModel {

    /**
     * Header texts are looked up once, when the class loads; their order must match the cases in
     * getValueAt and the two column constants, which point at entries 9 and 10 of these 11.
     */
    private static String[] columnNames = new String[] {
        Services.getText(1532),
        Services.getText(1533),
        Services.getText(1534),
        Services.getText(1535),
        Services.getText(1536),
        Services.getText(1574),
        Services.getText(1576),
        Services.getText(1578),
        Services.getText(1537),
        Services.getText(210),
        Services.getText(600)
    };

    private static final int MARKER_COL = 9;
    private static final int INFO_COL = 10;

    private SendingList imports = new SendingList();

    /**
     * The list starts empty and the constructor only queues a non-forced read, so rows appear only
     * after a later setSendingList call.
     */
    public ImportTableModel() {
        refresh(false);
    }

    @Override
    public int getColumnCount() {
        return ImportTableModel.columnNames.length;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == MARKER_COL) {
            return true;
        }
        if (columnIndex == INFO_COL) {
            return true;
        }
        return false;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex == MARKER_COL) {
            return Boolean.class;
        }
        if (columnIndex == INFO_COL) {
            return SendingInfo.class;
        }
        return String.class;
    }

    @Override
    public String getColumnName(int column) {
        return ImportTableModel.columnNames[column];
    }

    @Override
    public int getRowCount() {
        return imports.size();
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        final SendingInfo info = imports.get(rowIndex);
        switch (columnIndex) {
        case 0:
            return info.getFile().getName();
        case 1:
            return info.getSending().getGoodsDeclaration().getConsignee().getId();
        case 2:
            return info.getSending().getGoodsDeclaration().getConsignee().getName().getValue();
        case 3:
            return info.getSending().getGoodsDeclaration().getConsignee().getCity().getValue();
        case 4:
            return info.getSending().getGoodsDeclaration().getConsignee().getCountry().getValue().getDesc();
        case 5:
            return getDeliveryId(info);
        case 6:
            return getDeliveryName(info);
        case 7:
            return info.getSending().getGoodsDeclaration().getCarrier().getName().getValue();
        case 8:
            return info.getSending().getItemList().getGoodsItems().size();
        case MARKER_COL:
            return imports.isImported(info.getSending());
        case INFO_COL:
            return info;
        }
        throw Check.fail("Unexpected columnIndex");
    }

    private String getDeliveryName(SendingInfo info) {
        Address delivery = info.getSending().getGoodsDeclaration().getDelivery();
        if (!delivery.isEnabled()) {
            return "";
        }
        return delivery.getName().getValue();
    }

    private String getDeliveryId(SendingInfo info) {
        Address delivery = info.getSending().getGoodsDeclaration().getDelivery();
        if (!delivery.isEnabled()) {
            return "";
        }
        return delivery.getId().getValue();
    }

    public void refresh(boolean force) {
        final File importDir = Services.get(IConfigService.class).getImportDir(false);
        Services.get(IBackendService.class).put(new ReadImportsJob(importDir, this, force));
    }

    /**
     * Unless forced, a list equal to the current one by List.equals is dropped, so a repeated read
     * with unchanged files fires no table event.
     */
    public void setSendingList(List<SendingInfo> newList, boolean force) {
        if (!force) {
            if ((imports.getSendingList() != null) && imports.getSendingList().equals(newList)) {
                return;
            }
        }
        imports.refresh(newList);
        fireTableDataChanged();
    }

    public SendingInfo getSendingInfo(int i) {
        return imports.get(i);
    }

    public void markAsImported(Sending sending) {
        imports.markAsImported(sending, true);
        fireTableDataChanged();
    }

    /**
     * On an empty list nothing is deleted and no read is queued; otherwise marked entries are
     * removed and a non-forced read follows.
     */
    public void deleteAllMarked() {
        if (imports.isEmpty()) {
            return;
        }
        imports.deleteMarked();
        refresh(false);
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex != MARKER_COL) {
            return;
        }
        Sending sending = imports.get(rowIndex).getSending();
        imports.markAsImported(sending, (Boolean) aValue);
    }

    public List<SendingInfo> getSendingInfos() {
        return imports.getSendingInfos();
    }

    public int getIndex(SendingInfo info) {
        return imports.getIndexInfo(info);
    }
}
