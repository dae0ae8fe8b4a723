/*
 * Locked toolbar action that turns the currently open template into a new sending. The constructor
 * registers an app listener so that the enabled flag follows the app state, then computes that
 * flag once. When triggered, the action asks the app service to save the sending for the first
 * time, with a history note that names the template.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;

import java.awt.event.ActionEvent;
import java.io.File;

public class CreateSendingAction extends LockedActionBase {

    public CreateSendingAction() {
        super(Services.getText(3003),
                getIcon("icon/sending-small.png"),
                getIcon("icon/sending-big.png"));
        addStateListener();
        updateState();
        disableForModuleImport(Services.getText(3004));
    }

    private void addStateListener() {
        // The listener handle is passed to the inherited add. Both state changes and sending
        // changes re-run updateState.
        add(Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {
            @Override
            public void stateChanged(AppState state, File templateFile) {
                updateState();
            }
            @Override
            public void sendingChanged(Sending sending) {
                updateState();
            }
        }));
    }

    @Override
    protected void updateState() {
        // Only the template state enables the action. The newSending and sending states both
        // disable it, so a sending cannot be created from another sending.
        switch (Services.get(IAppService.class).getAppState()) {
        case newSending:
            setEnabled(false);
            break;
        case sending:
            setEnabled(false);
            break;
        case template:
            setEnabled(true);
            break;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String templateName = Services.get(IAppService.class).getCurrentTemplate().getName();
        // For a template file named T.xml the note reads "Created from template T.xml".
        Services.get(IAppService.class).saveSendingFirstTime("Created from template " + templateName);
    }

}
