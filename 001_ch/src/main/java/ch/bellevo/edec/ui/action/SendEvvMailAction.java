/*
 * Provides the EVV-mail action, which is usable only while the app is in the sending state and is
 * blocked for new sendings and templates. State changes reach updateState through an app listener;
 * the constructor sets the initial state and then calls the inherited disableForModuleImport with
 * null. Clicking opens a MailDialog built around a MailDialogExportPm with a new EvvConfig.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.dialog.mail.config.EvvConfig;
import ch.bellevo.edec.ui.dialog.mail.gui.MailDialog;
import ch.bellevo.edec.ui.dialog.mail.pm.MailDialogExportPm;

import java.awt.event.ActionEvent;
import java.io.File;

public class SendEvvMailAction extends LockedActionBase {

    public SendEvvMailAction() {
        super(
            Services.getText(4239),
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

                // Left empty: a sending switch does not affect the app state that updateState
                // reads.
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
        // The new-sending and template tooltips match those of the other mail actions; the sending
        // state enables the action and shows its label. With no default case, any other state
        // leaves everything unchanged.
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
            setTooltip(Services.getText(4239));
            break;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A new EvvConfig, model and dialog are created on each invocation; no sending is handed
        // to them here.
        MailDialog dialog = new MailDialog(new MailDialogExportPm(new EvvConfig()));
        dialog.setVisible(true);
    }

}
