/*
 * Internal completion flag that State.toggleInternalState switches between undefined and complete.
 */
package ch.bellevo.edec.model.sending;

public enum InternalState {
    undefined,
    complete;

}
