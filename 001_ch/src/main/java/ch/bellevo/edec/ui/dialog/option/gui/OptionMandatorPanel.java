/*
 * Options tab listing mandators: a caption row, and below it a Table built from the pm's mandator
 * table model with Mandator.tableConfig columns. The table fills the width and takes the growing
 * row, with 10px gaps above and a 20px gap at the bottom.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.model.config.pref.mandator.Mandator;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogMandatorPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.table.Table;

import net.miginfocom.swing.MigLayout;

public class OptionMandatorPanel extends DefaultPanel {

    public OptionMandatorPanel(OptionDialogMandatorPm pm) {
        setLayout(new MigLayout("fillx", "fill", "10[]10[grow]20"));
        add(new Label(Services.getText(4403)), "wrap");
        add(new Table(pm.getMandatorTablePm(), 100, Mandator.tableConfig), "grow");
    }

}
