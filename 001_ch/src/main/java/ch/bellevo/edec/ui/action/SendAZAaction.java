/*
 * Decides whether sending is allowed from the app state, whether a certificate is present and
 * whether the module's operating mode agrees with the sending's own mode. When clicked, it
 * validates the current sending and queues a SendAZAJob for it on the backend service. An
 * app-change listener and a configuration listener both rerun updateEnabling, so the enabled flag,
 * tooltip and large icon follow every relevant change. The action itself transmits nothing; the
 * backend job does the work once validation has passed.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.SendAZAJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.validate.IValidateService;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Icon;

public class SendAZAaction extends LockedActionBase {

    /**
     * Large icon loaded once for all instances; updateEnabling puts it back under the large-icon
     * key whenever the active module runs in production mode.
     */
    private static final Icon ezv = getIcon("icon/ezv-big.png");
    private static final Icon ezv_test = ezv;

    /**
     * Both listeners are registered before the first updateEnabling call, so no change after
     * construction is missed; each registration's returned handle goes to the inherited add.
     */
    public SendAZAaction() {
        super(Services.getText(307), getIcon("icon/ezv-small.png"), ezv);
        addEnablingListener();
        addSendingChangeListener();
        updateEnabling();
    }

    private void addSendingChangeListener() {
        add(
            Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {

                @Override
                public void sendingChanged(Sending sending) {
                    updateEnabling();
                }

                @Override
                public void stateChanged(AppState state, File template) {
                    updateEnabling();
                }
            })
        );
    }

    private void addEnablingListener() {
        // Only mode and configuration changes trigger a recheck; rootChanged is deliberately left
        // empty.
        add(getConfigService().add(new IConfigServiceListener() {

            @Override
            public void rootChanged() {
            }

            @Override
            public void modeChanged(boolean isDemo) {
                updateEnabling();
            }

            @Override
            public void configurationChanged() {
                updateEnabling();
            }
        }));
    }

    /**
     * Checks run in a fixed order and the first one that fails sets the tooltip: app state, then
     * certificate, then operating mode. A new sending on a machine without a certificate therefore
     * shows the new-sending text, not the certificate text.
     */
    private void updateEnabling() {
        if (getAppService().getAppState() == AppState.newSending) {
            setEnabled(false);
            setTooltip(Services.getText(3036));
        } else if (getAppService().getAppState() == AppState.template) {
            setEnabled(false);
            setTooltip(Services.getText(3037));
        } else if (!getConfigService().hasCertificate()) {
            setEnabled(false);
            setTooltip(Services.getText(3038));
        } else {
            // Reached only with a loaded sending and a certificate present. The sending's stored
            // mode is compared with the mode configured for the active module.
            OperatingMode systemMode = getConfigService().getOperatingModeForActiveModule();
            OperatingMode sendingMode = getCurrentSending().getState().getOperatingMode();
            // A mismatch in either direction blocks sending; both cases use format 3039 and differ
            // only in the argument naming the mode.
            if (systemMode == OperatingMode.production && sendingMode == OperatingMode.test) {
                setEnabled(false);
                setTooltip(
                    Services.format(
                        3039,
                        3040
                    )
                );
            } else if (systemMode == OperatingMode.test && sendingMode == OperatingMode.production) {
                setEnabled(false);
                setTooltip(
                    Services.format(
                        3039,
                        3041
                    )
                );
            } else {
                // Every combination other than the two mismatches ends up here. A system mode that
                // is neither production nor test takes the else branch below.
                setEnabled(true);
                if (systemMode == OperatingMode.production) {
                    setTooltip(
                        Services.format(
                            3042,
                            3041
                        )
                    );
                    // "SwingLargeIconKey" is the value of Action.LARGE_ICON_KEY, so toolbar
                    // buttons that show large icons pick up the change.
                    putValue("SwingLargeIconKey", ezv);
                } else {
                    setTooltip(
                        Services.format(
                            3042,
                            3040
                        )
                    );
                    putValue("SwingLargeIconKey", ezv_test);
                }
            }
        }
    }

    private Sending getCurrentSending() {
        return Services.get(IAppService.class).getCurrentSending();
    }

    private IAppService getAppService() {
        return Services.get(IAppService.class);
    }

    private IConfigService getConfigService() {
        return Services.get(IConfigService.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Validation is called with true, and nothing is queued if it reports failure. The sending
        // is fetched at click time rather than captured earlier, so the job receives whichever
        // sending is current at that moment.
        if (!Services.get(IValidateService.class).validate(true)) {
            return;
        }
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        Services.get(IBackendService.class).put(new SendAZAJob(sending));
    }
}
