/*
 * A Swing button model that also exposes validation errors, directly and through listeners.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.validate.ErrorInfo;

import javax.swing.ButtonModel;

public interface IBooleanPm extends ButtonModel {

    public void addErrorListener(IErrorListener listener);

    public ErrorInfo getErrorInfo();

}
