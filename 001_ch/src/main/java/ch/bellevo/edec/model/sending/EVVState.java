package ch.bellevo.edec.model.sending;

/**
 * Note: The meaning of EVVState.complete is, that the EVV is "completed", but NOT
 * necessarily "SUCCESSFUL"
 */
public enum EVVState {
    /**
     * State.hasEvv is true only for complete, which evvReceived sets.
     */
    undefined,
    error,
    complete;
}
