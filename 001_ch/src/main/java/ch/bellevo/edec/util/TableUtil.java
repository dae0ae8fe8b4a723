/*
 * Lets the right mouse button select the table row under the pointer, as the left button does,
 * unless several rows are already selected.
 */
package ch.bellevo.edec.util;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Utility methods for tables
 *
 */
public class TableUtil {

    public static void enableRightMouseButtonSelection(final JTable table) {
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (!SwingUtilities.isLeftMouseButton(e)) {
                    if (SwingUtilities.isRightMouseButton(e)) {
                        // A selection of two or more rows is left as it is, so a right click keeps
                        // all of those rows selected.
                        if (table.getSelectedRowCount() > 1) {
                            return;
                        }
                        Point point = e.getPoint();
                        int rowNumber = table.rowAtPoint(point);
                        ListSelectionModel model = table.getSelectionModel();
                        model.setSelectionInterval(rowNumber, rowNumber);
                        table.requestFocus();
                        // After the selection moves, any active cell editor is asked to stop,
                        // which normally commits its value, so no edit stays open while the new
                        // row is selected.
                        if (table.getCellEditor() != null) {
                            table.getCellEditor().stopCellEditing();
                        }
                    }
                }
            }
        });
    }
}
