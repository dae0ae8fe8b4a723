/*
 * Lays out the heading's declaration fields as rows of label, input and info icon, each input
 * bound to a HeadingPm property. The trader declaration number and reference are text fields, and
 * the rest are selection lists.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class EdecPanel extends DefaultPanel {

    
    public EdecPanel(HeadingPm headingPm) {
        setBorder(new TitledBorder(getText(1114)));
        // Empty row constraints leave rows at default size and spacing; the third column is fixed
        // at 30px for the info icons.
        setLayout(new MigLayout("fillx", "[right, 160::][left, fill, grow][left, 30px!]", ""));
        add(new Label(getText(1115)));
        add(new StringField(headingPm.getTraderDeclarationNumber()), "width 170::, height 20!");
        add(new InfoIcon(136), "wrap");
        
        add(new Label(getText(1157)));
        add(new StringField(headingPm.getTraderReference()), ", height 20!");
        add(new InfoIcon(137), "wrap");
        
        add(new Label(getText(1117)));
        add(new SelectionField(headingPm.getDeliveryDestination()), ", height 20!");
        add(new InfoIcon(), "wrap");

        add(new Label(getText(1163)));
        // split 3 places the declaration type field, a second label and the clearance location
        // field in one middle cell, and gapx 20 spaces that label from the first field.
        add(new SelectionField(headingPm.getDeclarationType()), ", height 20!, split 3, grow");
        add(new Label(getText(1166)), "gapx 20, width 0");
        add(new SelectionField(headingPm.getClearanceLocation()), ", height 20!, grow");
        add(new InfoIcon(600), "wrap");

        add(new Label(getText(1118)));
        add(new SelectionField(headingPm.getCorrectionCode()), ", height 20!");
        // The correction code and correction reason rows pass the same argument, 140, to InfoIcon.
        add(new InfoIcon(140), "wrap");
        
        add(new Label(getText(1119)));
        add(new SelectionField(headingPm.getCorrectionReason()), ", height 20!");
        add(new InfoIcon(140), "wrap");
        
        
    }

    
}
