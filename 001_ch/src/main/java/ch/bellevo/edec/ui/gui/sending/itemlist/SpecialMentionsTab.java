/*
 * Shows a sending's special mentions as a table inside a titled box, with an info icon beside it.
 * The table is created while the constructor runs, and setModel later gives it the rows held by
 * the presentation model.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.SpecialMention;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.SpecialMentionsPm;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class SpecialMentionsTab extends DefaultPanel {

    /** The table. */
    private Table<SpecialMention> table;

    /**
     * Instantiates a new special mentions tab.
     */
    public SpecialMentionsTab() {
        super();
        setLayout(new MigLayout("fill", "[fill, grow]", "[]"));
        add(createBlock1(), "grow");
    }

    /**
     * Sets the model.
     *
     * @param pm the new model
     */
    public void setModel(SpecialMentionsPm pm) {
        // Uses the table built in the constructor, so the field is never null on a constructed
        // tab. Each call puts the model's list of special mentions into the table.
        table.setModel(pm.getSpecialMentions());
    }

    /**
     * Creates the block1.
     *
     * @return the jpanel
     */
    private JPanel createBlock1() {
        JPanel result = new JPanel();
        result.setOpaque(false);
        // There are three columns: the table fills 60%, the icon gets a fixed 30 px, and the last
        // 40% stays empty because nothing is added there.
        result.setLayout(new MigLayout("fill", "[left, fill, 60%][left, 30px!][40%]", ""));
        result.setBorder(new TitledBorder(getText(1131)));
        result.add(table = new Table<>(72, SpecialMention.tableConfig), "grow");
        result.add(new InfoIcon());
        return result;
    }

}
