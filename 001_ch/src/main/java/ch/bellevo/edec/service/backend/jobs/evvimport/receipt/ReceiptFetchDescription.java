/*
 * Bundles the receipt description and the bordereau creation date needed to fetch one receipt,
 * both required to be non-null. From them it derives the values the web service call takes.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.bordereau.ReceiptDesc;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.util.Check;

import java.math.BigInteger;

public class ReceiptFetchDescription {

    private ReceiptDesc receiptDesc;
    private EdecDateNode bordereauCreationDate;

    public ReceiptFetchDescription(ReceiptDesc receiptDesc, EdecDateNode bordereauCreationDate) {
        Check.assertNotNull(receiptDesc);
        Check.assertNotNull(bordereauCreationDate);
        this.receiptDesc = receiptDesc;
        this.bordereauCreationDate = bordereauCreationDate;
    }

    public ReceiptDocumentType getReceiptDocumentType() {
        return receiptDesc.getType().getValue();
    }

    public String getCustomsReferenceNumberStr() {
        return receiptDesc.getCustomsReferenceNumber().getValue();
    }

    public ReceiptDesc getReceiptDesc() {
        return receiptDesc;
    }

    public EdecDateNode getBordereauCreationDate() {
        return bordereauCreationDate;
    }

    /**
     * An uninitialized version is sent as zero, and a set version such as 3 becomes BigInteger 3.
     */
    public BigInteger getCustomsDeclarationVersion() {
        if (!receiptDesc.getVersion().isInitialized()) {
            return BigInteger.ZERO;
        }
        return BigInteger.valueOf(receiptDesc.getVersion().getValue());
    }

}
