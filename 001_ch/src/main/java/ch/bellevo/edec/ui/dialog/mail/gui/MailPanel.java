/*
 * Lays out the mail form in a two-column MigLayout, with right-aligned labels on the left and
 * pm-owned components on the right. The rows after the recipient depend on the send mode, and any
 * unknown mode aborts construction. Below them come the saved-text selector with its new, save and
 * delete actions, then subject, content and the attachment table.
 */
package ch.bellevo.edec.ui.dialog.mail.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.OpenHandle;
import ch.bellevo.edec.ui.dialog.mail.pm.IMailDialogPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.table.Table;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JToolBar;

import net.miginfocom.swing.MigLayout;

public class MailPanel extends DefaultPanel {

    public MailPanel(IMailDialogPm pm) {
        setLayout(new MigLayout("", "[right, 170::][grow]50", "10[]10[][]20[][][grow]20[20][grow]"));
        add(new Label("<html>" + Services.getText(4202) + "</html>"));
        add(pm.getToAddressField(), "width 300::, split");
        // The add button is optional; when the pm returns null, the recipient field stands alone
        // before the hint label.
        if (pm.getAddButton() != null) {
            add(pm.getAddButton(),"width 20!, height 20!");
        }
        add(new Label("<html>" + Services.getText(4203) + "</html>"), "wrap");
        // In the isSendViaOutlook mode, two empty labels fill the rows that other modes use for
        // the sender field and the copy option, keeping the later rows aligned.
        if (pm.isSendViaOutlook()) {
            add(new JLabel(), "wrap");
            add(new JLabel(), "wrap");
        } else if (pm.isSendViaBelleVoServer()) {
            add(new Label("<html>" + Services.getText(4204) + "</html>"));
            add(pm.getFromAddressField(), "width 300:: , wrap");
            add(pm.getSendCopy(), "skip, wrap");
        } else if (pm.isSendViaSMTP() ) {
            add(new Label("<html>" + Services.getText(4204) + "</html>"));
            add(pm.getFromAddressField(), "width 300:: , wrap");
            pm.getFromAddressField().setEnabled(false);
            add(pm.getSendCopy(), "skip, wrap");
        } else {
            // Any other mode fails at construction, so a new send type needs its own branch here.
            throw new IllegalStateException("Unexpected E-Mail Send type");
        }
        add(createTextSelectionPanel(pm), "skip, wrap");
        add(new Label(Services.getText(4245)), "top");
        add(pm.getSubject(), "grow, wrap");
        add(new Label(Services.getText(4205)), "top");
        add(pm.getContent(), "grow, wrap, height 150:400:");
        add(new Label(Services.getText(4206)), "skip, wrap");
        add(new Label(Services.getText(4207)), "top");
        // The table and its transfer handler share the pm's attachment model, so the handler works
        // on the same entries the table displays.
        Table<AttachmentEntry> table = new Table<>(pm.getAttachmentModel(), 120, AttachmentEntry.tableConfig);
        add(table, "grow, height 150::");
        table.setTransferHandler(new FileTransferHandler(pm.getAttachmentModel()));
        // OpenHandle cells are drawn by OpenHandleRenderer instead of the table's default
        // renderer.
        table.setDefaultRenderer(OpenHandle.class, new OpenHandleRenderer());
    }

    private Component createTextSelectionPanel(IMailDialogPm pm) {
        DefaultPanel result = new DefaultPanel();
        result.setLayout(new MigLayout("", "0[]20[]", ""));
        result.add(pm.getTextSelectionCombo(), "width :300:450");
        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        bar.add(pm.getNewAction());
        bar.add(pm.getSaveAction());
        bar.add(pm.getDeleteAction());
        result.add(bar);
        return result;
    }
}
