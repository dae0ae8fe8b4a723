/*
 * Wraps a single-selection, sortable JTable in a scroll pane and binds it to the shared pm's
 * RefundListPm, so rows added to that model show up here.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.gui;

import ch.bellevo.edec.ui.dialog.refund.voc.pm.RefundPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;

import java.awt.Component;
import java.util.Date;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;

public class RefundListPanel extends DefaultPanel {

    private final RefundPm pm;

    public RefundListPanel(RefundPm pm) {
        this.pm = pm;

        setLayout(new MigLayout("fill", "[fill, grow][]", "[]"));

        add(createTable(), "span x 2, wrap");
    }

    private Component createTable() {
        final JScrollPane result = new JScrollPane();
        final JTable table = new JTable();
        table.getTableHeader().setReorderingAllowed(false);
        // Header clicks sort the rows; JTable maps view rows to model rows before calling the
        // model, so RefundListPm receives model indices.
        table.setAutoCreateRowSorter(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setFillsViewportHeight(true);
        table.setRowHeight(25);
        table.setSurrendersFocusOnKeystroke(true);

        table.setShowGrid(true);
        table.setShowHorizontalLines(true);

        result.setViewportView(table);
        // These renderers take effect because the model reports Date and Double as the classes of
        // the date, weight and VOC columns.
        table.setDefaultRenderer(Date.class, new RefundTableDateRenderer());
        table.setDefaultRenderer(Double.class, new RefundTableDoubleRenderer());

        table.setModel(pm.getListPm());

        return result;
    }


}
