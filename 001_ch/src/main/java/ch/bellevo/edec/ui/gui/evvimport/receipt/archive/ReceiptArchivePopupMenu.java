/*
 * Fills the row popup for archived receipts with three actions: move back to the receipt list,
 * send an import mail, and export to a folder. Each action is built from the same entry list.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt.archive;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.ui.gui.evvimport.receipt.IReceiptPopupMenuHandler;
import ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions.ExportImportSendingAction;
import ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions.MoveReceiptToReceiptListAction;
import ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions.SendReceiptImportMailAction;

import java.util.List;

import javax.swing.JPopupMenu;

public class ReceiptArchivePopupMenu implements IReceiptPopupMenuHandler {

    @Override
    public void addItems(List<ReceiptEntry> receiptEntryList, JPopupMenu menu) {
        menu.add(new MoveReceiptToReceiptListAction(receiptEntryList));
        // The separators put each action in its own group, and the order of these calls is the
        // order shown in the menu.
        menu.addSeparator();
        menu.add(new SendReceiptImportMailAction(receiptEntryList));
        menu.addSeparator();
        menu.add(new ExportImportSendingAction(receiptEntryList));
    }

}
