/*
 * Saves the current work via IAppService and keeps its name, tooltip and enabled flag in line with
 * the application state. The constructor registers a state listener, applies the current state
 * once, then calls disableForModuleImport; each later state event re-runs updateState.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

public class SaveAction extends LockedActionBase {

    public SaveAction() {
        super(Services.getText(3031), getIcon("icon/Save-small.png"), getIcon("icon/Save-big.png"));
        setAccelerator(KeyEvent.VK_S);
        addStateListener();
        // Applies the state present at construction, so the label is right before the first state
        // event arrives.
        updateState();
        // Called after the initial updateState; later state events re-run updateState, which calls
        // setEnabled(true) in the newSending, sending and template states.
        disableForModuleImport(Services.getText(3032));
    }

    private void addStateListener() {
        add(Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {
            @Override
            public void stateChanged(AppState appState, File file) {
                updateState();
            }
            @Override
            public void sendingChanged(Sending sending) {
                // nothing to do
            }
        }));
    }

    @Override
    protected void updateState() {
        switch (Services.get(IAppService.class).getAppState()) {
        // newSending falls through to sending, so both get the same label and tooltip text.
        case newSending:
        case sending:
            setEnabled(true);
            setTooltip(Services.getText(3032));
            setName(Services.getText(3032));
            break;
        case template:
            setEnabled(true);
            setTooltip(Services.getText(3033));
            setName(Services.getText(3033));
            break;
        // Any other state leaves the enabled flag, name and tooltip as they were.
        default:
            break;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IAppService.class).save();
    }
}
