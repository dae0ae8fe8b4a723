/*
 * A popup-menu action that shows a sending's EVV document through DocumentUtil; it is enabled only
 * when the EVV state is complete.
 */
package ch.bellevo.edec.ui.gui.sending.statusline.popmenu;

import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.util.DocumentUtil;

import java.awt.event.ActionEvent;

public class OpenEvvAction extends ActionBase {

    private final Sending sending;

    public OpenEvvAction(final Sending sending) {
        super(
            Services.getText(1511),
            "icon/pdf-small.png",
            "icon/pdf-big.png");
        this.sending = sending;
        // The EVV state is checked once, when the action is built.
        setEnabled(sending.getState().getEvvState() == EVVState.complete);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        DocumentUtil.showEvv(sending);
    }

}
