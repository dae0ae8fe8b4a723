/*
 * A disposable combo-box model that also reports whether a choice is mandatory, its validation
 * error and enabled state, and accepts IPmListeners.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.util.disposable.IDisposable;

import javax.swing.ComboBoxModel;

public interface ISelectionPm extends ComboBoxModel, IDisposable {

    public boolean isMandatory();

    public void addErrorListener(IErrorListener listener);

    public ErrorInfo getErrorInfo();

    public boolean isEnabled();

    public void add(IPmListener listener);
}
