/*
 * Outcome of EVV validation, which State.setEvvValid stores as valid or invalid.
 */
package ch.bellevo.edec.model.sending;

public enum EvvValidationState {
    undefined,
    valid,
    invalid;
}
