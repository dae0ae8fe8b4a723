/*
 * Lays out the export options in a four-column grid: from and to dates on the first row, then the
 * delimiter selection, then the show-header checkbox. Each input column is at least 120 pixels
 * wide and fills its cell, with a 10-pixel gap before the second label column.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.gui;

import static ch.bellevo.edec.service.Services.getText;

import ch.bellevo.edec.ui.dialog.export.evvexport.pm.ExpDataExportPm;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import net.miginfocom.swing.MigLayout;

public class ExpExtractSelectionPanel extends DefaultPanel {

    public ExpExtractSelectionPanel(ExpDataExportPm pm) {
        setLayout(new MigLayout("", "[][120::, fill]10[][120::,fill]", ""));
        add(new Label(getText(4757)));
        add(pm.getFrom());
        add(new Label(getText(4758)));
        add(pm.getTo(), "wrap");
        add(new Label(getText(4759)));
        add(new SelectionField(pm.getDelimiter()), "height 20, wrap");
        add(new Label(getText(4760)));
        add(new BooleanField(pm.getShowHeader(), getText(4761)), "height 20");
    }
}
