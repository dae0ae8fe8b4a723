/*
 * Menu action whose trigger only hands the exit request to the app service; its label comes from
 * the inherited getText.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.app.IAppService;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class ExitAction extends ActionBase implements Action {

    public ExitAction() {
        super(getText(300));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IAppService.class).handleExitRequest();
    }

}
