/*
 * Shows two selection rows bound to the heading's transport mode and transportation country, each
 * followed by an info icon.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class TransportPanel extends DefaultPanel {

    
    public TransportPanel(HeadingPm headingPm) {
        setBorder(new TitledBorder(getText(1124)));
        // Uses the same column grid as EdecPanel and MiscPanel, so the label columns share a 160
        // minimum width.
        setLayout(new MigLayout("fillx", "[right, 160::][left, fill, grow][left, 30px!]", ""));
        add(new Label(getText(1125)));
        add(new SelectionField(headingPm.getTransportMode()), ", height 20!");
        add(new InfoIcon(144), "wrap");
        
        add(new Label(getText(1126)));
        add(new SelectionField(headingPm.getTransportationCountry()), ", height 20!");
        // Both rows pass 144 to InfoIcon.
        add(new InfoIcon(144), "wrap");
    }

}
