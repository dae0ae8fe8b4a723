/*
 * Builds the UI models for a Refund: two tables over its RecipeEntryALC and RecipeEntryLW lists,
 * and three boolean models over its refundLW, refundVOC and refundALC values. All of them are
 * created once in the constructor and returned unchanged by the getters. Error listeners attach to
 * the Refund as a whole rather than to any one table or flag. dispose() releases every
 * registration made through add.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.RecipeEntryALC;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.RecipeEntryLW;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Refund;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class RefundPm implements IPm, IDisposable {

    private final TablePm<RecipeEntryALC> recipeEntriesAlc;
    private final TablePm<RecipeEntryLW> recipeEntriesLW;
    private final BooleanPm refundLW;
    private final BooleanPm refundVOC;
    private final BooleanPm refundALC;
    private final Disposables disposables = new Disposables();
    /**
     * Set once in the constructor, and both add and getErrorInfo go through it.
     */
    private Refund data;

    public RefundPm(Refund refund) {
        data = refund;
        // The diamond lets the compiler infer the row type from the declared field, but the class
        // literal and tableConfig passed alongside still have to match that type.
        recipeEntriesAlc = new TablePm<>(refund.getRecipeEntriesAlc(), RecipeEntryALC.class,
                RecipeEntryALC.tableConfig);
        recipeEntriesLW = new TablePm<>(refund.getRecipeEntriesLW(), RecipeEntryLW.class,
                RecipeEntryLW.tableConfig);
        refundLW = new BooleanPm(refund.getRefundLW());
        refundVOC = new BooleanPm(refund.getRefundVOC());
        refundALC = new BooleanPm(refund.getRefundALC());
    }

    public TablePm<RecipeEntryALC> getRecipeEntriesAlc() {
        return recipeEntriesAlc;
    }

    public TablePm<RecipeEntryLW> getRecipeEntriesLW() {
        return recipeEntriesLW;
    }

    public BooleanPm getRefundLW() {
        return refundLW;
    }

    public BooleanPm getRefundVOC() {
        return refundVOC;
    }

    public BooleanPm getRefundALC() {
        return refundALC;
    }

    public void add(IErrorListener errorListener) {
        disposables.add(data.addErrorListener(errorListener));
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public ErrorInfo getErrorInfo() {
        return data.getErrorInfo();
    }
}
