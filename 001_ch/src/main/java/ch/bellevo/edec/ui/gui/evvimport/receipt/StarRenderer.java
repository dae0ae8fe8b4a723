/*
 * Draws a gold or gray star for a boolean table cell. One shared component is reused for every
 * cell: getTableCellRendererComponent stores the cell's value and background, and paintComponent
 * then draws them. Any non-null cell value must be a BooleanNode.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt;

import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.ui.img.IconLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

@SuppressWarnings("serial")
public class StarRenderer extends JComponent implements TableCellRenderer {

    private static ImageIcon star_gold = IconLoader.getIcon("icon/star_16.png");
    private static ImageIcon star_gray = IconLoader.getIcon("icon/star_gray_16.png");

    private static final int ICON_HEIGHT = 16;

    public static final int ICON_RIGHT = 4;
    public static final int COL_WIDTH = 30;
    private boolean value;
    /**
     * Set on each render call to the table's selection or normal background before painting.
     */
    private Color bgColor = Color.WHITE;


    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A null cell skips the cast and is drawn as an unset star on the row's background.
        if (value == null) {
            this.value = false;
            detectBackgroundColor(table, isSelected);
            return this;
        }

        BooleanNode node = (BooleanNode) value;
        this.value = node.getValue();
        detectBackgroundColor(table, isSelected);
        return this;
    }

    private void detectBackgroundColor(JTable table, boolean isSelected) {
        Color selectionBackground = table.getSelectionBackground();
        Color background = table.getBackground();
        // Unselected cells take the table background and selected cells the selection background.
        bgColor = (!isSelected) ? background : selectionBackground;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g.setColor(bgColor);
        // Fills a 30 by 25 pixel area to match the fixed column width and row height the table
        // panel sets.
        g.fillRect(0, 0, COL_WIDTH, 25);
        // True gives the gold star and false the gray one; the icon's left edge sits at ICON_RIGHT
        // + 2 = 6 pixels.
        drawIcon(g2, value ? star_gold : star_gray, ICON_RIGHT);
    }

    private void drawIcon(Graphics2D g2, ImageIcon icon, int x) {
        // icon centred vertically in the 25px row
        icon.paintIcon(this, g2, x + 2, (25 - ICON_HEIGHT) >> 1);
    }
}
