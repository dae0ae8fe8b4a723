/*
 * Provides the avis-mail action, which is enabled only while the app is in the sending state. A
 * listener reruns updateState on every app-state change; the constructor sets the initial state
 * and then calls the inherited disableForModuleImport with null. Clicking opens a MailDialog built
 * on a MailDialogExportPm with a new AvisConfig.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.dialog.mail.config.AvisConfig;
import ch.bellevo.edec.ui.dialog.mail.gui.MailDialog;
import ch.bellevo.edec.ui.dialog.mail.pm.MailDialogExportPm;

import java.awt.event.ActionEvent;
import java.io.File;

public class SendAvisMailAction extends LockedActionBase {

    public SendAvisMailAction() {
        super(
            Services.getText(3048),
            getIcon("icon/Mail-small.png"),
            getIcon("icon/Mail-big.png")
        );
        addSendingChangeListener();
        updateState();
        disableForModuleImport(null);
    }

    private void addSendingChangeListener() {
        add(
            Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {

                // Enablement depends only on the app state, so switching to a different sending
                // needs no recheck.
                @Override
                public void sendingChanged(Sending newSending) {
                }

                @Override
                public void stateChanged(AppState newState, File sendingFile) {
                    updateState();
                }
            })
        );
    }

    @Override
    protected void updateState() {
        // The switch has no default case, so any state other than these three leaves the enabled
        // flag and the tooltip unchanged. New sendings and templates are blocked, each with its
        // own tooltip.
        switch (Services.get(IAppService.class).getAppState()) {
        case newSending:
            setEnabled(false);
            setTooltip(Services.getText(3045));
            break;
        case template:
            setEnabled(false);
            setTooltip(Services.getText(3044));
            break;
        case sending:
            setEnabled(true);
            setTooltip(Services.getText(3048));
            break;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A new config, presentation model and dialog are created on every click; nothing from the
        // current sending is passed in here.
        MailDialog dialog = new MailDialog(new MailDialogExportPm(new AvisConfig()));
        dialog.setVisible(true);
    }

}
