/*
 * Groups four boolean presentation models, one for each confirmation flag of a Confirmation, and
 * forwards error listening and error info to that Confirmation. The boolean models are built once
 * in the constructor and handed out through getters, while error-listener registrations are
 * collected so dispose can release them.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Confirmation;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class ConfirmationPm implements IPm, IDisposable {

	private final Confirmation data;
	private final Disposables disposables = new Disposables();
	
	private final BooleanPm statisticalValueConfirmationPm;
	private final BooleanPm grossMassConfirmationPm;
	private final BooleanPm netMassConfirmationPm;
	private final BooleanPm additionalUnitConfirmationPm;

	
	
	public ConfirmationPm(Confirmation data) {
		this.data = data;
		statisticalValueConfirmationPm = new BooleanPm(data.getStatisticalValueConfirmation());
		grossMassConfirmationPm = new BooleanPm(data.getGrossMassConfirmation());
		netMassConfirmationPm = new BooleanPm(data.getNetMassConfirmation());
		additionalUnitConfirmationPm = new BooleanPm(data.getAdditionalUnitConfirmation());
	}
	
	
	/**
	 * The handle returned by the Confirmation is stored so dispose can release it; each call adds
	 * a separate registration.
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


	/**
	 * Exposes the collection so callers can tie further registrations to this model's dispose.
	 */
	public Disposables getDisposables() {
		return disposables;
	}


	public BooleanPm getStatisticalValueConfirmationPm() {
		return statisticalValueConfirmationPm;
	}


	public BooleanPm getGrossMassConfirmationPm() {
		return grossMassConfirmationPm;
	}


	public BooleanPm getNetMassConfirmationPm() {
		return netMassConfirmationPm;
	}


	public BooleanPm getAdditionalUnitConfirmationPm() {
		return additionalUnitConfirmationPm;
	}
}
