/*
 * Lays out the export options in a four-column grid: from and to fields on the first row, a
 * delimiter choice and a show-header checkbox below, all taken from the pm.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.gui;

import ch.bellevo.edec.ui.dialog.export.evvimport.pm.ImpDataExportPm;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import net.miginfocom.swing.MigLayout;

public class ImpExtractSelectionPanel extends DefaultPanel {

    public ImpExtractSelectionPanel(ImpDataExportPm pm) {
        // Label columns keep their natural width; the two field columns are at least 120 pixels
        // wide and fill their cells.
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
