/*
 * A tab pane that colours tabs through an IColorStrategy, choosing template colours when the
 * application state is template and sending colours otherwise. It listens to IAppService and
 * recolours all tabs whenever the state changes. The registration returned by addChangeListener is
 * added to the given Disposables. init runs before appState is read, so the first colouring in the
 * constructor uses the sending colours.
 */
package ch.bellevo.edec.ui.gui.control.tabs;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.io.File;

/**
 * The tab pane which reacts to the application state and colores tabs accordingly.
 */
@SuppressWarnings("serial")
public class AppStateAwareTabPane extends TabbedPane {

    /**
     * Null until addAppStateListener reads it; after that the listener keeps it current.
     */
    private AppState appState;

    private final IColorStrategy colorStrategy;

    public AppStateAwareTabPane(final Disposables disposables, IColorStrategy colorStrategy) {
        Check.assertNotNull(colorStrategy);
        this.colorStrategy = colorStrategy;
        init();
        addAppStateListener(disposables);
    }

    private void addAppStateListener(final Disposables disposables) {
        // Reads the state once up front; the listener below keeps it in sync afterwards.
        appState = getAppService().getAppState();
        disposables.add(getAppService().addChangeListener(new IAppChangedListener() {

            @Override
            public void stateChanged(AppState state, File template) {
                appState = state;
                setColors();
            }

            // Sending changes do not affect tab colours.
            @Override
            public void sendingChanged(Sending sending) {}
        }));
    }

    private IAppService getAppService() {
        return Services.get(IAppService.class);
    }

    @Override
    protected Color getBackgroundColor(int index) {
        // Evaluated at call time, so tabs inserted later get colours for the current state.
        return isTemplate() ? colorStrategy.getTemplateBg(index) : colorStrategy.getSendingBg(index);
    }

    @Override
    protected Color getSelectedColor(int index) {
        return isTemplate() ? colorStrategy.getTemplateSelected(index) : colorStrategy.getSendingSelected(index);
    }

    private boolean isTemplate() {
        return appState == AppState.template;
    }

}
