/*
 * Draws each cell as a centred, opaque checkbox. Every call sets the tick from the value, takes
 * the background from the row's error state in FormsPm and the selection, and shows the table's
 * focus border only on the focused cell.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.sending.forms.FormsPm;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Checkbox renderer of the forms table's Boolean column, coloured like ErrorAwareRenderer by
 * selection and by whether the row's form has errors.
 */
public class ErrorAwareBooleanRenderer extends JCheckBox implements TableCellRenderer {

    private static final Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
    private final FormsPm formsPm;

    public ErrorAwareBooleanRenderer(FormsPm formsPm) {
        this.formsPm = formsPm;
        setHorizontalAlignment(SwingConstants.CENTER);
        // A JCheckBox paints no border by default, so without this the focus border set for each
        // cell would not show.
        setBorderPainted(true);
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // A null value renders unticked instead of throwing.
        setSelected(value != null && ((Boolean) value).booleanValue());
        // An error row keeps its error colour when selected, using the selected error colour
        // instead of the table's selection background.
        if (formsPm.hasError(row)) {
            setBackground(isSelected ? Design.ERROR_SELECTED_COLOR : Design.ERROR_COLOR);
        } else {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        }
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        // One renderer instance draws every cell, so the border is set on each call and the focus
        // border never stays on other cells.
        setBorder(hasFocus ? UIManager.getBorder("Table.focusCellHighlightBorder") : noFocusBorder);
        return this;
    }

}
