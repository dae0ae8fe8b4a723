/*
 * A popup-menu action that switches the sending's internal state through
 * State.toggleInternalState, with no enable check.
 */
package ch.bellevo.edec.ui.gui.sending.statusline.popmenu;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;

import java.awt.event.ActionEvent;

public class SpediteurAction extends ActionBase{

    private final Sending sending;

    public SpediteurAction(final Sending sending) {
        super(
            Services.getText(1512),
            "icon/Truck-small.png",
            "icon/Truck-big.png");
        this.sending = sending;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Each click flips the state, so two clicks restore the original.
        sending.getState().toggleInternalState();
    }

}
