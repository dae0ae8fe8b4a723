/*
 * Shared logic for services that own a toolbar and a cache holding one action instance per action
 * class. getAction creates an action through its no-argument constructor on first request and
 * reuses it afterwards. languageChanged disposes and drops every cached action, builds a fresh
 * toolbar and lets the subclass recreate its actions so they pick up the new texts.
 */
package ch.bellevo.edec.service.action;

import ch.bellevo.edec.util.Check;

import java.awt.Component;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JToolBar;

public abstract class ActionServiceBase implements IActionService {

    protected Map<Class<?>, ActionBase> actions = new HashMap<>();
    protected JToolBar toolBar;

    @Override
    public void languageChanged() {
        for (ActionBase action : actions.values()) {
            action.dispose();
        }
        actions.clear();
        createToolbar();
        initActionsWithListener();
    }

    @Override
    public Component createToolbar() {
        toolBar = new JToolBar();
        toolBar.setFloatable(false);
        // Width 0 leaves the width to the layout; only the height of 70 pixels is requested.
        toolBar.setPreferredSize(new Dimension(0, 70));
        return toolBar;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ActionBase> T getAction(Class<T> action) {
        T result = (T) actions.get(action);
        if (result == null) {
            result = createInstance(action);
            actions.put(action, result);
        }
        return result;
    }

    protected <T> T createInstance(Class<T> action) {
        try {
            return action.newInstance();
        } catch (Exception e) {
            throw Check.fail(e);
        }
    }
}
