package ch.bellevo.edec.ui.gui.sending.forms;

/**
 * FormsPanel implements the rebuild; PageContentPanel only passes the call on.
 */
public interface FormUiHandle {

    /**
     * Invalidates and recreates the whole form ui.
     */
    void reCreateUi();

}
