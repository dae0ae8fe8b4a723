package ch.bellevo.edec.ui.gui.imp;

import ch.bellevo.edec.ui.pm.imp.SendingInfo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a SendingInfo cell of the import table with a ButtonPanel, so its button can be clicked to
 * show the row's error or infos. The value itself is never changed.
 */
public class ButtonEditor extends AbstractCellEditor implements TableCellEditor {

    private final ButtonPanel panel = new ButtonPanel();
    private SendingInfo sendingInfo;

    public ButtonEditor() {
        // Editing ends with the click; the panel's own listener shows the error or infos.
        panel.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                stopCellEditing();
            }
        });
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
        sendingInfo = (SendingInfo) value;
        panel.setState(sendingInfo);
        panel.setBackground(table.getSelectionBackground());
        return panel;
    }

    @Override
    public Object getCellEditorValue() {
        return sendingInfo;
    }

}
