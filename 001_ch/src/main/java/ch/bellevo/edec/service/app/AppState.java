package ch.bellevo.edec.service.app;

/**
 * Selects which path save() takes for the editor content.
 */
public enum AppState {
    /**
     * Editor holds a new sending which was never saved to disk
     */
    newSending,

    /**
     * Editor holds a sending which was saved/loaded from disk
     */
    sending,

    /**
     * Editor holds a template
     */
    template;
}
