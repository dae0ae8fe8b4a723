/*
 * Context-menu action that duplicates one goods item into the same list. Each time it runs, it
 * copies the item, gives the copy the id fixed at construction, puts a localized text in front of
 * its short description and appends the copy to the list node.
 */
package ch.bellevo.edec.ui.dialog.masterdata.goodsitem;

import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;

import java.awt.event.ActionEvent;

public class CopyGoodsItemAction extends ActionBase {

    private final GoodsItem current;
    private final ListNode<GoodsItem> listNode;
    private final long id;

    public CopyGoodsItemAction(ListNode<GoodsItem> listNode, GoodsItem current, long id) {
        super(Services.getText(4313));
        this.listNode = listNode;
        this.current = current;
        this.id = id;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        GoodsItem copy = (GoodsItem) current.getCopy(null);
        copy.getId().setValue(Long.toString(id));
        StringNode desc = copy.getGoodsData().getDescriptionShort();
        // The new text is parsed rather than set, using a fresh LoggingContext. For a short
        // description "Apples", the copy gets the prefix text followed by "Apples".
        desc.parseValue(new LoggingContext(), Services.getText(4314) + desc.getValue());
        listNode.add(copy);
    }

}
