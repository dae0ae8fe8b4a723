/*
 * Attaches a receipt, read from a parsed XML document, to its import sending. The job first loads
 * receipt entries from the current receipt index and from yearly archives into one map keyed by
 * document number and date. It then looks up this document's entry and hands key and entry to the
 * superclass with the file source. Superclass hooks read the declaration type, date and bordereau
 * number straight from the document.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingKey;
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

public class AddReceiptFromFileJob extends AbstractReceiptAddingJob {

	/**
	 * Filled only by readReceiptEntries and never cleared; a later put with an equal key replaces
	 * the earlier entry, so archive entries win over index entries.
	 */
	private final Map<ImportSendingKey, ReceiptEntry> receiptEntries = new HashMap<>();
	private final Document doc;

	public AddReceiptFromFileJob(Document doc, byte[] data,
			ReceiptDocumentType documentType) {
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
	protected String getBordereauNumberStr() {
		return DocumentUtil.getString(doc, "bordereauNumber");
	}

	@Override
	public void done() {
		super.notifyChange();
	}

	@Override
	public void execute() throws Exception {
		// Must run before the lookup below, which reads the map it fills.
		readReceiptEntries();
		ImportSendingKey key = new ImportSendingKey(
		    DocumentUtil.getString(doc, "documentNumber"),
		    DocumentUtil.getString(doc, "documentDate"));
		// Null when neither index nor any archive read has this key; that null is passed on
		// unchanged.
		ReceiptEntry entry = receiptEntries.get(key);
		super.addReceiptToImportSending(key, entry, ImportSending.ReceiptSource.file);
	}

	private void readReceiptEntries() {
		addReceiptEntries(IndexUtil.readReceiptIndex());
		int documentDate = DocumentUtil.getDocumentDate(doc).getYear();
		// The count covers the span back to the document's year plus two; a document three years
		// older than the current year gives 5.
		int numberOfYears = DateUtil.getCurrentYear() - documentDate + 2;
		for (int year : DateUtil.getYearsBackFrom(new Date(), numberOfYears)) {
			addReceiptEntries(IndexUtil.readReceiptArchive(year));
		}
	}

	private void addReceiptEntries(ReceiptIndex index) {
		for (ReceiptEntry current : index.getEntryList()) {
			receiptEntries.put(current.getKey(), current);
		}
	}

	@Override
	public String getMessage() {
		return Services.getText(1433);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, "Failed to create Import-Sendings");
	}

	@Override
	public boolean locksActions() {
		return true;
	}

	@Override
	protected void reportNewlyCreatedImportSending(ImportSending importSending) {
		// reporting does not happen when reading from filesystem.
	}
}
