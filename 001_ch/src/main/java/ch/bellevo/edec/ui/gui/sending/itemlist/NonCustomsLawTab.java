/*
 * Builds the non-customs-law tab of the goods item detail: a titled block with the obligation
 * selection and a table of entries. setModel rebinds both to a new NonCustomsLawPm.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.NonCustomsLaw;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.NonCustomsLawPm;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class NonCustomsLawTab extends DefaultPanel {

    private Table<NonCustomsLaw> table;
    private SelectionField nonCustomsLawOblgation;

    public NonCustomsLawTab() {
        setLayout(new MigLayout("fill", "[fill, grow]", "[]"));
        add(createBlock1(), "grow");
    }

    /**
     * Works only on a constructed tab, since the table and the selection field are created inside
     * createBlock1.
     */
    public void setModel(NonCustomsLawPm pm) {
        table.setModel(pm.getNonCustomsLawTablePm());
        nonCustomsLawOblgation.setModel(pm.getNonCustomsLawObligation());
    }

    private JPanel createBlock1() {
        JPanel result = new JPanel();
        result.setOpaque(false);
        // Three columns: 60% for content, a fixed 30 px column for info icons, and 40% left empty.
        // The 20 px gap separates the selection row from the growing table row.
        result.setLayout(new MigLayout("fill", "[left, fill, 60%][left, 30px!][40%]", "[]20[grow]"));
        result.setBorder(new TitledBorder(Services.getText(1279)));
        // "split 3" puts the label, selection field and info icon into the first cell, and the
        // icon's "wrap" ends that row.
        result.add(new Label(Services.getText(1252)), "split 3");
        result.add(nonCustomsLawOblgation = new SelectionField(), "width 300::, height 20!");
        result.add(new InfoIcon(199, true), "left, grow, wrap");
        result.add(table = new Table<>(72, NonCustomsLaw.tableConfig), "grow");
        result.add(new InfoIcon());
        return result;
    }

}
