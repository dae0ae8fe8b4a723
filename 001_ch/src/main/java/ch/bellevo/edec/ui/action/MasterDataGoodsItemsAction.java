/*
 * Opens the goods item master-data dialog when the action fires; the constructor only hands
 * ActionBase a looked-up text, and each firing builds a fresh GoodsItemDialog.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.dialog.masterdata.goodsitem.GoodsItemDialog;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MasterDataGoodsItemsAction extends ActionBase implements Action {

    public MasterDataGoodsItemsAction() {
        super(Services.getText(3019));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        GoodsItemDialog dialog = new GoodsItemDialog();
        dialog.show();
    }

}
