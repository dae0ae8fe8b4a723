/*
 * Delegates to TaresWrapper.openTares whenever the action fires; the constructor only supplies a
 * looked-up text and an icon path to ActionBase.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.util.TaresWrapper;

import java.awt.event.ActionEvent;

public class OpenTaresAction extends ActionBase {
    
    public OpenTaresAction() {
        super(Services.getText(133), "icon/Browser-small.png");
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        TaresWrapper.openTares();
    }
}
