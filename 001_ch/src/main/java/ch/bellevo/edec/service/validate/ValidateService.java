/*
 * Runs the rule Validator over the app's current sending and marks each offending node. It records
 * the result in the sending's AL state and tells listeners whether the sending is valid. The
 * latest error list is kept so that the next run, or addError, can work on it. A listener on the
 * app service drops that list when the sending is replaced, so the next run does not touch the
 * nodes of the old sending.
 */
package ch.bellevo.edec.service.validate;

import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.validate.rules.Validator;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.io.File;

public class ValidateService implements IValidateService {

    private ErrorList errorList;
    private ListenerList<IValidateListener> listeners = new ListenerList<>();
    private Validator validator = new Validator();
    
    public ValidateService() {
        Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {
            @Override
            public void stateChanged(AppState state, File template) {
                // do nothing
            }
            @Override
            public void sendingChanged(Sending newSending) {
                // After this, addError must not be called until validate has run again, because it
                // uses errorList directly.
                errorList = null;
            }
        });
    }

    @Override
    public IDisposable add(IValidateListener listener) {
        return listeners.add(listener);
    }
    
    public void notifyValidateListener(boolean value) {
        for (IValidateListener listener: listeners) {
            listener.currentSendingValid(value);
        }
    }

    @Override
    public boolean validate(boolean forSending) {
        // Defaults are applied to the sending before it is read and checked.
        Services.get(IAppService.class).getCurrentSending().applyDefaults();
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        // Clears the markers of the previous run before the new ones are set.
        if (errorList != null) {
            for (ErrorMarker current: errorList) {
                current.getNode().removeError();
            }
        }
        errorList = validator.computeErrors(sending, forSending);
        for (ErrorMarker current: errorList) {
            current.getNode().setError(current);
        }
        boolean noErrors = errorList.isEmpty();
        // A complete AL state is kept as it is. Otherwise it becomes validated when there are no
        // errors and error when there are.
        if (sending.getState().getAlState() != ALState.complete) {
            sending.getState().setAlState(noErrors?ALState.validated:ALState.error);
        }
        // Listeners are notified last, after the error flags and the AL state are set.
        notifyValidateListener(noErrors);
        return noErrors;
    }
    
    @Override
    public void addError(ErrorMarker errorMarker) {
        // Must run on the event dispatch thread. The added marker is also set on its node, and the
        // next validate call removes it again.
        Check.checkEDT();
        errorList.add(errorMarker);
        errorMarker.getNode().setError(errorMarker);
    }
    
}
