/*
 * Shows a newly built InfoDialog each time the action fires; the constructor hands ActionBase a
 * looked-up text and an icon path.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.dialog.info.gui.InfoDialog;

import java.awt.event.ActionEvent;

public class OpenInfoDialogAction extends ActionBase {

    public OpenInfoDialogAction() {
        super(Services.getText(3050), "icon/Info-blue-small.png");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        InfoDialog dialog = new InfoDialog();
        dialog.setVisible(true);
    }
}
