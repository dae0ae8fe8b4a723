package ch.bellevo.edec.ui.pm.sending;

import ch.bellevo.edec.ui.pm.model.IPm;

/**
 * Placeholder presentation model for the error controls. It holds no state.
 */
public class ErrorPm implements IPm {

    /**
     * Nothing to release, because this Pm registers no listeners and holds no children.
     */
    @Override
    public void dispose() {
        // nothing to do
    }
}
