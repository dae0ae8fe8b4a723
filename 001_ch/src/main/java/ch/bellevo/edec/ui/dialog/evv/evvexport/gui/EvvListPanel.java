/*
 * Places the pm's table in a scroll pane spanning both columns, with a label and the pm's
 * create-sendings button below it and then a separator, so the table gets the panel's spare space.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.evv.evvexport.pm.EvvPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;

public class EvvListPanel extends DefaultPanel {

    private EvvPm pm;

    public EvvListPanel(EvvPm pm) {
        this.pm = pm;
        setLayout(new MigLayout("fill", "[fill, grow][]", "[][]5[]15"));
        add(createTablePanel(), "span x 2, wrap");
        add(new Label(Services.getText(4705)));
        add(pm.getCreateSendingsButton(), "wrap");
        add(new JSeparator(), "span x 2, wrap");
    }

    private Component createTablePanel() {
        JScrollPane result = new JScrollPane();
        pm.getTable().getTableHeader().setReorderingAllowed(false);
        pm.getTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        pm.getTable().setFillsViewportHeight(true);
        pm.getTable().setRowHeight(25);
        pm.getTable().setSurrendersFocusOnKeystroke(true);
        pm.getTable().setShowGrid(true);
        pm.getTable().setShowHorizontalLines(true);
        result.setViewportView(pm.getTable());
        // With automatic sorters on, setModel builds a TableRowSorter for the pm's list model, so
        // header clicks reorder only the view; once rows are sorted, view indexes differ from
        // model indexes and must be converted.
        pm.getTable().setAutoCreateRowSorter(true);
        pm.getTable().setModel(pm.getListPm());
        return result;
    }
}
