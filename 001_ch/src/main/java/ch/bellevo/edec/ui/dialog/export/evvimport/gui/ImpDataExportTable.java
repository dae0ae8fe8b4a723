/*
 * Shows a titled, scrollable single-selection JTable whose model is the given ImpDataExportList,
 * so edits in the table go straight to that list.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.gui;

import ch.bellevo.edec.ui.dialog.export.evvimport.pm.ImpDataExportList;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

public class ImpDataExportTable extends DefaultPanel {

    public ImpDataExportTable(String labelStr, ImpDataExportList pm) {
        setLayout(new BorderLayout());
        Label label = new Label(labelStr, true);
        label.setBorder(new EmptyBorder(5,5,5,5));
        add(label, BorderLayout.NORTH);
        add(createTable(pm), BorderLayout.CENTER);
    }

    private Component createTable(ImpDataExportList pm) {
        JScrollPane result = new JScrollPane();

        final JTable table = new JTable();
        // The model must be set first: the column model is built from it, and getColumn(0) below
        // needs at least one column to exist.
        table.setModel(pm);
        table.getTableHeader().setReorderingAllowed(false);
        // Caps the first column at 50 pixels, since it holds only short values.
        table.getColumnModel().getColumn(0).setMaxWidth(50);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setFillsViewportHeight(true);
        table.setRowHeight(25);
        table.setSurrendersFocusOnKeystroke(true);
        table.setShowGrid(true);
        table.setShowHorizontalLines(true);

        result.setViewportView(table);
        return result;
    }

}
