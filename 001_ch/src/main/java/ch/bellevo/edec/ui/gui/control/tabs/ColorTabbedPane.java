/*
 * A tab pane with fixed colours per tab position, taken from two arrays indexed by tab index.
 */
package ch.bellevo.edec.ui.gui.control.tabs;

import ch.bellevo.edec.util.Check;

import java.awt.Color;

/**
 * Tabbed pane with predefined colors for selected and unselected tabs.
 */
@SuppressWarnings("serial")
public class ColorTabbedPane extends TabbedPane {

    /**
     * Both arrays must cover every tab index in use, or an out-of-range index throws.
     */
    private Color[] selectedColors;
    private Color[] bgColors;

    public ColorTabbedPane(Color[] selectedColors, Color[] bgColors) {
        Check.assertNotNull(selectedColors);
        Check.assertNotNull(bgColors);
        this.selectedColors = selectedColors;
        this.bgColors = bgColors;
        // Called after the arrays are assigned, because setColors reads them through the getters.
        init();
    }

    @Override
    protected Color getSelectedColor(int index) {
        return selectedColors[index];
    }

    @Override
    protected Color getBackgroundColor(int index) {
        return bgColors[index];
    }

}
