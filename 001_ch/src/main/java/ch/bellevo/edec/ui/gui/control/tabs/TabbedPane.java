package ch.bellevo.edec.ui.gui.control.tabs;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.Design;

import java.awt.Color;
import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Abstract tabbed pane the calls abstract methods to determine tab colors.
 */
@SuppressWarnings("serial")
public abstract class TabbedPane extends JTabbedPane {

    /**
     * Indices of tabs marked as error. The indices are not shifted when tabs are inserted or
     * removed.
     */
    private Set<Integer> markedTabs = new HashSet<>();

    public TabbedPane() {
        super(JTabbedPane.TOP);
    }

    protected void init() {
        setColors();
        addTabListener();
    }

    /**
     * Sets all colors by calling abstract methods.
     */
    public void setColors() {
        for (int i = 0; i < getTabCount(); i++) {
            setBackgroundAt(i, getBgColor(i));
        }
        updateTabColor();
    }

    /**
     * Adds listener which colors the selected tab accordingly.
     * This is done through an {@link UIManager} call which changes
     * the color of JTabbedPanes globally, so after each tab change
     * we do a global update.
     */
    private void addTabListener() {
        // Listens on the selection model, so it fires on every change of the selected tab.
        getModel().addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // Commits the open editor when the selected tab changes.
                Services.get(IGuiService.class).commitCurrentEditor();
                // Deferred to the event queue so the recoloring runs after the current selection
                // event has been handled.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        updateTabColor();
                    }

                });
            }

        });
        updateTabColor();
    }

    /**
     * Marks a tab as error, all other colors are ignored for such tabs.
     */
    public void setError(final int tabIndex, final ErrorInfo errorInfo) {
        // The error message becomes the tab's tooltip until removeError clears it.
        setToolTipTextAt(tabIndex, errorInfo.getMesage());
        markedTabs.add(tabIndex);
        setBackgroundAt(tabIndex, Design.ERROR_COLOR);
        updateTabColor();
    }

    public void removeError(final int tabIndex) {
        setToolTipTextAt(tabIndex, null);
        markedTabs.remove(tabIndex);
        setBackgroundAt(tabIndex, getBgColor(tabIndex));
        updateTabColor();
    }

    /**
     * Sets the global selected tab color, using the error color for marked tabs.
     */
    private void updateTabColor() {
        int index = getSelectedIndex();
        // Without a selected tab, for example when there are no tabs, the global color is left
        // unchanged.
        if (index == -1) {
            return;
        }
        // This UIManager key is global. It affects every JTabbedPane whose UI is rebuilt
        // afterwards, and updateUI makes this pane pick it up now.
        UIManager.put(
                "TabbedPane.selected",
                markedTabs.contains(index) ? Design.ERROR_SELECTED_COLOR : getSelectedColor(index));
        updateUI();
    }

    /**
     * See {@link #setColors()}.
     */
    protected abstract Color getSelectedColor(int index);

    private Color getBgColor(int index) {
        // Marked tabs always get the error color, whatever the subclass returns.
        if (markedTabs.contains(index)) {
            return Design.ERROR_COLOR;
        }
        return getBackgroundColor(index);
    }

    /**
     * See {@link #setColors()}.
     */
    protected abstract Color getBackgroundColor(int index);

    public void removeAllErrors() {
        // Clearing first makes getBgColor return the normal colors. Each removeError call also
        // resets the tooltip and reruns updateTabColor.
        markedTabs.clear();
        for (int i = 0; i < getTabCount(); i++) {
            removeError(i);
        }
    }

    @Override
    public void insertTab(String title, Icon icon, Component component, String tip, int index) {
        super.insertTab(title, icon, component, tip, index);
        // The new tab is colored at once. An existing error mark at this index applies to it.
        setBackgroundAt(index, getBgColor(index));
    }


}
