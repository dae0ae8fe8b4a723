package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.sending.forms.FormsPm;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the forms table: colours a row by selection and by whether its form has errors.
 * The cells hold plain values, so the error state is asked from the FormsPm by row.
 */
public class ErrorAwareRenderer extends DefaultTableCellRenderer {

    private final FormsPm formsPm;

    public ErrorAwareRenderer(FormsPm formsPm) {
        this.formsPm = formsPm;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (formsPm.hasError(row)) {
            setBackground(isSelected ? Design.ERROR_SELECTED_COLOR : Design.ERROR_COLOR);
        } else {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        }
        return this;
    }

}
