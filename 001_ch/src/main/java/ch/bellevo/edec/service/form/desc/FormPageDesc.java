/*
 * Root model node describing one form page as four mandatory lists: labels, data-bound nodes,
 * goods-item fields and lines. A change listener registered in the constructor sets a transient
 * dirty flag whenever this node reports a change. The flag stays set until a caller resets it with
 * clearPendingChanges after handling the change.
 */
package ch.bellevo.edec.service.form.desc;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class FormPageDesc extends ModelNode implements RootNode {

    /**
     * Marked transient, so Java serialization skips it; only the listener set up in the
     * constructor sets it.
     */
    private transient boolean pendingChanges;

    @listType(LabelDesc.class)
    @mandatory
    private ListNode<LabelDesc> labels;

    @listType(NodeDesc.class)
    @mandatory
    private ListNode<NodeDesc> nodes;

    @listType(GoodsItemDesc.class)
    @mandatory
    private ListNode<GoodsItemDesc> goodsItems;

    @listType(LineDesc.class)
    @mandatory
    private ListNode<LineDesc> lines;

    @Override
    public int getSchemaVersion() {
        return 1;
    }

    /**
     * Each change reported to this node's listeners sets the flag, whatever the source or change
     * info.
     */
    public FormPageDesc() {
        addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                pendingChanges = true;
            }
        });
    }

    public void clearPendingChanges() {
        pendingChanges = false;
    }

    public boolean hasPendingChanges() {
        return pendingChanges;
    }

    public ListNode<LabelDesc> getLabels() {
        return labels;
    }

    public ListNode<NodeDesc> getNodes() {
        return nodes;
    }

    public ListNode<GoodsItemDesc> getGoodsItems() {
        return goodsItems;
    }

    /**
     * Returns the same flag as hasPendingChanges.
     */
    public boolean isPendingChanges() {
        return pendingChanges;
    }

    public ListNode<LineDesc> getLines() {
        return lines;
    }

}
