/*
 * Validates the current sending, registers result listeners and accepts errors reported from
 * elsewhere.
 */
package ch.bellevo.edec.service.validate;

import ch.bellevo.edec.util.disposable.IDisposable;

public interface IValidateService {
    boolean validate(boolean forSending);
    IDisposable add(IValidateListener listener);
    void addError(ErrorMarker errorMarker);
}
