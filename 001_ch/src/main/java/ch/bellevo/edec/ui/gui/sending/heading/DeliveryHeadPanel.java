/*
 * Shows a titled group with a checkbox bound to the heading model's delivery-as-consignee value
 * and, below it, a DeliveryPanel that is shown only while delivery is enabled. The constructor
 * builds the checkbox and the DeliveryPanel once, adds the panel only if the checkbox starts
 * selected, then registers a listener on HeadingPm so later enable changes add or remove that same
 * panel instance.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import javax.swing.JCheckBox;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

/**
 * Panel to display delivery/consignee.
 */
public class DeliveryHeadPanel extends DefaultPanel {
    
    private JCheckBox enableDelivery;
    
    /**
     * Created once and kept even while hidden, so re-enabling shows the same bound fields again.
     */
    private DeliveryPanel deliveryPanel;
    private final HeadingPm headingPm;
    
    public DeliveryHeadPanel(HeadingPm headingPm) {
        this.headingPm = headingPm;
        setLayout(new MigLayout("fillx", "0[right, 75::][left, fill, grow]0[42]0", "0[]0[]0"));
        setBorder(new TitledBorder(getText(1111)));
        setOpaque(false);
        
        enableDelivery = new BooleanField(headingPm.getDeliveryAsConsignee(), getText(1112));
        // skip leaves the right-aligned label column empty, so the checkbox sits in the field
        // column.
        add(enableDelivery, "skip, wrap");

        deliveryPanel = new DeliveryPanel(headingPm.getDelivery());
        if (enableDelivery.isSelected()) {
            addDeliveryPanel();
        }
        addActionListener();
    }

    private void addDeliveryPanel() {
        add(deliveryPanel, "spanx 3, grow");
    }

    private void addActionListener() {
        headingPm.addEnableDeliveryListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                // The listener assumes its source is an Address; any other node type would throw a
                // ClassCastException here.
                Address delivery = (Address) source;
                if (delivery.isEnabled()) {
                    addDeliveryPanel();
                } else {
                    remove(deliveryPanel);
                }
                // Without revalidate and repaint the layout would not be recomputed after the
                // child is added or removed.
                revalidate();
                repaint();
            }
        });
    }
}
