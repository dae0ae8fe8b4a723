/*
 * Stacks the right column of the heading editor: declaration, transport, business and
 * miscellaneous sections, each built from the same HeadingPm.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import net.miginfocom.swing.MigLayout;

public class RightPanel extends DefaultPanel {

    
    public RightPanel(HeadingPm headingPm) {
        // wrap 1 starts a new row after every component, so no per-component wrap is needed.
        setLayout(new MigLayout("fillx, wrap 1", "0[fill, grow]0[]0[]0", "0[]5[]0[]5[]5"));
        add(new EdecPanel(headingPm));
        add(new TransportPanel(headingPm));
        add(new BusinessPanel(headingPm));
        add(new MiscPanel(headingPm));
    }

    

}
