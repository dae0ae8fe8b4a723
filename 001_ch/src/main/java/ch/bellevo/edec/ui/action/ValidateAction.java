/*
 * Provides a validate action whose large icon tracks the validation result. Any edit to the
 * current sending resets it to the plain check icon, and the validate service's report turns it
 * green or red. An app listener re-attaches the sending listener when the sending switches and
 * reruns updateState when the state changes. Clicking calls validate with false, and the outcome
 * arrives later through the validate listener.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.validate.IValidateListener;
import ch.bellevo.edec.service.validate.IValidateService;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.awt.event.ActionEvent;
import java.io.File;

public class ValidateAction extends LockedActionBase {

    /**
     * Handle of the listener on the current sending. It is kept outside add so it can be replaced
     * when the sending switches, and it is released in dispose.
     */
    private IDisposable disposable;

    public ValidateAction() {
        super(Services.getText(3046));
        setIconQuestion();
        setTooltip(Services.getText(3046));

        addSendingChangeListener();
        updateState();
        addValidateListener();
        addSendingListener(Services.get(IAppService.class).getCurrentSending());
    }

    private void addSendingListener(Sending curSending) {
        // The previous sending's listener is detached first, so edits to a sending that is no
        // longer current cannot reset the icon.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = curSending.addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                // Only changes on a node whose field name is alState are skipped. Every other
                // change, including one with a null source, marks the last result as stale.
                if (source != null && source.isFieldName("alState")) {
                    return;
                }
                setIconQuestion();
            }
        });
    }

    private void addSendingChangeListener() {
        add(
            Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {

                @Override
                public void sendingChanged(Sending newSending) {
                    // The listener is re-attached before the icon reset, because the shown result
                    // belonged to the old sending.
                    addSendingListener(newSending);
                    setIconQuestion();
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
        // Only the sending state enables validation. The switch has no default, so any other state
        // leaves the flag and the tooltip as they were.
        switch (Services.get(IAppService.class).getAppState()) {
        case sending:
            setEnabled(true);
            setTooltip(Services.getText(3046));
            break;
        case newSending:
            setEnabled(false);
            setTooltip(Services.getText(3036));
            break;
        case template:
            setEnabled(false);
            setTooltip(Services.getText(3037));
            break;
        }
    }

    private void addValidateListener() {
        add(Services.get(IValidateService.class).add(new IValidateListener() {

            @Override
            public void currentSendingValid(boolean valid) {
                // Runs whenever the service reports a result, including validations started by
                // other actions, such as sending.
                if (valid) {
                    setIconValid();
                } else {
                    setIconInvalid();
                }
            }
        }));
    }

    /**
     * All three icon setters use the same small icon; only the large icon distinguishes stale,
     * valid and invalid.
     */
    private void setIconQuestion() {
        putValue(
            "SwingLargeIconKey",
            getIcon("icon/Check-big.png")
        );
        putValue(
            "SmallIcon",
            getIcon("icon/Check-small.png")
        );
    }

    private void setIconValid() {
        putValue(
            "SwingLargeIconKey",
            getIcon("icon/Check-green-big.png")
        );
        putValue(
            "SmallIcon",
            getIcon("icon/Check-small.png")
        );
    }

    private void setIconInvalid() {
        putValue(
            "SwingLargeIconKey",
            getIcon("icon/Check-red-big.png")
        );
        putValue(
            "SmallIcon",
            getIcon("icon/Check-small.png")
        );
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IValidateService.class).validate(false);
    }

    @Override
    public void dispose() {
        super.dispose();
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
