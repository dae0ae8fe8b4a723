/*
 * Base class for one validation rule over a Sending. validate() stores the sending and the shared
 * error list in fields and then calls the subclass's doValidate. doValidate reads the sending
 * through the accessors and predicates here and reports problems with addError. The fields stay
 * set until the next validate call replaces them. Before the first validate both fields are null,
 * so the helpers work only from doValidate onward.
 */
package ch.bellevo.edec.service.validate;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.State;
import ch.bellevo.edec.model.sending.forms.Forms;
import ch.bellevo.edec.model.sending.goodsdeclaration.GoodsDeclaration;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.util.Check;

import java.math.BigInteger;

public abstract class RuleBase {

    private Sending sending;
    private ErrorList errors;

    protected abstract void doValidate();
    
    public void validate(Sending sending, ErrorList errors) {
        Check.assertNotNull(errors);
        Check.assertNotNull(sending);
        this.errors = errors;
        this.sending = sending;
        doValidate();
    }
    
    /**
     * The rule's simple class name becomes the error id, so repeated reports from one rule on the
     * same node compare equal, for example in ErrorList.removeAll.
     */
    protected void addError(INode node, String message) {
        addError(getClass().getSimpleName(), node, message);
    }
    
    protected void addError(String errorId, INode node, String message) {
        errors.add(new ErrorMarker(errorId, node, message));
    }
    
    protected Sending getSending() {
        return sending;
    }
    
    protected State getState() {
        return sending.getState();
    }
    
    protected Forms getForms() {
        return sending.getForms();
    }
    
    protected GoodsDeclaration getGoodsDeclaration() {
        return sending.getGoodsDeclaration();
    }
    
    protected ItemList getItemList() {
        return sending.getCustomsItemListIfPresent();
    }
    
    protected ListNode<GoodsItem> getGoodsItems() {
        return getItemList().getGoodsItems();
    }
    
    protected IPrimitive getPrimitive(String path) {
        return sending.find(path);
    }
    
    /**
     * Varargs shortcut, so a rule can write in(node, "a", "b").
     */
    protected boolean in(SelectionNode node, String... values) {
        return node.in(values);
    }
    
    protected boolean isVeredelung(GoodsData data) {
        return data.getCustomsClearanceType().asInt() == 2;
    }
    
    protected boolean isAusbesserung(GoodsItem item) {
        // The value is compared as a BigInteger against ONE, so only a value of exactly 1 counts.
        return item.getRepairAndRefinement().getRepair().asBigInt().equals(BigInteger.ONE);
    }
    
    protected boolean isVerfahrenOrdentlich(GoodsItem current) {
        // Being enabled and initialized is checked first, so a disabled or unset process type
        // returns false without reading asInt. Only the value 1 returns true.
        if (!current.getRepairAndRefinement().isEnabled()) {
            return false;
        }
        if (!current.getRepairAndRefinement().getProcessType().isInitialized()) {
            return false;
        }
        return current.getRepairAndRefinement().getProcessType().asInt() == 1;
    }
    
    protected boolean isHandelsware(GoodsData data) {
        return data.getCommercialGood().asInt() == 1;
    }

}
