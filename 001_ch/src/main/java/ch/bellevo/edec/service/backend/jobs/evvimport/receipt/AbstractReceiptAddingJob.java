/*
 * Stores one received receipt document, given as raw bytes and a document type, in the matching
 * import sending and keeps the receipt index in step. addReceiptToImportSending chooses the path.
 * With an index entry, it updates that sending in the list for the entry's date, then updates
 * either the archive or the current index, depending on the sending's archive flag. Without one,
 * it reads or creates the list for the document date, reuses or creates the sending and adds it to
 * the current index. Subclasses supply the document date, the declaration type and the report for
 * newly created sendings.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptDocument;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.ezv.evv.sigcheck.DocumentValidator;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.util.Check;

public abstract class AbstractReceiptAddingJob extends BackendJobBase {

	/**
	 * Set by whichever path stored the document; notifyChange uses it after execute.
	 */
	private IReceiptIndexUpdater indexUpdater;

	private final byte[] data;
	private final ReceiptDocumentType documentType;

	public AbstractReceiptAddingJob(byte[] data, ReceiptDocumentType documentType) {
		super(IConfigService.Module.moduleImport);
		this.data = data;
		this.documentType = documentType;
	}

	public ReceiptDocumentType getDocumentType() {
		return documentType;
	}

	protected void notifyChange() {
		// unset when the index was out of sync with the files: nothing was stored
		if (indexUpdater != null) {
			indexUpdater.notifyChange();
		}
	}

	protected void addReceiptToImportSending(String customsReferenceNumber, String docCreationDate, ReceiptEntry entry) throws Exception {
		if (entry != null) {
			// A given entry must carry the same customs reference number, otherwise Check fails
			// before anything is stored.
			Check.assertEquals(customsReferenceNumber, entry.getCustomsReferenceNumberStr());
			addToExistingImportSending(entry);
		}
		else {
			createNewImportSending(customsReferenceNumber, docCreationDate);
		}
	}

	private void createNewImportSending(String customsReferenceNumber, String docCreationDate) throws Exception {
		ImportSendingList importSendingList = readOrCreateImportSendingList(getDocumentDate());
		ImportSending importSending = importSendingList.getImportSending(customsReferenceNumber);
		// A sending already in the list for that date is reused, so a second document for the same
		// reference number lands in the same sending.
		if (importSending == null) {
			importSending = createImportSending(customsReferenceNumber, docCreationDate);
		}
		applyDataToImportSending(importSending);
		importSendingList.add(importSending);
		// The list is saved before the index entry is written.
		saveImportSendingList(importSendingList);
		indexUpdater = new ReceiptIndexUpdate(importSending.createReceiptEntry());
		indexUpdater.saveOrUpdateIndex();
		reportNewlyCreatedImportSending(importSending);
	}


	protected abstract void reportNewlyCreatedImportSending(ImportSending importSending);

	private void addToExistingImportSending(ReceiptEntry entry) throws Exception {
		ImportSendingList list = readImportSendingList(entry.getDate());
		ImportSending importSending = list.getImportSending(entry.getCustomsReferenceNumberStr());
		// A sending missing from the list means the index and the files disagree; the user is told
		// to recreate the index, nothing is stored, and indexUpdater stays null.
		if (importSending == null) {
			DialogUtil.showErrorDialog("Can not store ImportSEnding", "Index out of sync with filesystem. Please recreate index with Configuration -> recreate index.");
			return;
		}
		applyDataToImportSending(importSending);
		// The entry is rebuilt from the updated sending so the index reflects the new document.
		entry = importSending.createReceiptEntry();
		// Archived sendings are updated in the archive index, not in the current one.
		indexUpdater = importSending.getArchive().getValue() ? new ReceiptArchiveUpdate(entry) : new ReceiptIndexUpdate(entry);
		indexUpdater.saveOrUpdateIndex();
		saveImportSendingList(list);
	}

	private void applyDataToImportSending(ImportSending importSending) {
		ReceiptDocument receiptDocument = importSending.getReceiptDocument(documentType);
		receiptDocument.getData().setValue(data);
		// Joins the document type's string form and the customs reference number with a space.
		String inputName = documentType + " " + importSending.getCustomsReferenceNumber().getValue();
		// Validation info is attached after the data is set on the same receipt document.
		DocumentValidator.addValidationInfo(data, inputName, receiptDocument);
		setDeclarationType(importSending.getDeclarationType());
	}

	protected abstract void setDeclarationType(IntegralNode declarationType);

	private ImportSending createImportSending(String customsReferenceNumber, String docCreationDate) {
		ImportSending result = NodeFactory.create(ImportSending.class);
		result.getCustomsReferenceNumber().setValue(customsReferenceNumber);
		// The bordereau number is set to "Download " followed by the document creation date
		// string.
		result.getBordereauNumber().setValue("Download " + docCreationDate);
		result.getDate().apply(getDocumentDate(), true);
		return result;
	}

	protected abstract EdecDateNode getDocumentDate();

}
