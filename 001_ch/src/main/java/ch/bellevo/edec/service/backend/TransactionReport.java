/*
 * Holds one transaction report as an immutable value, used both for new reports and for entries
 * read back from the backlog file.
 */
package ch.bellevo.edec.service.backend;

import java.util.Date;
import java.util.Objects;

public final class TransactionReport {

    private final String guid;
    private final String customsDeclarationNumber;
    private final int module;
    private final boolean productive;

    /**
     * Set when the report is first created and kept through the file, so the head of a backlog
     * shows how long its reports have waited.
     */
    private final Date timeStamp;

    public TransactionReport(String guid, String customsDeclarationNumber, int module, boolean productive,
            Date timeStamp) {
        this.guid = guid;
        this.customsDeclarationNumber = customsDeclarationNumber;
        this.module = module;
        this.productive = productive;
        this.timeStamp = timeStamp;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public String getGuid() {
        return guid;
    }

    public String getCustomsDeclarationNumber() {
        return customsDeclarationNumber;
    }

    public int getModule() {
        return module;
    }

    public boolean isProductive() {
        return productive;
    }

    /**
     * Equality and the hash ignore the timestamp, so the same transaction recorded at two
     * different times counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionReport that = (TransactionReport) o;
        return module == that.module &&
                productive == that.productive &&
                guid.equals(that.guid) &&
                customsDeclarationNumber.equals(that.customsDeclarationNumber);
    }

    /**
     * Package-private; SafeTransactionReporter uses it to choose between the import and the export
     * call.
     */
    boolean isImport() {
        // module 3 marks an import transaction
        return module == 3;
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, customsDeclarationNumber, module, productive);
    }
}
