/*
 * Shows the declaration's containers as a Table bound to the given TablePm, with columns from
 * Container.tableConfig. It uses the common three-column layout, where "skip" leaves the label
 * column empty and an info icon fills the last column.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.model.sending.goodsdeclaration.Container;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.model.TablePm;

import net.miginfocom.swing.MigLayout;

public class ContainerPanel extends DefaultPanel {

    public ContainerPanel(TablePm<Container> listPm) {
        setLayout(new MigLayout("fillx", "[right, 70::][left, fill, grow][left, 30px!]", ""));
        add(new Table<Container>(listPm, 100, Container.tableConfig), "skip");
        add(new InfoIcon());
    }
}
