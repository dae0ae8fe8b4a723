/*
 * Carries the refund part of a goods item: three mandatory boolean flags, each defaulting to
 * false, and two mandatory recipe lists of up to 20 entries each, one of RecipeEntryLW and one of
 * RecipeEntryALC. The flags and lists are separate fields, and nothing in this class ties refundLW
 * to the LW list or refundAlc to the ALC list.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class Refund extends ModelNode {

    @listType(RecipeEntryLW.class)
    @maxlen(value=20)
    @mandatory
    private ListNode<RecipeEntryLW> recipeEntriesLW;

    @listType(RecipeEntryALC.class)
    @maxlen(value=20)
    @mandatory
    private ListNode<RecipeEntryALC> recipeEntriesAlc;

    @mandatory
    @defaultValue("false")
    private BooleanNode refundLW;

    @mandatory
    @defaultValue("false")
    private BooleanNode refundVOC;

    @mandatory
    @defaultValue("false")
    private BooleanNode refundAlc;

    public ListNode<RecipeEntryLW> getRecipeEntriesLW() {
        return recipeEntriesLW;
    }

    public ListNode<RecipeEntryALC> getRecipeEntriesAlc() {
        return recipeEntriesAlc;
    }

    public BooleanNode getRefundLW() {
        return refundLW;
    }

    public BooleanNode getRefundVOC() {
        return refundVOC;
    }

    /**
     * Returns the field refundAlc; the getter spells the suffix ALC while the field spells it Alc.
     */
    public BooleanNode getRefundALC() {
        return refundAlc;
    }

}
