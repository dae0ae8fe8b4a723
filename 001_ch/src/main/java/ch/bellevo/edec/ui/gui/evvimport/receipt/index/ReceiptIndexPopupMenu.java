/*
 * Fills the row popup for receipts still in the list with three groups: archive, send an import
 * mail, and export. Each action gets the same entry list.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt.index;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.ui.gui.evvimport.receipt.IReceiptPopupMenuHandler;
import ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions.ExportImportSendingAction;
import ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions.MoveReceiptToArchiveAction;
import ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions.SendReceiptImportMailAction;

import java.util.List;

import javax.swing.JPopupMenu;

public class ReceiptIndexPopupMenu implements IReceiptPopupMenuHandler {

    @Override
    public void addItems(List<ReceiptEntry> receiptEntryList, JPopupMenu menu) {
        // This is the counterpart of the archive menu's first item; the mail and export items
        // below are the same in both menus.
        menu.add(new MoveReceiptToArchiveAction(receiptEntryList));
        menu.addSeparator();
        menu.add(new SendReceiptImportMailAction(receiptEntryList));
        menu.addSeparator();
        menu.add(new ExportImportSendingAction(receiptEntryList));
    }

}
