/*
 * Stacks the left column of the heading editor, one section per row: consignor, consignee,
 * delivery, carrier, internal comment, container and bonded warehouse.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import net.miginfocom.swing.MigLayout;

public class LeftPanel extends DefaultPanel {

    
    public LeftPanel(HeadingPm headingPm) {
        addLayout(headingPm);
        setOpaque(false);
    }
    
    private void addLayout(HeadingPm headingPm) {
        setLayout(new MigLayout("fillx", "0[fill, grow]0[]0[]0", "0[]5[]0[]5[]5"));
        // Some sections receive the whole HeadingPm, while consignee and carrier get only their
        // sub-models.
        add(new ConsignorPanel(headingPm), "wrap");
        add(new ConsigneePanel(headingPm.getConsignee()), "wrap");
        add(new DeliveryHeadPanel(headingPm), "wrap");
        add(new CarrierPanel(headingPm.getCarrier()), "wrap");
        add(new InternalCommentPanel(headingPm), "wrap");
        add(new ContainerHeadPanel(headingPm), "wrap");
        add(new BondedWarehouseHeadPanel(headingPm));
    }
}
