/*
 * Edits the consignee address through ConsigneePm bindings and offers add, zoom and delete buttons
 * in the right-hand column. Add opens an InsertDialog over the address master data and applies the
 * chosen Address to the model. Zoom opens a ZoomConsigneeDialog. Delete applies a new Address node
 * from NodeFactory. The model gets a reference to this panel and provides the title border, and
 * createButtons must run before the buttons are laid out.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.insert.IInsertDialogTrait;
import ch.bellevo.edec.ui.dialog.insert.ISelectionHandler;
import ch.bellevo.edec.ui.dialog.insert.InsertDialog;
import ch.bellevo.edec.ui.gui.control.AddButton;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.DeleteButton;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.ZoomInButton;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.gui.sending.heading.dialog.ZoomConsigneeDialog;
import ch.bellevo.edec.ui.pm.sending.heading.ConsigneePm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

import net.miginfocom.swing.MigLayout;

public class ConsigneePanel extends DefaultPanel {

	/**
	 * Kept so the button listeners can apply selections to the same model after construction.
	 */
	private final ConsigneePm consigneePm;

	private AddButton addButton;

	private ZoomInButton zoomButton;

	private DeleteButton deleteButton;

	public ConsigneePanel(ConsigneePm consigneePm) {
		this.consigneePm = consigneePm;
		// The model gets this panel before the border and fields are set up. The border then comes
		// from the model, not from a fixed text.
		consigneePm.setPanel(this);
		setBorder(consigneePm.getTitleBorder());
		setLayout(new MigLayout(
				"fillx",
				"[right, 70::][left, fill, grow][left, 30px!]",
				"[]3[]"));
		// Must come before the add calls that place the three buttons, since those fields are only
		// assigned here.
		createButtons();
		add(new Label(getText(500)));
		add(new StringField(consigneePm.getName()), "grow, , height 20!");
		add(addButton, "width 20!, height 20!, wrap");

		add(new Label(getText(501)));
		add(new StringField(consigneePm.getStreet()), "grow, height 20!");
		add(zoomButton, "width 20!, height 20!, wrap");

		add(new Label(getText(503)));
		// "split 3" packs the 80px postal code, its info icon and the growing city field (60px
		// minimum) into the middle cell.
		add(new StringField(consigneePm.getPostalCode()), "split 3, " +
		                                              "width 80px!, " +
		                                              "height 20!");
		add(new InfoIcon(203));
		add(new StringField(consigneePm.getCity()), "grow, " +
		                                        "width 60::, " +
		                                        "height 20!");
		// The delete button takes the third column and ends the postal-code row, so the country
		// row starts fresh.
		add(deleteButton, "wrap,width 20!, height 20!, wrap");

		add(new Label(getText(504)));
		SelectionField comp = new SelectionField(consigneePm.getCountry());
		add(comp, "grow, width 100::, height 20!");
		add(new InfoIcon(),"wrap");
	}

	/**
	 * Builds the three buttons in order, giving each its tooltip and attaching its listener.
	 */
	private void createButtons() {
		addButton = new AddButton();
		addButton.setToolTipText(Services.format(1153, 1110));
		addAddButtonListener();
		zoomButton = new ZoomInButton();
		zoomButton.setToolTipText(Services.getText(1154));
		addZoomButtonListener();
		deleteButton = new DeleteButton();
		deleteButton.setToolTipText(Services.format(1164, 1409));
		addDeleteButtonListener();
	}

	/**
	 * Each call adds another listener, so a repeated call would open two dialogs per click.
	 */
	public void addZoomButtonListener() {
		zoomButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				zoomConsignor();
			}
		});
	}

	/**
	 * Opens a new consignee zoom dialog on each click, centred at 500 by 400.
	 */
	private void zoomConsignor() {
		JDialog dialog = new ZoomConsigneeDialog();
		DialogUtil.centerDialog(dialog, 500, 400);
		dialog.setVisible(true);
	}

	private void addAddButtonListener() {
		addButton.addActionListener(new ActionListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void actionPerformed(ActionEvent e) {
				// Selects the list inside the Addresses master data that the insert dialog shows
				// as rows.
				IInsertDialogTrait<Addresses> trait = new IInsertDialogTrait<Addresses>() {

					@Override
					public <R extends ListEntry> ListNode<R> getListEntries(Addresses data) {
						// addresses is always assigned with Address
						return (ListNode<R>) data.getAddresses();
					}
				};

				// The dialog is titled with the same text number that the add tooltip uses, loads
				// DataType.Address data with Address.tableConfig columns, and passes the chosen
				// Address to consigneePm.apply.
				InsertDialog<Address, Addresses> dialog = new InsertDialog<Address, Addresses>(Services.getText(1110),
				                                    addButton,
				                                    trait,
				                                    DataType.Address,
				                                    Address.tableConfig,
				                                    new ISelectionHandler<Address>() {

					@Override
					public void selected(Address t) {
						consigneePm.apply(t);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	private void addDeleteButtonListener() {
		deleteButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Clears the consignee by applying a new Address node from NodeFactory in place of
				// the current one.
				consigneePm.apply(NodeFactory.create(Address.class));
			}
		});
	}
}
