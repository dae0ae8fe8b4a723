/*
 * Adds a receipt read from a parsed XML document to its import sending. execute collects the known
 * receipt entries from the current receipt index and the yearly archives. It picks the entry whose
 * reference number matches the document's documentNumber and passes the number, the document date
 * and that entry to the base job's addReceiptToImportSending. The declaration type and the
 * document date come from the same document through the two overridden hooks.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DocumentUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;

public class ReadReceiptImportFromFile extends AbstractReceiptAddingJob {

    /**
     * Keyed by customs reference number; for a number found in several indexes, it keeps the entry
     * with the later date.
     */
    private Map<String, ReceiptEntry> receiptEntries = new HashMap<>();
    private final Document doc;

    public ReadReceiptImportFromFile(Document doc, byte[] data, ReceiptDocumentType documentType) {
        super(data, documentType);
        this.doc = doc;
    }

    @Override
    protected void setDeclarationType(IntegralNode declarationType) {
        DocumentUtil.setInteger(declarationType, doc, "declarationType");
    }

    @Override
    protected EdecDateNode getDocumentDate() {
        return DocumentUtil.getDocumentDate(doc);
    }

    @Override
    public void done() {
        super.notifyChange();
    }

    @Override
    public void execute() throws Exception {
        readReceiptEntries();
        String customsReferenceNumber = DocumentUtil.getString(doc, "documentNumber");
        // May be null when no index holds this reference number.
        ReceiptEntry entry = receiptEntries.get(customsReferenceNumber);
        addReceiptToImportSending(customsReferenceNumber, DocumentUtil.getDocumentDate(doc).getStringValue(), entry);
    }

    private void readReceiptEntries() throws Exception {
        addReceiptEntries(IndexUtil.readReceiptIndex());
        int documentDate = DocumentUtil.getDocumentDate(doc).getYear();
        // The count grows with the document's age: a document dated three years before the current
        // year gives 3 + 2 = 5 years passed to getYearsBackFrom.
        int numberOfYears = DateUtil.getCurrentYear() - documentDate + 2;
        for (int year : DateUtil.getYearsBackFrom(new Date(), numberOfYears)) {
            addReceiptEntries(IndexUtil.readReceiptArchive(year));
        }
    }

    private void addReceiptEntries(ReceiptIndex index) {
        for (ReceiptEntry current : index.getEntryList()) {
            ReceiptEntry existing = this.receiptEntries.get(current.getCustomsReferenceNumberStr());
            if (existing == null) {
                this.receiptEntries.put(current.getCustomsReferenceNumberStr(), current);
            } else {
                // On a tie the entry already stored is kept, since only a strictly later date
                // replaces it.
                ReceiptEntry value = existing.getDate().before(current.getDate()) ? current : existing;
                this.receiptEntries.put(current.getCustomsReferenceNumberStr(), value);
            }
        }
    }

    @Override
    public String getMessage() {
        return Services.getText(1433);
    }

    @Override
    public void handleError(Throwable e) {
        log(e, "Failed to create Import Sendings");
    }

    @Override
    public boolean locksActions() {
        return true;
    }

    @Override
    protected void reportNewlyCreatedImportSending(ImportSending importSending) {
        // do nothing
    }

}
