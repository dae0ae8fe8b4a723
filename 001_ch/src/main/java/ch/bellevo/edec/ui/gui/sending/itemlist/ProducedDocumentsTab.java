/*
 * Builds the produced-documents tab: one titled, growing table with an info icon in a fixed 30 px
 * column. setModel binds the table.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.ProducedDocument;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.ProducedDocumentPm;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class ProducedDocumentsTab extends DefaultPanel {

    private Table<ProducedDocument> table;

    public ProducedDocumentsTab() {
        setLayout(new MigLayout("fill", "[fill, grow]", "[]"));
        add(createBlock1(), "grow");
    }

    /**
     * The table exists from construction on, since createBlock1 runs in the constructor; this call
     * only passes it the list model.
     */
    public void setModel(ProducedDocumentPm pm) {
        table.setModel(pm.getProducedDocuments());
    }

    private JPanel createBlock1() {
        JPanel result = new JPanel();
        result.setOpaque(false);
        // Unlike the sibling tabs, there is no empty third column, so the table takes all the
        // width left after the icon column.
        result.setLayout(new MigLayout("fill", "[left, fill, grow][left, 30px!]", ""));
        result.setBorder(new TitledBorder(getText(1280)));
        result.add(table = new Table<>(72, ProducedDocument.tableConfig), "grow");
        result.add(new InfoIcon(), "");
        return result;
    }

}
