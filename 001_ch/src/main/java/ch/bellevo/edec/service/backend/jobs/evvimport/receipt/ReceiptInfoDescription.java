/*
 * Holds a customs reference number in a public, mutable field.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

public class ReceiptInfoDescription {

    public String customsReferenceNumber;

    public ReceiptInfoDescription(String customsReferenceNumber) {
        this.customsReferenceNumber = customsReferenceNumber;
    }

}
