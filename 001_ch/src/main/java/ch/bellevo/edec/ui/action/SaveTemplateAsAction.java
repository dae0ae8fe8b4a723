/*
 * Saves as a template, using the current app state to decide whether a sending or the open
 * template is saved, and relabels itself on each state change. Unlike SaveAction it does not apply
 * the current state at construction, so the constructor's text stays until the first state event.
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

public class SaveTemplateAsAction extends LockedActionBase {

    public SaveTemplateAsAction() {
        super(Services.getText(3034), getIcon("icon/Template-small.png"), getIcon("icon/Template-big.png"));
        addStateListener();
        // Passes null here, where SaveAction passes a looked-up text.
        disableForModuleImport(null);
    }

    private void addStateListener() {
        add(Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {
            @Override
            public void stateChanged(AppState appState, File file) {
                switch (appState) {
                case newSending:
                    setName(Services.getText(3034));
                    break;
                case sending:
                    setName(Services.getText(3034));
                    break;
                case template:
                    setName(Services.getText(3035));
                    break;
                // Other states keep the previous name.
                default:
                    break;
                }
            }
            @Override
            public void sendingChanged(Sending sending) {
                // nothing to do
            }
        }));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // True in every state other than template, for example newSending or sending, and false
        // only while a template is open; saveTemplateAs receives this flag.
        boolean saveSendingAsTemplate = Services.get(IAppService.class).getAppState() != AppState.template;
        Services.get(IAppService.class).saveTemplateAs(saveSendingAsTemplate);
    }

}
