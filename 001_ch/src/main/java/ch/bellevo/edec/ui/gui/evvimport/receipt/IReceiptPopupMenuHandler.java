/*
 * Callback that adds popup-menu items for a given list of selected receipts.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;

import java.util.List;

import javax.swing.JPopupMenu;

public interface IReceiptPopupMenuHandler {

    void addItems(List<ReceiptEntry> receipts, JPopupMenu menu);

}
