/*
 * Lays out the registration tab for a RegisterTabPm. A header holds text, an icon and the model's
 * flash component, and below it a body is split into two equal halves by a thin separator. The
 * left half is a two-column form of language, address, electronic bill and contact fields, taken
 * from the model and its address and contact sub-models. The right half shows explanatory texts,
 * the guid field and the register button. The panel only places components; their values and
 * actions live in the model.
 */
package ch.bellevo.edec.ui.dialog.license.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.license.pm.AddressPm;
import ch.bellevo.edec.ui.dialog.license.pm.ContactPm;
import ch.bellevo.edec.ui.dialog.license.pm.RegisterTabPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.Separator;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class RegisterPanel extends DefaultPanel {

	private final RegisterTabPm pm;

	public RegisterPanel(RegisterTabPm pm) {
		this.pm = pm;
		setLayout(new BorderLayout());
		add(createHeader(), BorderLayout.NORTH);
		add(createBody(), BorderLayout.CENTER);
	}

	private Component createHeader() {
		DefaultPanel result = new DefaultPanel();
		// The icon spans the label row and the flash row, fixed at 50 by 50 pixels in the top
		// right corner.
		result.setLayout(new MigLayout("fill", "[]20[]20", "0[]0[]0[grow]"));
		String text = "<html><h3>" + Services.getText(4048) + "</h3>" + Services.getText(4049) + "</html>";
		result.add(new Label(text), "grow");
		result.add(new IconDisplay("icon/license/Edit-120x120.png"), "wrap, spany 2, width 50!, height 50!, top, right");
		result.add(pm.getFlash(), "grow, wrap");
		return result;
	}

	private Component createBody() {
		DefaultPanel result = new DefaultPanel();
		// Both outer columns grow at 50%, so the halves stay equal whatever width the separator
		// column takes. The single row fills the height.
		result.setLayout(new MigLayout("fill", "[grow, 50%]15[]25[grow, 50%]", "0[fill,grow]"));
		result.add(createLeftPanel(), "grow");
		result.add(new Separator(), "width 3!");
		result.add(createRightPanel(), "grow");
		return result;
	}

	private JPanel createRightPanel() {
		JPanel result = new DefaultPanel();
		result.setLayout(new MigLayout("fillx", "[grow]", "[]15[]15[]15[][][grow]"));

		// Only this first heading is coloured; the two that follow use the default heading colour.
		String text = "<html><h3><font COLOR=#3333AA>" + Services.getText(4026) + "</font></h3>" + Services.getText(4027) + "</html>";
		result.add(new Label(text), "wrap");
		
		text = "<html><h3>" + Services.getText(4109) + "</h3>" + Services.getText(4110) + "</html>";
		result.add(new Label(text), "wrap");
		
		text = "<html><h3>" + Services.getText(4111) + "</h3>" + Services.getText(4112) + "</html>";
		result.add(new Label(text), "wrap");
		
		// The fixed 24-pixel height keeps the title row from growing, so the guid field and
		// register button stay directly below it.
		result.add(createTitle(4028), "wrap, height 24!");
		result.add(pm.getGuid(), "grow,wrap");
		result.add(pm.getRegisterButton(), "right, bottom");
		return result;
	}

	private Component createTitle(int textId) {
		return new Label("<html><h3>" + Services.getText(textId) + "</h3></html>");
	}

	private JPanel createLeftPanel() {
		JPanel result = new DefaultPanel();
		// The first column holds right-aligned labels and the second the growing fields. Titles
		// use skip to start in the second column, aligned with the fields.
		result.setLayout(new MigLayout("fillx", "[right][grow]", "[]5[][][][][][]5[][][]5[][]"));
		result.add(createTitle(4030), "skip, wrap, height 20!");
		result.add(new Label(Services.getText(4031)));
		result.add(pm.getLanguage(), "wrap, grow, height 20!");
		addAddress(result, pm.getAddressPm());
		addElectronicBill(result, pm);
		result.add(createTitle(4032), "skip, wrap, height 20!");
		addContact(result, pm.getContactPm());
		return result;
	}

	/**
	 * Uses the pm parameter, which is the same model as the field. The title and the electronic
	 * bill control share one row through split, followed by two labelled email fields.
	 */
	private void addElectronicBill(JPanel result, RegisterTabPm pm) {
		result.add(createTitle(4176), "skip, height 20!, split");
		result.add(pm.getElectronicBill(), "wrap");
		result.add(new Label(Services.getText(4177)));
		result.add(pm.getBillEmail(), "grow, wrap");
		result.add(new Label(Services.getText(4178)));
		result.add(pm.getBillEmailCc(), "grow, wrap");
	}

	private void addAddress(JPanel result, AddressPm pm) {
		result.add(new Label(Services.getText(4033)));
		result.add(pm.getCompany(), "wrap, grow");
		result.add(new Label(Services.getText(4034)));
		result.add(pm.getAddition(), "wrap, grow");
		result.add(new Label(Services.getText(4035)));
		result.add(pm.getStreet(), "wrap, grow");
		result.add(new Label(Services.getText(4036)));
		result.add(pm.getBox(), "wrap, grow");
		result.add(new Label(Services.getText(4037)));
		// Zip and city share the last address row, with zip at least 100 pixels wide and city
		// taking the rest.
		result.add(pm.getZip(), "split, width 100::");
		result.add(pm.getCity(), "wrap, grow");
	}

	private void addContact(JPanel result, ContactPm pm) {
		// Both gender controls sit on one row in the field column, each fixed at 20 pixels high.
		result.add(pm.getMale(), "skip, split, height 20!");
		result.add(pm.getFemale(), "wrap, height 20!");
		// Labels in this method come from getText rather than Services.getText.
		result.add(new Label(getText(4038)));
		result.add(pm.getFirstName(), "wrap, grow");
		result.add(new Label(getText(4039)));
		result.add(pm.getLastName(), "wrap, grow");
		result.add(new Label(getText(4040)));
		result.add(pm.getPhone(), "wrap, grow");
		result.add(new Label(getText(4041)));
		result.add(pm.getEmail(), "wrap, grow");
		result.add(new Label(getText(4042)));
		result.add(pm.getFunction(), "grow");
	}
}
