/*
 * Lays out one row of two labelled inputs from the pm, each at least 120 pixels wide, with the
 * pm's fetch button pushed to the right and a separator below spanning all five columns.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.gui;

import ch.bellevo.edec.ui.dialog.evv.evvexport.pm.EvvPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;

import javax.swing.JSeparator;

import net.miginfocom.swing.MigLayout;

public class EvvSelectionPanel extends DefaultPanel {

    public EvvSelectionPanel(EvvPm pm) {
        setLayout(new MigLayout("", "[][120::, fill]30[][120::,fill]push[]", "[]5[]15"));
        // getText is not imported, so it must come from the DefaultPanel hierarchy.
        add(new Label(getText(4710)));
        add(pm.getFrom());
        add(new Label(getText(4711)));
        add(pm.getTo());
        add(pm.getFetchingListButton(), "wrap");
        add(new JSeparator(), "span x 5, wrap, grow x");
    }
}
