/*
 * Receives the outcome after each validation run of the current sending.
 */
package ch.bellevo.edec.service.validate;

public interface IValidateListener {
    public void currentSendingValid(boolean valid);
}
