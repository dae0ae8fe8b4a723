/*
 * Builds a carrier detail form as one MigLayout grid and binds each input control to the matching
 * property model of a CarrierDetailPm. The constructor creates and places every control and keeps
 * each in a field. So setModel can only be used after construction, and it can be called again to
 * bind the same controls to another carrier.
 */
package ch.bellevo.edec.ui.dialog.masterdata.carrier;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import net.miginfocom.swing.MigLayout;

public class CarrierDetailGui extends DefaultPanel {

    private StringField id;
    private StringField name;
    private StringField street;
    private StringField addressSupplement1;
    private StringField addressSupplement2;
    private StringField postalCode;
    private StringField city;
    private SelectionField country;

    private StringField contact;
    private StringField email;
    private StringField phone;

    public CarrierDetailGui() {
        // Four columns: right-aligned labels; a left field column that fills its cell, with
        // preferred and maximum width 300; a fixed 30-pixel icon column; and a last column that
        // grows to take spare width. "fillx" lets the grid span the panel's width.
        setLayout(new MigLayout("fillx", "[right][left, fill, :300:300][left, 30px!][grow]", "")) ;
        add(new Label(getText(512)));
        // Every row is a label, a field, then an InfoIcon whose "wrap" ends the row. Leaving out
        // one wrap would shift every later control along by one cell.
        add(id = new StringField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(500)));
        add(name = new StringField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(450)));
        add(addressSupplement1 = new StringField(), "grow, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(451)));
        add(addressSupplement2 = new StringField(), "grow, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(501)));
        add(street = new StringField(), "grow, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(503)));
        // "split 2" puts the fixed 80-pixel postal code field and the city field in one cell; the
        // city field grows but keeps at least 60 pixels.
        add(postalCode = new StringField(), "split 2, width 80px!, height 20!");
        add(city = new StringField(), "grow, width 60::, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(504)));
        add(country = new SelectionField(), "grow, width 100::, height 20!");
        add(new InfoIcon(), "wrap");

        add(new Label(getText(453)));
        // These rows omit grow and take their width from the field column's fill setting.
        add(contact = new StringField(), ", height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(454)));
        add(phone = new StringField(), ", height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(511)));
        add(email = new StringField(), ", height 20!");
        add(new InfoIcon(), "wrap");
    }

    public void setModel(CarrierDetailPm pm) {
        id.setModel(pm.getId());
        name.setModel(pm.getName());
        street.setModel(pm.getStreet());
        addressSupplement1.setModel(pm.getAddressSupplement1());
        addressSupplement2.setModel(pm.getAddressSupplement2());
        postalCode.setModel(pm.getPostalCode());
        city.setModel(pm.getCity());
        country.setModel(pm.getCountry());
        contact.setModel(pm.getContact());
        email.setModel(pm.getEmail());
        phone.setModel(pm.getPhone());
    }

}
