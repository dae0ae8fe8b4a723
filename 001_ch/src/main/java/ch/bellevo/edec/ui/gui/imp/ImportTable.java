/*
 * Sortable table over the import model's table model. Rows are sorted by column 1 descending, and
 * SendingInfo cells use the button renderer and editor. A double click anywhere in the table asks
 * the model to import sendings.
 */
package ch.bellevo.edec.ui.gui.imp;

import ch.bellevo.edec.ui.pm.imp.ImportModel;
import ch.bellevo.edec.ui.pm.imp.SendingInfo;
import ch.bellevo.edec.util.TableUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.SortOrder;

public class ImportTable extends JXTable {

    private final ImportModel importModel;

    public ImportTable(ImportModel importModel) {
        super(importModel.getImportTableModel());
        this.importModel = importModel;
        TableUtil.enableRightMouseButtonSelection(this);
        getTableHeader().setReorderingAllowed(false);
        // This keeps the columns created by the constructor, so the width and renderer setup below
        // is not discarded when the model reports a structure change.
        setAutoCreateColumnsFromModel(false);
        setSortOrder(1, SortOrder.DESCENDING);
        setRowHeight(25);

        addMouseListener();

        // The model needs at least eleven columns. Indices 8 to 10 are kept narrow at 35px.
        getColumnExt(0).setPreferredWidth(100);
        getColumnExt(1).setPreferredWidth(100);
        getColumnExt(2).setPreferredWidth(100);
        getColumnExt(3).setPreferredWidth(100);
        getColumnExt(4).setPreferredWidth(100);
        getColumnExt(5).setPreferredWidth(100);
        getColumnExt(6).setPreferredWidth(100);
        getColumnExt(7).setPreferredWidth(100);
        getColumnExt(8).setPreferredWidth(35);
        getColumnExt(9).setPreferredWidth(35);
        getColumnExt(10).setPreferredWidth(35);

        setDefaultRenderer(SendingInfo.class, new ButtonRenderer());
        setDefaultEditor(SendingInfo.class, new ButtonEditor());
    }

    private void addMouseListener() {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() != 2) {
                    // only react to double clicks
                    return;
                }
                // The call takes no row argument, so which sendings are imported is decided by the
                // model.
                importModel.importSendings();
            }
        });
    }

}
