/*
 * Edits the carrier address of a declaration through CarrierPm bindings and has three buttons in
 * the right-hand column. Add opens an InsertDialog over the carrier master data and passes the
 * chosen entry to carrierPm.apply. Zoom opens a ZoomCarrierDialog. Delete applies a new Carrier
 * node from NodeFactory in place of the current data. The buttons are built by createButtons
 * before the constructor lays them out, and the listeners use the stored model after construction.
 */
package ch.bellevo.edec.ui.gui.sending.heading;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.Carriers;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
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
import ch.bellevo.edec.ui.gui.sending.heading.dialog.ZoomCarrierDialog;
import ch.bellevo.edec.ui.pm.sending.heading.CarrierPm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class CarrierPanel extends DefaultPanel {

	/**
	 * Held in a field because the add and delete listeners run long after the constructor and must
	 * apply their results to this same model.
	 */
	private final CarrierPm carrierPm;

	private AddButton addButton;

	private ZoomInButton zoomButton;

	private DeleteButton deleteButton;

	public CarrierPanel(CarrierPm carrierPm) {
		this.carrierPm = carrierPm;
		setBorder(new TitledBorder(Services.getText(1113)));
		setLayout(new MigLayout("fillx",
		                        "[right, 70::][left, fill, grow][left, 30px!]",
		                        "[]3[]"));
		// Must run before the add calls below, because they place addButton, zoomButton and
		// deleteButton, which are still null until this call.
		createButtons();
        add(new Label(getText(500)));
        add(new StringField(carrierPm.getName()), "grow, height 20!");
		add(addButton, "width 20!, height 20!, wrap");

		add(new Label(getText(501)));
		add(new StringField(carrierPm.getStreet()), "grow, height 20!");
		add(zoomButton, "width 20!, height 20!, wrap");

		add(new Label(getText(503)));
        // "split 2" places the fixed 80px postal code and the growing city field in the middle
        // cell, which keeps the delete button in the third column.
        add(new StringField(carrierPm.getPostalCode()), ", height 20!,"
                + "split 2, " + "width 80px!");

        add(new StringField(carrierPm.getCity()), "grow, " + "width 60::, "
                + "height 20!");
		add(deleteButton, "width 20!, height 20!, wrap");

		add(new Label(getText(504)));
        add(new SelectionField(carrierPm.getCountry()), "grow, width 100::, height 20!");
		add(new InfoIcon(), "wrap");

		add(new Label(Services.getText(511)));
		add(new StringField(carrierPm.getEmail()), "grow, height 20!");
		add(new InfoIcon(), "wrap");
		}

	/**
	 * Creates each button, sets its tooltip, and attaches its listener. Two of the tooltips are
	 * built with Services.format from two text numbers, the other with a plain getText.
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
	 * Adds a new listener on each call, so calling it again would open the dialog twice per click.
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
	 * Creates a new dialog on every click and centres it at 500 by 400.
	 */
	private void zoomConsignor() {
		JDialog dialog = new ZoomCarrierDialog();
		DialogUtil.centerDialog(dialog, 500, 400);
		dialog.setVisible(true);
	}

	private void addAddButtonListener() {
		addButton.addActionListener(new ActionListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void actionPerformed(ActionEvent e) {
				// The trait tells InsertDialog which list in the Carriers master data to offer.
				// The unchecked cast is needed because getListEntries is generic in R, while
				// getCarrierList returns one concrete list type.
				IInsertDialogTrait<Carriers> trait = new IInsertDialogTrait<Carriers>() {

					@Override
					public <R extends ListEntry> ListNode<R> getListEntries(Carriers data) {
						return (ListNode<R>) data.getCarrierList();
					}
				};

				// The dialog is anchored at addButton, loads DataType.Carrier master data, and
				// takes its columns from Carrier.tableConfig. The handler copies the selected
				// carrier into carrierPm, which updates the bound fields above.
				new InsertDialog<Carrier, Carriers>(Services.getText(1113),
				                                    addButton,
				                                    trait,
				                                    DataType.Carrier,
				                                    Carrier.tableConfig,
				                                    new ISelectionHandler<Carrier>() {

					@Override
					public void selected(Carrier t) {
						carrierPm.apply(t);
					}
				}).setVisible(true);
			}
		});
	}

	private void addDeleteButtonListener() {
		deleteButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Replaces the current carrier by applying a new node from NodeFactory, so the
				// form shows that node's values.
				carrierPm.apply(NodeFactory.create(Carrier.class));
			}
		});
	}
}
