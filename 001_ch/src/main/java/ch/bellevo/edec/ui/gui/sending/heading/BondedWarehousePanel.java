/*
 * Lays out the bonded-warehouse details in the common three-column layout: a transportation-number
 * field, a coded warehouse selection, and two nested address forms. The address forms are
 * BondedWarehouseAddressPanel instances built on the model's vendee and bailor sub-models, each
 * beside an info icon.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.sending.heading.BondedWarehousePm;

import net.miginfocom.swing.MigLayout;

public class BondedWarehousePanel extends DefaultPanel {

    public BondedWarehousePanel(BondedWarehousePm bondedWarehousePm) {
        setLayout(new MigLayout("fillx", "[right, 70::][left, fill, grow][left, 30px!]", ""));
        add(new Label(getText(7002)));
        add(new StringField(bondedWarehousePm.getTransportationNumber()), ", height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(7004)));
        add (new SelectionField(bondedWarehousePm.getWarehouseCoded()), ", height 20!");
        add(new InfoIcon(), "wrap");
        // "top" aligns the label with the first line of the much taller nested address panel
        // instead of centring it vertically.
        add(new Label(getText(7005)), "top");
        add(new BondedWarehouseAddressPanel(bondedWarehousePm.getVendee()), "grow");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(7006)), "top");
        add(new BondedWarehouseAddressPanel(bondedWarehousePm.getBailor()), "grow");
        // The last icon has no "wrap" because no row follows.
        add(new InfoIcon());
    }
}
