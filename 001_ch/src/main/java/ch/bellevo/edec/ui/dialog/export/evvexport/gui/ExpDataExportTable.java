/*
 * Puts a bold-capable caption above a scrollable single-selection table bound to an
 * ExpDataExportList model.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.gui;

import ch.bellevo.edec.ui.dialog.export.evvexport.pm.ExpDataExportList;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

public class ExpDataExportTable extends DefaultPanel {

    public ExpDataExportTable(String labelStr, ExpDataExportList pm) {
        setLayout(new BorderLayout());
        Label label = new Label(labelStr, true);
        label.setBorder(new EmptyBorder(5, 5, 5, 5));
        add(label, BorderLayout.NORTH);
        add(createTable(pm), BorderLayout.CENTER);
    }

    private Component createTable(ExpDataExportList pm) {
        JScrollPane result = new JScrollPane();
        JTable table = new JTable();
        table.setModel(pm);
        table.getTableHeader().setReorderingAllowed(false);
        // Limits the first column to 50 pixels, which needs the model to provide at least one
        // column when this runs.
        table.getColumnModel().getColumn(0).setMaxWidth(50);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Makes the table stretch to the viewport height even when it has few rows or none.
        table.setFillsViewportHeight(true);
        table.setRowHeight(25);

        // Makes typing in a cell hand keyboard focus to the cell editor.
        table.setSurrendersFocusOnKeystroke(true);
        table.setShowGrid(true);
        table.setShowHorizontalLines(true);

        result.setViewportView(table);
        return result;
    }
}
