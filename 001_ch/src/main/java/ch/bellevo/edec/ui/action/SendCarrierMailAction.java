/*
 * Provides the carrier-mail action, whose enablement follows the app state alone and is allowed
 * only in the sending state. An app listener reruns updateState on each state change; the
 * constructor sets the initial state and then applies the inherited disableForModuleImport(null).
 * Clicking shows a MailDialog backed by a MailDialogExportPm with a new CarrierConfig.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.dialog.mail.config.CarrierConfig;
import ch.bellevo.edec.ui.dialog.mail.gui.MailDialog;
import ch.bellevo.edec.ui.dialog.mail.pm.MailDialogExportPm;

import java.awt.event.ActionEvent;
import java.io.File;

public class SendCarrierMailAction extends LockedActionBase {

    public SendCarrierMailAction() {
        super(
            Services.getText(3043),
            getIcon("icon/Truck-small.png"),
            getIcon("icon/Truck-big.png")
        );
        addSendingChangeListener();
        updateState();
        disableForModuleImport(null);
    }

    private void addSendingChangeListener() {
        add(
            Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {

                // Ignored because updateState reads only the app state, which a sending switch
                // reports separately through stateChanged.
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
        // Enabled only for the sending state, and the tooltip then repeats the action label. The
        // switch has no default, so any other state keeps the previous enabled flag and tooltip.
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
            setTooltip(Services.getText(3043));
            break;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Each click builds a new CarrierConfig, presentation model and dialog; this action passes
        // no sending data of its own.
        MailDialog dialog = new MailDialog(new MailDialogExportPm(new CarrierConfig()));
        dialog.setVisible(true);
    }

}
