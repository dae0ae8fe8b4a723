/*
 * Adapts a Permits model for the UI with two views built once in the constructor: a selection
 * model over the permit obligation and a table model over the permit list. The table's columns
 * come from Permit.tableConfig. Error listeners attach to the Permits model as a whole, and their
 * registrations pile up in disposables until dispose() releases them together.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Permit;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Permits;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class PermitsPm implements IPm, IDisposable {

    private final TablePm<Permit> permits;
    private final SelectionPm permitObligation;
    private final Permits data;
    private final Disposables disposables = new Disposables();

    /**
     * The parameter is stored as data, which serves as the source of error info and the target of
     * error listener registration.
     */
    public PermitsPm(Permits permit) {
        data = permit;
        permitObligation = new SelectionPm(permit.getPermitObligation());
        permits = new TablePm<Permit>(permit.getPermitList(), Permit.class, Permit.tableConfig);
    }

    public TablePm<Permit> getPermits() {
        return permits;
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

    public SelectionPm getPermitObligation() {
        return permitObligation;
    }
}
