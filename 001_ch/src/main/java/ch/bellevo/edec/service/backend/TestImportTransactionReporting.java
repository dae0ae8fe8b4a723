/*
 * Runs one productive import report through the shared SafeTransactionReporter, so a failed send
 * ends up in its backlog file.
 */
package ch.bellevo.edec.service.backend;

public class TestImportTransactionReporting {

    public static void main(String[] args) {
        String guid = "YOUR-CUSTOMER-GUID";
        String customsDeclarationNumber = "FakeImportTrx";
        SafeTransactionReporter.saveReportTransactionImport(guid, customsDeclarationNumber, true);
    }
}
