/*
 * Binds the contact part of the license configuration to form controls. setNode wraps each
 * ContactInfo getter's result in a new SelectionPm or StringPm and attaches it to the matching
 * control. The getters expose these same controls to the view. Gender is a radio group built from
 * Domain.gender, and getMale and getFemale hand out its buttons at index 1 and index 0, so the
 * view can place them separately.
 */
package ch.bellevo.edec.ui.dialog.license.pm;

import ch.bellevo.edec.model.config.conf.license.ContactInfo;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionRadioGroup;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

import java.awt.Component;

public class ContactPm implements IPm {

    /**
     * The radio group's options come from Domain.gender, and the button indices used by getMale
     * and getFemale follow that order.
     */
    private SelectionRadioGroup gender    = new SelectionRadioGroup(Domain.gender);
    private StringField         firstName = new StringField();
    private StringField         lastName  = new StringField();
    private StringField         phone     = new StringField();
    private StringField         email     = new StringField();
    private StringField         function  = new StringField();

//---------------------------------------------------------------------------------------------------------------------
//  GETTER & SETTER
//---------------------------------------------------------------------------------------------------------------------

    public void setNode(ContactInfo node) {
        // node must be non-null; each call dereferences it, and a null fails before any control is
        // rebound.
        gender.setModel(new SelectionPm(node.getGender()));
        firstName.setModel(new StringPm(node.getFirstName()));
        lastName.setModel(new StringPm(node.getLastName()));
        phone.setModel(new StringPm(node.getPhone()));
        email.setModel(new StringPm(node.getEmail()));
        function.setModel(new StringPm(node.getFunction()));
    }

    public StringField getFirstName() {
        return firstName;
    }

    public SelectionRadioGroup getGender() {
        return gender;
    }

    public StringField getLastName() {
        return lastName;
    }

    public StringField getPhone() {
        return phone;
    }

    public StringField getEmail() {
        return email;
    }

    public StringField getFunction() {
        return function;
    }

    public Component getMale() {
        // Returns the button at index 1 of the group; the group itself still owns the selection.
        return getGender().getRadioButton(1);
    }

    public Component getFemale() {
        // Index 0 of the same group; both buttons keep sharing the one SelectionPm set in setNode.
        return getGender().getRadioButton(0);
    }

}
