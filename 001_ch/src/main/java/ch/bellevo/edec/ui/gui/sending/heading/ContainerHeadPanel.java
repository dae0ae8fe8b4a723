/*
 * Shows a titled section with a checkbox bound to the heading model's has-containers flag, and
 * adds or removes a ContainerPanel under it to match. The table panel is built once from the
 * model's container list and reused on every toggle. Visibility is set once at construction from
 * the checkbox state, then updated by the action listener.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class ContainerHeadPanel extends DefaultPanel {

    private JCheckBox enableContainers;

    private ContainerPanel containerPanel;


    public ContainerHeadPanel(HeadingPm headingPm) {
        setLayout(new MigLayout("fillx",
                "0[right, 75::][left, fill, grow]0[42]0",
                "0[]0[]0"));
        setBorder(new TitledBorder(Services.getText(1132)));
        setOpaque(false);

        // Add controls
        enableContainers = new BooleanField(headingPm.getHasContainers(), Services.getText(1155));
        // "skip" leaves the label column empty so the checkbox lines up with the input column, and
        // "wrap" gives the table its own row.
        add(enableContainers, "skip, wrap");
        // Built even when the checkbox is clear, so a later check only has to add it.
        containerPanel = new ContainerPanel(headingPm.getContainers());
        if (enableContainers.isSelected()) {
            addDeliveryPanel();
        }
        addActionListener();
    }


    private void addDeliveryPanel() {
        add(containerPanel, "spanx 3, grow");
    }


    /**
     * Adds or removes the container panel to match the checkbox, then revalidate() recomputes the
     * layout and repaint() redraws the changed area.
     */
    private void addActionListener() {
        enableContainers.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (enableContainers.isSelected()) {
                    addDeliveryPanel();
                }
                else {
                    remove(containerPanel);
                }
                revalidate();
                repaint();
            }

        });
    }
}
