package ch.bellevo.edec.ui.pm.sending;

import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.disposable.IDisposable;

/**
 * Placeholder presentation model for the error controls. It holds no state.
 */
public class ErrorPm implements IPm, IDisposable {

    /**
     * Nothing to release, because this Pm registers no listeners and holds no children.
     */
    @Override
    public void dispose() {
        // nothing to do
    }
}
