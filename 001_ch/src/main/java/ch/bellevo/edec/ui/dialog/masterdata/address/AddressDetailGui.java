/*
 * Form panel for one address. It uses a four-column MigLayout: right-aligned labels, a field
 * column with preferred and maximum width 300, a fixed 30-pixel column for info icons, and a
 * growing filler. Each row is a label, a field and an info icon ending with wrap. The no-argument
 * constructor, which DetailPanelContainer uses, includes a salutation row; passing false omits it.
 * setModel binds each field to the matching property model of an AddressDetailPm, and
 * DetailPanelContainer finds and calls it by reflection on each selection change.
 */
package ch.bellevo.edec.ui.dialog.masterdata.address;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import net.miginfocom.swing.MigLayout;

public class AddressDetailGui extends DefaultPanel {

    private StringField id;
    private StringField name;
    private StringField street;
    private StringField addressSupplement1;
    private StringField addressSupplement2;

    private StringField city;
    private StringField postalCode;
    private SelectionField country;
    private StringField vatNumber;
    private StringField eoriNumber;
    private StringField salutation;
    private StringField contact;
    private StringField phone;

    private StringField email;
    /**
     * Fixed at construction and read both when building the rows and in setModel, so the two
     * always agree on whether the salutation field exists.
     */
    private final boolean withSalutation;

    public AddressDetailGui() {
        this(true);
    }

    public AddressDetailGui(boolean withSalutation) {
        this.withSalutation = withSalutation;
        setLayout(new MigLayout("fillx", "[right][left, fill, :300:300][left, 30px!][grow]", ""));

        add(new Label(getText(512)));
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
        // split 2 puts postal code and city in one cell: the postal code is fixed at 80 pixels and
        // the city takes the rest, with at least 60.
        add(postalCode = new StringField(), "split 2, width 80px!, height 20!");
        add(city = new StringField(), "grow, width 60::, height 20!");
        add(new InfoIcon(203), "wrap");

        add(new Label(getText(504)));
        add(country = new SelectionField(), "grow, width 100::, height 20!");
        add(new InfoIcon(), "wrap");

        add(new Label(getText(513)));
        add(vatNumber = new StringField(), "grow, width 100::, height 20!");
        add(new InfoIcon(), "wrap");

        add(new Label(getText(452)));
        add(eoriNumber = new StringField(), "grow, width 100::, height 20!");
        add(new InfoIcon(303), "wrap");

        // Without the flag, salutation stays null and its row is never added.
        if (withSalutation) {
            add(new Label(getText(457)));
            add(salutation = new StringField(), ", height 20!");
            add(new InfoIcon(265), "wrap");
        }

        add(new Label(getText(453)));
        add(contact = new StringField(), ", height 20!");
        add(new InfoIcon(), "wrap");

        add(new Label(getText(454)));
        add(phone = new StringField(), ", height 20!");
        add(new InfoIcon(), "wrap");

        add(new Label(getText(511)));
        add(email = new StringField(), ", height 20!");
        add(new InfoIcon(), "wrap");
    }

    public void setModel(AddressDetailPm pm) {
        id.setModel(pm.getId());
        name.setModel(pm.getName());
        street.setModel(pm.getStreet());
        addressSupplement1.setModel(pm.getAddressSupplement1());
        addressSupplement2.setModel(pm.getAddressSupplement2());
        city.setModel(pm.getCity());
        postalCode.setModel(pm.getPostalCode());
        country.setModel(pm.getCountry());
        vatNumber.setModel(pm.getVatNumber());
        eoriNumber.setModel(pm.getEoriNumber());
        // Required because salutation is null when the form was built without it.
        if (withSalutation) {
            salutation.setModel(pm.getSalutation());
        }
        contact.setModel(pm.getContact());
        phone.setModel(pm.getPhone());
        email.setModel(pm.getEmail());
    }

}
