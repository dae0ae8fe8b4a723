/*
 * Adds a lock on top of ActionBase: once the backend signals a lock, the action shows as disabled
 * with a lock tooltip. The enabled state and tooltip that code requests meanwhile are remembered
 * and put back on unlock. The overridden setEnabled and setTooltip record each request and pass it
 * to Swing only when unlocked. Helper methods let subclasses tie their enabled state to a module
 * license or to the export module, applying the rule at once and again whenever the configuration
 * or the selected module changes.
 */
package ch.bellevo.edec.service.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IActionLockListener;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.gui.IModuleListener;

import javax.swing.Icon;

public abstract class LockedActionBase extends ActionBase {

    /**
     * isLocked mirrors the backend lock; currentValue and currentToolTip hold the last requested
     * state, which is shown once the lock ends.
     */
    private boolean isLocked;
    private boolean currentValue;
    private String currentToolTip;

    public LockedActionBase(String name) {
        super(name);
        addActionLockListener();
    }

    public LockedActionBase(String name, Icon smallIcon, Icon largeIcon) {
        super(name, smallIcon, largeIcon);
        addActionLockListener();
    }

    protected void disableIfNoEvvExportLicense(final int disabledToolTip,
            final int enabledToolTip) {
        // Applied once now; the listener then repeats the check after each configuration, root or
        // mode change, so the action follows a changed license state.
        checkEvvExportLicense(disabledToolTip, enabledToolTip);
        Services.get(IConfigService.class).add(new IConfigServiceListener() {

            @Override
            public void configurationChanged() {
                checkEvvExportLicense(disabledToolTip, enabledToolTip);
            }

            @Override
            public void rootChanged() {
                checkEvvExportLicense(disabledToolTip, enabledToolTip);
            }

            @Override
            public void modeChanged(boolean isDemo) {
                checkEvvExportLicense(disabledToolTip, enabledToolTip);
            }
        });
    }

    protected void checkEvvExportLicense(int disabledToolTip, int enabledToolTip) {
        checkLicense(disabledToolTip, enabledToolTip, Services.get(IConfigService.class).hasLicenseForModuleEvvExport());
    }

    protected void disableIfNoExportLicense(final int textId, final int enabledToolTip) {
        checkExportLicense(textId, enabledToolTip);
        Services.get(IConfigService.class).add(new IConfigServiceListener() {

            @Override
            public void configurationChanged() {
                checkExportLicense(textId, enabledToolTip);
            }

            @Override
            public void rootChanged() {
                checkExportLicense(textId, enabledToolTip);
            }

            @Override
            public void modeChanged(boolean isDemo) {
                checkExportLicense(textId, enabledToolTip);
            }
        });
    }

    protected void checkExportLicense(int disabledToolTop, int enabledToolTip) {
        checkLicense(disabledToolTop, enabledToolTip, Services.get(IConfigService.class).hasLicenseForModuleExport());
    }

    protected void disableIfNoImportLicense(final int enabledToolTip) {
        checkImportLicense(enabledToolTip);
        Services.get(IConfigService.class).add(new IConfigServiceListener() {

            @Override
            public void configurationChanged() {
                checkImportLicense(enabledToolTip);
            }

            @Override
            public void rootChanged() {
                checkImportLicense(enabledToolTip);
            }

            @Override
            public void modeChanged(boolean isDemo) {
                checkImportLicense(enabledToolTip);
            }
        });
    }

    protected void checkImportLicense(int enabledToolTip) {
        // Unlike the other two checks, the disabled tooltip is a fixed text id here and only the
        // enabled one is passed in.
        checkLicense(137, enabledToolTip, Services.get(IConfigService.class).hasLicenseForModuleImport());
    }

    /**
     * Goes through the overridden setters, so during a lock the result is only remembered: e.g. a
     * license lost while locked leaves the action disabled after unlock, with the disabled
     * tooltip.
     */
    private void checkLicense(int disabledToolTip, int enabledToolTip, boolean hasLicense) {
        if (hasLicense) {
            setEnabled(true);
            setTooltip(Services.getText(enabledToolTip));
        }
        else {
            setEnabled(false);
            setTooltip(Services.getText(disabledToolTip));
        }
    }

    protected void disableForModuleImport(final String tooltip) {
        updateModuleExportEnabling(tooltip);
        // addModuleListener returns a registration that is kept with the action's disposables and
        // released when the action is disposed.
        add(Services.get(IGuiService.class).addModuleListener(new IModuleListener() {

            @Override
            public void moduleChanged() {
                updateModuleExportEnabling(tooltip);
            }
        }));
    }

    protected void updateModuleExportEnabling(final String tooltip) {
        if (Services.get(IConfigService.class).isModuleExport()) {
            setEnabled(true);
            setTooltip(tooltip);
            // updateState runs only on the enabled path and is a hook subclasses can override; in
            // other modules the fixed text 4431 is shown instead.
            updateState();
        }
        else {
            setEnabled(false);
            setTooltip(Services.getText(4431));
        }
    }

    protected void updateState() {
    }

    private void addActionLockListener() {
        // Seeds the remembered state from the current one. If the backend is already locked, the
        // flag is set and the displayed state is disabled.
        currentValue = isEnabled();
        isLocked = getBackendService().isActionsLocked();
        if (isLocked) {
            // The super call bypasses the override, so currentValue keeps the state seen before
            // the lock.
            super.setEnabled(false);
        }
        // The backend returns a disposable for this listener; it is released with the action's
        // other disposables.
        add(getBackendService().add(new IActionLockListener() {

            @Override
            public void unlock() {
                isLocked = false;
                // Restores the last requested state; if no tooltip was ever requested,
                // currentToolTip is still null and the tooltip is cleared.
                LockedActionBase.super.setEnabled(currentValue);
                LockedActionBase.super.setTooltip(currentToolTip);
            }

            @Override
            public void lock(String jobName) {
                isLocked = true;
                // The super calls leave the remembered values untouched; the tooltip is text 800
                // followed by the job name.
                LockedActionBase.super.setEnabled(false);
                LockedActionBase.super.setTooltip(Services.getText(800) + " " + jobName);
            }
        }));
    }

    private IBackendService getBackendService() {
        return Services.get(IBackendService.class);
    }

    @Override
    public void setTooltip(String text) {
        currentToolTip = text;
        if (isLocked) {
            return;
        }
        super.setTooltip(text);
    }

    @Override
    public void setEnabled(boolean newValue) {
        // Example: while locked, setEnabled(true) only stores true; the button stays disabled
        // until unlock applies it.
        currentValue = newValue;
        if (isLocked) {
            return;
        }
        super.setEnabled(newValue);
    }
}
