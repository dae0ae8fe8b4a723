/*
 * Builds one PDF from a bordereau and the receipt documents it lists, then shows it. execute
 * merges receipt entries from the current receipt index and the yearly receipt archives into a map
 * keyed by customs reference number and bordereau number. It hands the bordereau data and the
 * shared byte buffer to a PdfWriter, then appends each listed receipt whose document holds data.
 * done passes the buffer to DocumentUtil.showPdf, so it depends on execute having filled it first.
 * Import sending lists are read at most once per date through a cache that lives as long as the
 * job.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.model.evvimport.bordereau.ReceiptDesc;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingKey;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptDocument;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.evv.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowMultiBordereauAsPdfJob extends BackendJobBase {

	private final BordereauEntry entry;
	/**
	 * Shared between execute, where the PdfWriter writes into it, and done, which shows its bytes.
	 */
	private ByteArrayOutputStream bos = new ByteArrayOutputStream();
	/**
	 * Keyed by the date node's value, so receipts from the same date share one read of their
	 * import sending list.
	 */
	private Map<String, ImportSendingList> importSendingListCache = new HashMap<String, ImportSendingList>();

	public ShowMultiBordereauAsPdfJob(BordereauEntry entry) {
		super(IConfigService.Module.moduleImport);
		this.entry = entry;
	}

	@Override
	public void done() {
		try {
			DocumentUtil.showPdf(bos.toByteArray(), "bordereau");
		}
		catch (IOException e) {
			log(e, "Failed to show mOulti-page bordereau");
		}
	}

	@Override
	public void execute() throws Exception {
		// The current index is merged first and the archives after it; a later put with an equal
		// key replaces the earlier entry, so an archive entry wins over an index entry for the
		// same receipt.
		List<Integer> years = DateUtil.getYearsBackFrom(new Date(), 2);
		Map<ImportSendingKey, ReceiptEntry> receipts = new HashMap<ImportSendingKey, ReceiptEntry>();
		ReceiptIndex index = IndexUtil.readReceiptIndex();
		addExisting(index, receipts);
		for (Integer current : years) {
			addExisting(IndexUtil.readReceiptArchive(current), receipts);
		}

		PdfWriter writer = new PdfWriter();

		BordereauInfo bordereauInfo = readBordereauInfo(entry);
		ByteArrayInputStream bis = new ByteArrayInputStream(bordereauInfo.getData().getByteArray());
		writer.addBordereau(bis, bos);
		// The receipt descriptions come from a second read of the bordereau info, not from
		// bordereauInfo above.
		for (ReceiptDesc current : readBordereauInfo(entry).getReceiptDescs()) {
			// The key uses this bordereau's number, while the map keys use each receipt's own
			// bordereau number string, so only receipts filed under this bordereau match.
			ImportSendingKey key = new ImportSendingKey(current.getCustomsReferenceNumberStr(), entry.getBordereauNumber().getValue());
			ReceiptEntry receiptEntry = receipts.get(key);
			// A receipt found in neither the index nor the archives is left out without error, so
			// the PDF may hold fewer receipts than the bordereau lists.
			if (receiptEntry == null) {
				continue;
			}
			ImportSending importSending = getImportSending(receiptEntry);
			// The description's type picks which of the sending's receipt documents goes into the
			// PDF; one without stored data is skipped just below.
			ReceiptDocument doc = importSending.getReceiptDocument((ReceiptDocumentType) current.getType().getValue());
			if (!doc.hasDocument()) {
				continue;
			}
			writer.addReceipt(doc.getData().asInputStream());
		}
		// Called once, after the bordereau and every found receipt have been added.
		writer.finish();
	}

	private ImportSending getImportSending(ReceiptEntry indexEntry) throws Exception {
		// Finds the list through the date on the index entry, then the sending inside it by
		// customs reference number.
		ImportSendingList list = getImportSendingList(indexEntry.getDate());
		return list.getImportSending(indexEntry.getCustomsReferenceNumberStr());
	}

	private ImportSendingList getImportSendingList(EdecDateNode date) throws Exception {
		// On a miss the list is read once and stored, so later receipts with the same date reuse
		// it.
		ImportSendingList result = importSendingListCache.get(date.getValue());
		if (result == null) {
			result = readImportSendingList(date);
			importSendingListCache.put(date.getValue(), result);
		}
		return result;
	}

	/**
	 * Keys are built from the receipt's own customs reference and bordereau number; an equal key
	 * replaces the entry already in the map.
	 */
	private void addExisting(ReceiptIndex index, Map<ImportSendingKey, ReceiptEntry> receipts) {
		for (ReceiptEntry current : index.getEntryList()) {
			ImportSendingKey key = new ImportSendingKey(current.getCustomsReferenceNumberStr(), current.getBordereauNumberStr());
			receipts.put(key, current);
		}
	}


	@Override
	public String getMessage() {
		return Services.getText(1438);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, "Error loading Bordereau");
	}

	@Override
	public boolean locksActions() {
		return false;
	}

	@Override
	public boolean skipAfterShutdown() {
		return true;
	}

	@Override
	public boolean showWaitCursor() {
		return true;
	}

}
