/*
 * Titled panel for the commercial heading data: an incoterms selection, an invoice-currency
 * selection and a taxpayer company-number text field, all bound to the heading model. Its label
 * column has a 160px minimum, wider than the other heading panels, and each row ends with a
 * numbered info icon.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;

import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class BusinessPanel extends DefaultPanel {

	public BusinessPanel(HeadingPm headingPm) {
		setBorder(new TitledBorder(getText(1128)));
		setLayout(new MigLayout(
				"fillx",
				"[right, 160::][left, fill, grow][left, 30px!]",
				""));
		add(new Label(getText(1129)));
		add(new SelectionField(headingPm.getIncoterms()), ", height 20!");
		add(new InfoIcon(333), "wrap");
		add(new Label(getText(1162)));
		add(new SelectionField(headingPm.getInvoiceCurrency()), "grow, height 20!");
		add(new InfoIcon(538), "wrap");
		add(new Label(getText(1130)));
		add(new StringField(headingPm.getCompanyNumberTaxpayer()), ", height 20!");
		add(new InfoIcon(141), "wrap");
	}
}
