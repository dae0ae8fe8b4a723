package ch.bellevo.edec.service.action;

import java.awt.Component;

public interface IActionService {

    /**
     * Return the {@link ActionBase} for this Type. Never returns <code>null</code>.
     */
    <T extends ActionBase> T getAction(Class<T> action);

    /**
     * Creates and returns the toolbar.
     */
    Component createToolbar();

    /**
     * The tab has changed. Reacts to the selection.
     */
    void tabChanged(int index);

    /**
     * Re-create all instances of {@link ActionBase}.
     */
    void languageChanged();

    /**
     * Create all {@link ActionBase} necessary for the functionality, so that action listeners
     * receive the proper action.
     */
    void initActionsWithListener();
}
