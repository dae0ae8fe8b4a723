package ch.bellevo.edec.ui.gui.control.tabs;

import java.awt.Color;

/**
 * Tabbed pane without additional logic. It is not colored.
 */
@SuppressWarnings("serial")
public class SimpleTabbedPane extends TabbedPane {

    public SimpleTabbedPane() {
        init();
    }

    /**
     * Null leaves the tab background to the look and feel.
     */
    @Override
    protected Color getBackgroundColor(int index) {
        return null;
    }

    @Override
    protected Color getSelectedColor(int index) {
        return null;
    }

}
