/*
 * Builds a labelled address form whose name, address supplement, street, postal code, city and
 * country inputs are bound to the properties of the given address presentation model. It uses a
 * three-column MigLayout: a right-aligned label, a growing input, and a narrow column where each
 * row ends with an info icon that carries "wrap". The border also comes from the model.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.sending.heading.BondedWarehouseAddressPm;

import net.miginfocom.swing.MigLayout;

public class BondedWarehouseAddressPanel extends DefaultPanel {

    public BondedWarehouseAddressPanel(BondedWarehouseAddressPm pm) {
        setBorder(pm.getTitleBorder());
        // Label column is right-aligned with a 70px minimum, the input column takes all extra
        // width, the icon column is fixed at 30px, and rows are 3px apart.
        setLayout(new MigLayout(
                "fillx",
                "[right, 70::][left, fill, grow][left, 30px!]",
                "[]3[]"
                ));

        add(new Label(getText(500)));
        add(new StringField(pm.getName()), "grow, , height 20!");
        add(new InfoIcon(),"wrap");
        add(new Label(getText(450)));
        add(new StringField(pm.getAddressSupplement1()), "grow, , height 20!");
        add(new InfoIcon(),"wrap");
        add(new Label(getText(501)));
        add(new StringField(pm.getStreet()), "grow, height 20!");
        add(new InfoIcon(),"wrap");
        add(new Label(getText(503)));
        // "split 3" puts the 80px postal code, its info icon and the city field into the middle
        // cell, so the row still ends with the icon in the 30px column.
        add(new StringField(pm.getPostalCode()), "split 3, " +
        		                                      "width 80px!, " +
        		                                      "height 20!");
        add(new InfoIcon(203));
        add(new StringField(pm.getCity()), "grow, " +
        		                           "width 60::, " +
        		                           "height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(504)));
        // Country is a selection field with a 100px minimum width, unlike the free-text rows
        // above.
        SelectionField comp = new SelectionField(pm.getCountry());
        add(comp, "grow, width 100::, height 20!");
        add(new InfoIcon(),"wrap");
    }
}
