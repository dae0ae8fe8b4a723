/*
 * Menu action that opens the mail dialog for a single receipt entry. The constructor decides
 * whether the action is usable.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.ui.dialog.mail.gui.MailDialog;
import ch.bellevo.edec.ui.dialog.mail.pm.MailDialogImportPm;

import java.awt.event.ActionEvent;
import java.util.List;

public class SendReceiptImportMailAction extends ActionBase {

    private ReceiptEntry entry;

    public SendReceiptImportMailAction(List<ReceiptEntry> entries) {
        super(Services.getText(3053), getIcon("icon/Mail-small.png"), getIcon("icon/Mail-big.png"));
        // Any count other than exactly one entry, whether zero or several, disables the action
        // with its own tooltip and leaves entry null. Returning early skips the lock check.
        if (entries.size() != 1) {
            setEnabled(false);
            setTooltip(Services.getText(4443));
            return;
        }
        entry = entries.get(0);
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A disabled action's menu item does not fire, so when triggered from the menu, entry
        // holds the single list element.
        MailDialog dialog = new MailDialog(new MailDialogImportPm(entry));
        dialog.setVisible(true);
    }

}
