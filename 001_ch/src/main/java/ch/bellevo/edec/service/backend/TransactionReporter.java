/*
 * Defines the two backend calls for reporting a transaction; implementations may throw any
 * Exception, which SafeTransactionReporter catches and turns into backlog entries.
 */
package ch.bellevo.edec.service.backend;

/**
 * Meldet Transaktionen dem CRM Backend.
 */
public interface TransactionReporter {
    void reportTransactionExport(String guid, String customsDeclarationNumber, int module, boolean productive)
            throws Exception;

    void reportTransactionImport(String guid, String customsDeclarationNumber, boolean productive)
            throws Exception;
}
