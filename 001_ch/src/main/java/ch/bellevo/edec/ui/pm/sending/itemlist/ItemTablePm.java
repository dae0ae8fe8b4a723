/*
 * Table presentation model for the goods items of a sending, adding behaviour for new rows and
 * editing. When a row is created through the add button, an insert dialog lets the user copy a
 * master-data goods item into it. Then packaging reference number and currency defaults are taken
 * from the current sending's goods declaration.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.insert.IInsertDialogTrait;
import ch.bellevo.edec.ui.dialog.insert.ISelectionHandler;
import ch.bellevo.edec.ui.dialog.insert.InsertDialog;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class ItemTablePm extends TablePm<GoodsItem>{

    public ItemTablePm(ListNode<GoodsItem> node) {
        super(node, GoodsItem.class, GoodsItem.tableConfig);
    }
    
    @Override
    protected boolean configureEmptyLine(final GoodsItem newRow, boolean addButton) {
        if(addButton) {
            showDialog(newRow);
        }
        setPackagingReferenceNumber(newRow);
        setCurrency(newRow);
        return true;
    }
    
    /**
     * Writes the declaration's default currency only if the row has no currency yet.
     */
    private void setCurrency(GoodsItem newRow) {
        if(newRow.getGoodsData().getCurrency().isInitialized()) {
            return;
        }
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        newRow.getGoodsData().getCurrency().setValue(sending.getGoodsDeclaration().getDefaultCurrency().getValue());
    }
    
    
    /**
     * Fills in the declaration's default reference number only if none is set and the packaging
     * type key is not "--". The value is read from the current sending obtained through the app
     * service.
     */
    private void setPackagingReferenceNumber(final GoodsItem newRow) {
        if(newRow.getGoodsData().getPackagingReferenceNumber().isInitialized()) {
            return;
        }
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        if(!newRow.getGoodsData().getPackagingType().getValue().getKey().equals("--")) {
            newRow.getGoodsData().getPackagingReferenceNumber().setValue(sending.getGoodsDeclaration().getDefaultPackagingReferenceNumber().getValue());
        }
        
        
    }
    

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean showDialog(final GoodsItem newRow) {
        // Tells the dialog which list to offer as choices, namely the goods items inside the
        // master data. The raw cast bridges that list to the dialog's generic entry type.
        IInsertDialogTrait<GoodsItems> trait = new IInsertDialogTrait<GoodsItems>() {
            @Override
            public <R extends ListEntry> ListNode<R> getListEntries(GoodsItems data) {
                return (ListNode<R>) (ListNode) data.getGoodsItems();
            }
        };
        InsertDialog<GoodsItem, GoodsItems> dialog = new InsertDialog<GoodsItem, GoodsItems>(
                Services.getText(1553), null, trait, DataType.GoodsItem, GoodsItem.masterDatatableConfig,
                new ISelectionHandler<GoodsItem>() {
                    @Override
                    public void selected(GoodsItem t) {
                        // Copies the chosen master record into the new row using the given
                        // injection spec.
                        newRow.inject(t, new InjectionSpec(false, true, true));
                        // Fires a quantity event after the copy, so that listeners on the quantity
                        // node react to the copied values, for example a goods-data PM with logic
                        // enabled recalculating the gross-up values.
                        newRow.getGoodsData().getQuantity().fireEvent();

                    }
                });

        dialog.setVisible(true);
        // The dialog's selection result is read after dispose, so userSelectedRow must still
        // answer once the dialog is disposed.
        dialog.dispose();
        return dialog.userSelectedRow();
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Column 1 is never editable; every other column follows the superclass rules.
        if (columnIndex == 1) {
            return false;
        }
        return super.isCellEditable(rowIndex, columnIndex);
    }

}
