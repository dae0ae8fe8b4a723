/*
 * Builds the refund dialog as four stacked rows: header, selection fields, result table and
 * buttons. All four rows share one RefundPm instance, which holds the data and the controls. The
 * close button disposes the dialog, and handleDispose then passes the pm to
 * ReflectionUtil.recursiveDispose.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.refund.voc.pm.RefundPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import net.miginfocom.swing.MigLayout;

public class RefundDialog extends EscapeDialog {

    private RefundPm pm = new RefundPm();

    public RefundDialog() {
        super(Services.getText(2602));
        // There is one stretching column, and only the third row (the list panel) grows and fills,
        // so any extra height goes to the table.
        setLayout(new MigLayout("", "[fill, grow]", "[][][grow, fill][]"));
        DialogUtil.centerDialog(this, 900, 730);

        add(new RefundHeadPanel(pm), "wrap");
        add(new RefundSelectionPanel(pm), "wrap");
        add(new RefundListPanel(pm), "wrap");
        add(addControls(), "wrap");
    }

    private Component addControls() {
        DefaultPanel result = new DefaultPanel();
        final JButton closeButton = new JButton(Services.getText(209));

        result.setLayout(new MigLayout("fillx", "push[][]"));
        // sg puts both buttons in one size group so they get equal widths; the leading push in the
        // column spec right-aligns them.
        result.add(pm.getExportButton(), "sg");
        result.add(closeButton, "sg");

        closeButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();

            }
        });
        return result;
    }

    @Override
    protected void handleDispose() {
        ReflectionUtil.recursiveDispose(pm);
    }
}
