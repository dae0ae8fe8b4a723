/*
 * Edits one delivery address (name, street, postal code with city, and country) bound to a
 * DeliveryPm, with three buttons in the narrow right column. The add button lets the user pick an
 * Address from master data and copies it into the PM. The delete button overwrites the PM with a
 * newly created Address, and the zoom button opens a ZoomDeliveryDialog.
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
import ch.bellevo.edec.ui.gui.sending.heading.dialog.ZoomDeliveryDialog;
import ch.bellevo.edec.ui.pm.sending.heading.DeliveryPm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

import net.miginfocom.swing.MigLayout;

public class DeliveryPanel extends DefaultPanel {

    private final DeliveryPm deliveryPm;

    /**
     * Kept as a field only so takeFocus can reach it.
     */
    private StringField name;
    private AddButton addButton;
    private ZoomInButton zoomButton;
    private DeleteButton deleteButton;
    
    public DeliveryPanel(DeliveryPm deliveryPm) {
        this.deliveryPm = deliveryPm;
        // Three columns: right-aligned labels at least 70 wide, a growing field column, and a
        // fixed 30px column that holds the buttons.
        setLayout(new MigLayout("fillx", "[right, 70::][left, fill, grow][left, 30px!]", "[]3[]"));
        setOpaque(false);
        // Must run before the rows below, which place addButton, zoomButton and deleteButton in
        // their third cells.
        createButtons();

        add(new Label(getText(500)));
        name = new StringField(deliveryPm.getName());
        add(name, "grow, height 20!");
        add(addButton, "width 20!, height 20!, wrap");

        add(new Label(getText(501)));
        add(new StringField(deliveryPm.getStreet()), "grow, height 20!");
        add(zoomButton, "width 20!, height 20!, wrap");

        add(new Label(getText(503)));
        // split 3 shares the middle cell between a fixed-width postal code field, an info icon and
        // the city field, so the delete button still lands in the third column.
        add(new StringField(deliveryPm.getPostalCode()), "split 3, width 80px!, height 20!");
        add(new InfoIcon(203));
        add(new StringField(deliveryPm.getCity()), "grow, width 60::, height 20!");
        add(deleteButton, "width 20!, height 20!, wrap");

        add(new Label(getText(504)));
        add(new SelectionField(deliveryPm.getCountry()), "grow, width 100::, height 20!");
        add(new InfoIcon(), "wrap");
    }

    private void createButtons() {
        addButton = new AddButton();
        addButton.setToolTipText(Services.format(1153, 1111));
        addAddButtonListener();
        
        zoomButton = new ZoomInButton();
        zoomButton.setToolTipText(Services.getText(1154));
        addZoomButtonListener();
        
        deleteButton = new DeleteButton();
        deleteButton.setToolTipText(Services.format(1164, 1161));
        addDeleteButtonListener();
    }

    public void addZoomButtonListener() {
        zoomButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                zoomConsignor();
            }
        });
    }

    /**
     * Passes 500 and 400 to DialogUtil.centerDialog before showing the dialog; nothing from
     * deliveryPm is handed to the dialog here.
     */
    private void zoomConsignor() {
        JDialog dialog = new ZoomDeliveryDialog();
        DialogUtil.centerDialog(dialog, 500, 400);
        dialog.setVisible(true);
    }

    private void addAddButtonListener() {
        addButton.addActionListener( new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                
                // The trait tells InsertDialog where the selectable rows live, which is the
                // address list of the Addresses master data. The cast is unchecked because the
                // method is generic in R and the caller picks R.
                IInsertDialogTrait<Addresses> trait = new IInsertDialogTrait<Addresses>() {

                    @SuppressWarnings("unchecked")
                    @Override
                    public <R extends ListEntry> ListNode<R> getListEntries(Addresses data) {
                        return (ListNode<R>) data.getAddresses();
                    }
                };
                // The title uses text key 1111, the same key as the DeliveryHeadPanel border. When
                // a row is chosen, the handler copies that Address into the PM through apply.
                new InsertDialog<> (Services.getText(1111), addButton, trait, DataType.Address, Address.tableConfig, new ISelectionHandler<Address> () {
                    @Override
                    public void selected(Address t) {
                        deliveryPm.apply(t);
                    }
                }).setVisible(true);
            }
        });
    }

    private void addDeleteButtonListener() {
        deleteButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                // Applies a freshly created Address node, so the fields take that node's initial
                // values instead of being reset one by one.
                deliveryPm.apply(NodeFactory.create(Address.class));
            }
        });
    }

    /**
     * Moves keyboard focus to the name field, the first editable field.
     */
    public void takeFocus() {
        name.requestFocusInWindow();
    }
}
