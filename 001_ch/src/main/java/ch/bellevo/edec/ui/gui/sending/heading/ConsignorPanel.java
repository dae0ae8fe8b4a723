/*
 * Shows two selection fields bound to the heading model's consignor and declarant, each with a
 * zoom button beside it. Each zoom button opens its own detail dialog: ZoomConsignorDialog at 800
 * by 360 and ZoomDeclarantDialog at 500 by 360. A new dialog is created on every click.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.ZoomInButton;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.gui.sending.heading.dialog.ZoomConsignorDialog;
import ch.bellevo.edec.ui.gui.sending.heading.dialog.ZoomDeclarantDialog;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class ConsignorPanel extends DefaultPanel {

    private ZoomInButton zoomConsignorButton;
    private ZoomInButton zoomDeclarantButton;

    public ConsignorPanel(HeadingPm pm) {
        setBorder(new TitledBorder(getText(1152)));
        setLayout(new MigLayout("fillx",
                                "[right, 70::][left, fill, grow][left, 30px!]",
                                ""));
        add(new Label(getText(1150)));
        // The selection has a 170px minimum width with a fixed 20px height.
        add(new SelectionField(pm.getConsignor()), "width 170::, height 20!");
        // The button is assigned inside the add call, so the field is set before the next line
        // sets its tooltip.
        add(zoomConsignorButton = new ZoomInButton(), "width 20!, height 20!, wrap");
        zoomConsignorButton.setToolTipText(Services.getText(1154));
        add(new Label(getText(1151)));
        add(new SelectionField(pm.getDeclarant()), "width 170::, height 20!");
        add(zoomDeclarantButton = new ZoomInButton(), "width 20!, height 20!, wrap");
        zoomDeclarantButton.setToolTipText(Services.getText(1154));
        // Listeners are attached only after both buttons exist, because each anonymous class reads
        // its button field.
        zoomConsignorButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                zoomConsignor();
            }
        });
        zoomDeclarantButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                zoomDeclarant();
            }
        });
    }

    /**
     * The consignor dialog is wider than the declarant dialog (800 vs 500px), while both are 360px
     * high.
     */
    private void zoomConsignor() {
        JDialog dialog = new ZoomConsignorDialog();
        DialogUtil.centerDialog(dialog, 800, 360);
        dialog.setVisible(true);
    }

    private void zoomDeclarant() {
        JDialog dialog = new ZoomDeclarantDialog();
        DialogUtil.centerDialog(dialog, 500, 360);
        dialog.setVisible(true);
    }
}
