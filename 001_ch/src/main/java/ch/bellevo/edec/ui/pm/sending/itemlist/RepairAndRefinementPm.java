/*
 * Wraps a RepairAndRefinement model in one selection model each for direction, refinement type,
 * process type, billing type and repair, plus a string model for the repair reason. All of these
 * are built in the constructor from the model's own values. Error listeners are registered on the
 * whole model and kept in disposables until dispose() ends them together.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.RepairAndRefinement;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class RepairAndRefinementPm implements IPm, IDisposable {

    private SelectionPm direction;
    private SelectionPm refinementType;
    private SelectionPm processType;
    private SelectionPm billingType;
    private SelectionPm repair;
    private StringPm repairReason;
    private final RepairAndRefinement data;
    private final Disposables disposables = new Disposables();

    public RepairAndRefinementPm(RepairAndRefinement data) {
        this.data = data;
        direction = new SelectionPm(data.getDirection());
        refinementType = new SelectionPm(data.getRefinementType());
        processType = new SelectionPm(data.getProcessType());
        billingType = new SelectionPm(data.getBillingType());
        repair = new SelectionPm(data.getRepair());
        repairReason = new StringPm(data.getRepairReason());
    }

    public SelectionPm getDirection() {
        return direction;
    }

    public SelectionPm getRefinementType() {
        return refinementType;
    }

    public SelectionPm getProcessType() {
        return processType;
    }

    public SelectionPm getBillingType() {
        return billingType;
    }

    /**
     * Returns the same model that every wrapper in this class was built from.
     */
    public RepairAndRefinement getData() {
        return data;
    }

    /**
     * Handing out disposables lets callers add their own registrations, which then end together
     * with those from add when dispose() runs.
     */
    public Disposables getDisposables() {
        return disposables;
    }

    public SelectionPm getRepair() {
        return repair;
    }

    public StringPm getRepairReason() {
        return repairReason;
    }

    /**
     * Each call adds one registration, and there is no per-listener removal, only dispose().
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
}
