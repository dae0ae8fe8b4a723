/*
 * Builds a consignor detail form from two side-by-side panels and binds every control to the
 * matching property model of a ConsignorDetailPm. The wide left panel holds identity, address and
 * contact fields; a titled right panel holds the authorization number. The panel builders create
 * the controls and keep them in fields. So setModel can only be used after the constructor has
 * run, and it can bind the same controls to another consignor.
 */
package ch.bellevo.edec.ui.dialog.masterdata.consignor;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class ConsignorDetailGui extends DefaultPanel {

    private StringField id;
    private StringField name;
    private StringField street;
    private StringField addressSupplement1;
    private StringField addressSupplement2;
    private StringField postalCode;
    private StringField city;
    private SelectionField country;

    private StringField vatNumber;
    private StringField phone;
    private StringField email;
    private StringField uid;

    private StringField authorizationNumber;

    public ConsignorDetailGui() {
        // The first column fills and holds the left panel, a 20-pixel gap separates it from the
        // right panel, and "top" aligns both panels to the top of the row.
        setLayout(new MigLayout("fillx", "[fill]20[]", "top")) ;
        add(createLeftPanel());
        add(createRightPanel());
    }

    private DefaultPanel createRightPanel() {
        DefaultPanel result = new DefaultPanel();
        result.setBorder(new TitledBorder(getText(4306)));
        // Field column first, then a fixed 30-pixel column for the info icon, then one more
        // column.
        result.setLayout(new MigLayout("", "[left][left, 30px!][]", ""));

        // The label gets its own row through wrap, so the authorization number field sits below
        // it, not beside it.
        result.add(new Label(getText(4307)), "wrap");
        result.add(authorizationNumber = new StringField(), "grow, height 20!");
        result.add(new InfoIcon(), "wrap");

        return result;
    }

    private DefaultPanel createLeftPanel() {
        DefaultPanel result = new DefaultPanel();

        // Labels are right-aligned and at least 80 pixels wide, the field column fills and grows
        // with the panel, and info icons get a fixed 30-pixel column.
        result.setLayout(new MigLayout("fillx", "[right, 80::][left, fill, grow][left, 30px!][]", "")) ;

        result.add(new Label(getText(512)));
        result.add(id = new StringField(), "grow, height ::24, height 20!");
        result.add(new InfoIcon(), "wrap");
        result.add(new Label(getText(500)));
        result.add(name = new StringField(), "grow, height ::24, height 20!");
        result.add(new InfoIcon(), "wrap");
        result.add(new Label(getText(450)));
        result.add(addressSupplement1 = new StringField(), "grow, height 20!");
        result.add(new InfoIcon(), "wrap");
        result.add(new Label(getText(451)));
        result.add(addressSupplement2 = new StringField(), "grow, height 20!");
        result.add(new InfoIcon(), "wrap");
        result.add(new Label(getText(501)));
        result.add(street = new StringField(), "grow, height 20!");
        result.add(new InfoIcon(), "wrap");
        result.add(new Label(getText(503)));
        // "split 2" places the fixed 80-pixel postal code field and the city field in one cell;
        // the city field is at least 60 pixels wide and grows.
        result.add(postalCode = new StringField(), "split 2, width 80px!, height 20!");
        result.add(city = new StringField(), "grow, width 60::, height 20!");
        result.add(new InfoIcon(), "wrap");
        result.add(new Label(getText(504)));
        result.add(country = new SelectionField(), "grow, width 100::, height 20!");
        result.add(new InfoIcon(), "wrap");

        result.add(new Label(getText(513)));
        // These rows omit grow and take their width from the field column's fill setting.
        result.add(vatNumber = new StringField(), ", height 20!");
        // The VAT and uid rows pass 529 to InfoIcon; every other row uses the no-argument
        // constructor.
        result.add(new InfoIcon(529), "wrap");

        result.add(new Label(getText(510)));
        result.add(uid = new StringField(), ", height 20!");
        result.add(new InfoIcon(529), "wrap");

        result.add(new Label(getText(454)));
        result.add(phone = new StringField(), ", height 20!");
        result.add(new InfoIcon(), "wrap");
        result.add(new Label(getText(511)));
        result.add(email = new StringField(), ", height 20!");
        result.add(new InfoIcon(), "wrap");
        return result;
    }

    public void setModel(ConsignorDetailPm pm) {
        id.setModel(pm.getId());
        name.setModel(pm.getName());
        street.setModel(pm.getStreet());
        addressSupplement1.setModel(pm.getAddressSupplement1());
        addressSupplement2.setModel(pm.getAddressSupplement2());
        postalCode.setModel(pm.getPostalCode());
        city.setModel(pm.getCity());
        country.setModel(pm.getCountry());
        vatNumber.setModel(pm.getVatNumber());
        email.setModel(pm.getEmail());
        phone.setModel(pm.getPhone());
        // The uid control is bound to the model that ConsignorDetailPm builds from the consignor's
        // tin value.
        uid.setModel(pm.getUid());

        authorizationNumber.setModel(pm.getAuthorizationNumber());
    }

}
