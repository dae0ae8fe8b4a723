/*
 * Builds the detail form for a declarant: nine input controls, each in a labelled row with an info
 * icon, laid out by MigLayout. The constructor only creates and places the controls. setModel then
 * connects each one to the matching property of a DeclarantDetailPm, so this panel holds no data
 * of its own.
 */
package ch.bellevo.edec.ui.dialog.masterdata.declarant;

import static ch.bellevo.edec.service.Services.getText;

import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.IntegralField;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

@SuppressWarnings("serial")
public class DeclarantDetailPanel extends JPanel {

   private final IntegralField id;
   private final StringField declarantName;
   private final StringField companyName;
   private final StringField street;
   private final StringField city;
   private final StringField postalCode;
   private final SelectionField country;
   private final StringField email;
   private final StringField phone;

   public DeclarantDetailPanel() {
      id = new IntegralField();
      declarantName = new StringField();
      companyName = new StringField();
      street = new StringField();
      city = new StringField();
      postalCode = new StringField();
      country = new SelectionField();
      email = new StringField();
      phone = new StringField();

      // Four columns: right-aligned labels, a field column that fills between 250 and 300 px, a
      // fixed 30 px icon column, and a last column that takes the spare width, while fillx
      // stretches the layout horizontally.
      setLayout(new MigLayout(" fillx", "[right][left, fill, 250:300:300][left, 30px!][grow]", ""));

      add(new Label(getText(506)));
      add(id, "grow, height ::24, height 20!");
      // Each row ends with an InfoIcon given "wrap", so the next label starts a new row, and only
      // some icons receive an Integer argument.
      add(new InfoIcon(Integer.valueOf(175)), "wrap");

      add(new Label(getText(4308)));
      add(declarantName, "grow, height ::24, height 20!");
      add(new InfoIcon(), "wrap");

      add(new Label(getText(4309)));
      add(companyName, "grow, height ::24, height 20!");
      add(new InfoIcon(), "wrap");

      add(new Label(getText(501)));
      add(street, "grow, height 20!");
      add(new InfoIcon(), "wrap");

      add(new Label(getText(503)));
      // Postal code and city share the field cell through "split 2", with postal code fixed at 80
      // px and city growing from a 60 px minimum.
      add(postalCode, "split 2, width 80px!, height 20!");
      add(city, "grow, width 60::, height 20!");
      add(new InfoIcon(), "wrap");

      add(new Label(getText(504)));
      add(country, "grow, width 100::, height 20!");
      add(new InfoIcon(), "wrap");

      add(new Label(getText(455)));
      add(phone, ", height 20!");
      add(new InfoIcon(Integer.valueOf(264)), "wrap");

      add(new Label(getText(456)));
      add(email, ", height 20!");
      // The final icon carries the row break that closes the form.
      add(new InfoIcon(Integer.valueOf(264)), "wrap, wrap, wrap");

   }

   /**
    * Every getter is called on pm, so pm must not be null, and each control receives the property
    * of its own name, for example country gets getCountry().
    */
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
   }

}
