/*
 * Paints a table cell's integer document state as an icon inside a rounded border.
 * getTableCellRendererComponent stores the node's value and a background color, taken from the
 * subclass hook getSpecialBgColor or else from the table's selection or normal background.
 * paintComponent then fills that background and draws through paintDoc, so the fields carry state
 * from preparing a cell to painting it.
 */
package ch.bellevo.edec.ui.gui.evvimport;

import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.Check;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the document state of a row as an icon.
 *
 */
public abstract class DocRenderer extends JComponent implements TableCellRenderer {

    private static ImageIcon pdf = IconLoader.getIcon("icon/pdf-small.png");
    private static ImageIcon error = IconLoader.getIcon("icon/Error-small.png");

    private static final int ICON_HEIGHT = 16;
    public static final int ICON_RIGHT = 4;
    public static final int COL_WIDTH = 30;

    private int value;
    private Color bgColor = Color.WHITE;

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column) {
        // A null cell leaves value and bgColor as they were for the previous cell.
        if (value == null) {
            return this;
        }
        IntegralNode node = (IntegralNode)value;
        this.value = node.getIntValue();
        detectBackgroundColor(node, table, isSelected);
        return this;
    }

    private void detectBackgroundColor(IntegralNode node, JTable table, boolean isSelected) {
        bgColor = getSpecialBgColor(node, isSelected);
        // Null from the subclass means no special color, so the table's own colors apply.
        if (bgColor == null) {
            Color selectionBackground = table.getSelectionBackground();
            Color background = table.getBackground();
            bgColor = isSelected ? selectionBackground : background;
        }
    }

    protected abstract Color getSpecialBgColor(IntegralNode node, boolean isSelected);

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        g.setColor(bgColor);
        g.fillRect(0, 0, COL_WIDTH, 25);
        paintDoc(g2);
    }

    private void drawIcon(Graphics2D g2, ImageIcon icon, int x) {
        // (25 - 16) >>> 1 = 4, so the 16-pixel icon sits vertically centered in the 25-pixel area.
        icon.paintIcon(this, g2, x + 2, (25 - ICON_HEIGHT) >>> 1);
    }

    private void drawBorder(Graphics2D g2, int x) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Design.STATUS_BORDER_BRIGHT);
        g2.drawRoundRect(x + 2, 3, 18, 19, 4, 4);
        g2.setColor(Design.STATUS_BORDER);
        g2.drawRoundRect(x + 1, 2, 18, 19, 4, 4);
    }

    private void paintDoc(Graphics2D g2) {
        int size = 5;
        int x = 11;
        int y = 14;
        drawBorder(g2, 4);
        // State 0 draws only the border, 1 the PDF icon, 2 and 3 the PDF icon with a colored dot,
        // 4 the error icon, and any other value goes to Check.fail.
        switch (value) {
            case 0:
                break;
            case 1:
                drawIcon(g2, pdf, 4);
                break;
            case 2:
                drawDot(g2, size, x, y, Design.EVV_VALID);
                break;
            case 3:
                drawDot(g2, size, x, y, Design.EVV_INVALID);
                break;
            case 4:
                drawIcon(g2, error, 4);
                break;
            default:
                Check.fail("unexpected doc-state: " + value);
        }
    }

    private void drawDot(Graphics2D g2, int size, int x, int y, Color dotColor) {
        drawIcon(g2, pdf, 4);
        g2.setColor(dotColor);
        // With x = 11, y = 14 and size 5, the dot covers pixels 16 to 20 across and 15 to 19 down,
        // over the icon's lower part.
        g2.fillOval(4 + x + 1, y + 1, size, size);
    }
}
