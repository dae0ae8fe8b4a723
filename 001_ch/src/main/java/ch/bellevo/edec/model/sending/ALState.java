/*
 * Processing stages of a sending's AL; State.hasAl accepts only complete.
 */
package ch.bellevo.edec.model.sending;

public enum ALState {
    undefined,
    error,
    validated,
    complete;
}
