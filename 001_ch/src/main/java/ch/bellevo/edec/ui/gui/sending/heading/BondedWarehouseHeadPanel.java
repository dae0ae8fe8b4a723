/*
 * Shows a titled section with a checkbox bound to the heading model's bonded-warehouse flag, and
 * shows or hides a BondedWarehousePanel under it to match. The detail panel is built once in the
 * constructor and later only added to or removed from this container, so every toggle shows the
 * same instance with the same bound fields. Visibility is set once at construction from the
 * checkbox state, then kept in step by the action listener.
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

public class BondedWarehouseHeadPanel extends DefaultPanel {

    private JCheckBox enableBondeWarehouse;
    private BondedWarehousePanel bondedWarehousePanel;

    public BondedWarehouseHeadPanel(HeadingPm headingPm) {
        setLayout(new MigLayout("fillx",
                                "0[right, 75::][left, fill, grow]0[42]0",
                                "0[]0[]0"));
        setBorder(new TitledBorder(Services.getText(7000)));
        setOpaque(false);

        // Add controls
        enableBondeWarehouse = new BooleanField(headingPm.getHasBondedWarehouse(), Services.getText(7001));
        // "skip" leaves the label column empty so the checkbox lines up with the input column;
        // "wrap" puts the detail panel on a row of its own.
        add(enableBondeWarehouse, "skip, wrap");
        bondedWarehousePanel = new BondedWarehousePanel(headingPm.getBondedWarehousePm());
        // Initial visibility follows the checkbox state right after construction, because the
        // listener only reacts to later clicks.
        if (enableBondeWarehouse.isSelected()) {
            addDeliveryPanel();
        }
        addActionListener();
    }


    private void addDeliveryPanel() {
        add(bondedWarehousePanel, "spanx 3, grow");
    }


    /**
     * On each click the detail panel is added or removed to match the checkbox. revalidate() then
     * recomputes the layout for the changed child list, and repaint() redraws the area, which can
     * shrink when the panel is removed.
     */
    private void addActionListener() {
        enableBondeWarehouse.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (enableBondeWarehouse.isSelected()) {
                    addDeliveryPanel();
                }
                else {
                    remove(bondedWarehousePanel);
                }
                revalidate();
                repaint();
            }

        });
    }
}
