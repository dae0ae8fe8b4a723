/*
 * Vertical split with the bordereau index panel on top and the archive panel below, each built
 * from its part of EvvImportPm; the divider starts at 300 pixels.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau;

import ch.bellevo.edec.ui.gui.evvimport.bordereau.archive.BordereauArchivePanel;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.index.BordereauIndexPanel;
import ch.bellevo.edec.ui.pm.EvvImportPm;

import javax.swing.JSplitPane;

public class BordereauPanel extends JSplitPane {

    public BordereauPanel(EvvImportPm pm) {
        super(JSplitPane.VERTICAL_SPLIT);
        setDividerLocation(300);
        setLeftComponent(new BordereauIndexPanel(pm.getBordereauIndexPm()));
        setRightComponent(new BordereauArchivePanel(pm.getBordereauArchivePm()));
    }
}
