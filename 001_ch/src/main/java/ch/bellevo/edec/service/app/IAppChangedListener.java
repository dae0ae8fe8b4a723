/*
 * Callbacks fired when the edited sending, or its state and template file, change.
 */
package ch.bellevo.edec.service.app;

import ch.bellevo.edec.model.sending.Sending;

import java.io.File;

public interface IAppChangedListener {
    void sendingChanged(Sending newSending);

    void stateChanged(AppState newState, File template);
}
