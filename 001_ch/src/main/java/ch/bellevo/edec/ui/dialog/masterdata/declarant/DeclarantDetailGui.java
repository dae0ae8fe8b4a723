/*
 * Lays out the declarant edit form: labelled fields for number, names, address, country, phone and
 * email, with an info panel beside them that holds two login text fields. The constructor builds
 * each control empty. setModel then binds the fields to the pm's presentation models and gives the
 * login fields the pm's own documents, so typed text lands where DeclarantDetailPm.saveChanges
 * reads it.
 */
package ch.bellevo.edec.ui.dialog.masterdata.declarant;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.IntegralField;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class DeclarantDetailGui extends DefaultPanel {
    private IntegralField id;
    private StringField declarantName;
    private StringField companyName;
    private StringField street;
    private StringField city;
    private StringField postalCode;
    private SelectionField country;
    private StringField email;
    private StringField phone;
    private JTextField zkvLogin2;
    private JTextField zkvLogin3;

    public DeclarantDetailGui() {
        super();
        // Column 1 holds right-aligned labels and column 2 the inputs, at least 250 wide with 300
        // as both preferred and maximum width. Column 3 is a fixed 30px icon column, followed by a
        // 50px gap, a growing column for the info panel and a trailing 50px gap.
        setLayout(new MigLayout(" fillx", "[right][left, fill, 250:300:300][left, 30px!]50[grow]50" , ""));
        add(new Label(getText(506)));
        add(id = new IntegralField(), "grow, height ::24, height 20!");
        add(new InfoIcon(175));
        // The info panel sits in the fourth column of the first row and spans 10 rows, so it fills
        // that column beside the later rows, and those rows only wrap after their icon column.
        add(createInfoPanel(), "left, top, spany 10, wrap");

        add(new Label(getText(4308)));
        add(declarantName = new StringField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(4309)));
        add(companyName = new StringField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(501)));
        add(street = new StringField(), "grow, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(503)));
        // Postal code and city share one input cell through split 2: postal code is fixed at 80px
        // and city takes the rest, with a minimum of 60px.
        add(postalCode = new StringField(), "split 2, width 80px!, height 20!");
        add(city = new StringField(), "grow, width 60::, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(504)));
        add(country = new SelectionField(), "grow, width 100::, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(455)));
        add(phone = new StringField(), ", height 20!");
        add(new InfoIcon(264), "wrap");
        add(new Label(getText(456)));
        add(email = new StringField(), ", height 20!");
        add(new InfoIcon(264), "wrap, wrap, wrap");
    }

    private Component createInfoPanel() {
        JPanel result = new JPanel();
        // Two columns, wrapping after every second cell; the row gaps are 0 at the top, 8 between
        // the four text rows and 18 before the login rows.
        result.setLayout(new MigLayout("wrap 2, fill", "", "0[]8[]8[]8[]18[][]"));
        // Each of the four text rows spans both columns, and the html wrapping lets these labels
        // render a heading, a color and line breaks.
        result.add(new Label("<html><h2><font color=red>" +
                Services.getText(535) + "</font></h2>" + Services.getText(536) + "</html>"), "spanx 2");
        result.add(new LinkLabel("form", Services.getText(540), 
                "<html>- " + Services.getText(539) + "</html>"), "spanx 2");
        result.add(new Label("<html>" + Services.getText(541) + "</html>"), "spanx 2");
        result.add(new Label("<html>" + Services.getText(542) + "</html>"), "spanx 2");

        result.add(new Label(getText(544)));
        result.add(zkvLogin2 = new JTextField(), "grow, w 250:300:300, height ::24, height 20!");
        result.add(new Label(getText(545)));
        result.add(zkvLogin3 = new JTextField(), "grow, w 250:300:300, height ::24, height 20!");
        return result;
    }

    public void setModel(DeclarantDetailPm pm) {
        id.setModel(pm.getId());
        declarantName.setModel(pm.getDeclarantName());
        companyName.setModel(pm.getCompanyName());
        street.setModel(pm.getStreet());
        city.setModel(pm.getCity());
        postalCode.setModel(pm.getPostalCode());
        country.setModel(pm.getCountry());
        email.setModel(pm.getEmail());
        phone.setModel(pm.getPhone());
        zkvLogin2.setDocument(pm.getZkvLogin2Doc());
        zkvLogin3.setDocument(pm.getZkvLogin3Doc());
    }

    public void saveConfigdata() {
        System.out.println("Save config data");
    }
}
