package ch.bellevo.edec.ui.gui.imp;

import ch.bellevo.edec.ui.pm.imp.SendingInfo;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a SendingInfo cell of the import table as a ButtonPanel: the error or info button of the
 * row, or an empty cell.
 */
public class ButtonRenderer extends ButtonPanel implements TableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        setState((SendingInfo) value);
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }

}
