/*
 * Binds the address part of the license configuration to seven form controls. setNode wraps
 * whatever each AddressInfo getter returns in a new StringPm, or a SelectionPm for the country,
 * and attaches it to the matching field. The getters hand these same field instances to the view
 * that lays them out. The fields show no node data until setNode has run, and each later call
 * rebinds all seven fields to the new node.
 */
package ch.bellevo.edec.ui.dialog.license.pm;

import ch.bellevo.edec.model.config.conf.license.AddressInfo;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class AddressPm implements IPm {

    /**
     * The controls are created once and kept for the object's lifetime; setNode swaps only their
     * models, so a view holding a field reference keeps working after a rebind.
     */
    private StringField        company  = new StringField();
    private StringField        addition = new StringField();
    private StringField        street   = new StringField();
    private StringField        box      = new StringField();
    private StringField        zip      = new StringField();
    private StringField        city     = new StringField();
    private SelectionField     country  = new SelectionField();

//---------------------------------------------------------------------------------------------------------------------
//	GETTER & SETTER
//---------------------------------------------------------------------------------------------------------------------

    public void setNode(AddressInfo node) {
        // node must not be null, since every line dereferences it; a null node fails at the first
        // line and leaves no field rebound.
        company.setModel(new StringPm(node.getCompanyName()));
        addition.setModel(new StringPm(node.getAddition()));
        street.setModel(new StringPm(node.getStreet()));
        box.setModel(new StringPm(node.getBox()));
        zip.setModel(new StringPm(node.getZip()));
        city.setModel(new StringPm(node.getCity()));
        // Country is the only selection, so it gets a SelectionPm and not a StringPm.
        country.setModel(new SelectionPm(node.getCountry()));
    }

    public StringField getCompany() {
        return company;
    }

    public StringField getAddition() {
        return addition;
    }

    public StringField getStreet() {
        return street;
    }

    public StringField getBox() {
        return box;
    }

    public StringField getZip() {
        return zip;
    }

    public StringField getCity() {
        return city;
    }

    public SelectionField getCountry() {
        return country;
    }
}
