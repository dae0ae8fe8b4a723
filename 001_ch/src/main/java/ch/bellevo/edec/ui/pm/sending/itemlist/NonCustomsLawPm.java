/*
 * Wraps a NonCustomsLaws model for the UI. The constructor builds a selection model over its
 * obligation value and a table model over its list, whose columns come from
 * NonCustomsLaw.tableConfig. Error listeners are registered on the whole model, not on the table
 * or the selection. Each registration goes into disposables, and dispose() then disposes all of
 * them at once.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.NonCustomsLaw;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.NonCustomsLaws;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class NonCustomsLawPm implements IPm, IDisposable {

    private final TablePm<NonCustomsLaw> nonCustomsLawTablePm;
    private final SelectionPm nonCustomsLawObligation;
    private final NonCustomsLaws data;
    private final Disposables disposables = new Disposables();

    public NonCustomsLawPm(NonCustomsLaws data) {
        this.data = data;
        nonCustomsLawObligation = new SelectionPm(data.getNonCustomsLawObligation());
        nonCustomsLawTablePm = new TablePm<NonCustomsLaw>(data.getNonCustomsLawList(), NonCustomsLaw.class,
                NonCustomsLaw.tableConfig);
    }

    public TablePm<NonCustomsLaw> getNonCustomsLawTablePm() {
        return nonCustomsLawTablePm;
    }

    /**
     * Can be called repeatedly, and every call adds one more registration to disposables.
     */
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

    public SelectionPm getNonCustomsLawObligation() {
        return nonCustomsLawObligation;
    }
}
