/*
 * execute fills a shared receipt map from the current receipt index, then checks each bordereau
 * not yet marked complete. Before each check it merges the receipt archives for the years around
 * that bordereau's creation date, loading any year at most once for the whole run. A bordereau
 * counts as complete when every receipt description finds an entry that passes
 * containsReceiptDocumentOrError for its type. Complete ones get the flag set in memory and are
 * collected. done queues a separate SaveBordereauJob for each, so nothing is saved while this job
 * runs.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.model.evvimport.bordereau.ReceiptDesc;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingKey;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Updates the state of the bordereaux, i.e. marks those as complete for which all receipts are present.
 */
public class UpdateBordereauStateJob extends BackendJobBase {

	public UpdateBordereauStateJob() {
		super(IConfigService.Module.moduleImport);
	}

	/**
	 * Filled in execute and read in done; holds infos already flagged complete but not yet saved.
	 */
	private List<BordereauInfo> completeBordereaus = new ArrayList<BordereauInfo>();
	/**
	 * Years whose receipt archive has already been merged into receipts.
	 */
	private Set<Integer> loadedYears = new HashSet<Integer>();
	/**
	 * Keyed by customs reference number and bordereau number string; entries merged later with an
	 * equal key replace earlier ones.
	 */
	private Map<ImportSendingKey, ReceiptEntry> receipts = new HashMap<ImportSendingKey, ReceiptEntry>();



	@Override
	public void done() {
		for (BordereauInfo info : completeBordereaus) {
			// Each save runs as its own backend job.
			Services.get(IBackendService.class).put(new SaveBordereauJob(info), true);
		}
	}


	@Override
	public void execute() throws Exception {
		addReceipts(IndexUtil.readReceiptIndex());
		BordereauIndex index = IndexUtil.readBordereauIndex();
		for (BordereauEntry current : index.getEntryList()) {
			// Bordereaux already complete are neither read nor checked again.
			if (current.getComplete().getValue()) {
				continue;
			}
			checkBordereauComplete(readBordereauInfo(current));
		}
	}

	private void addReceipts(ReceiptIndex receiptIndex) {
		for (ReceiptEntry current : receiptIndex.getEntryList()) {
			receipts.put(new ImportSendingKey(current.getCustomsReferenceNumberStr(), current.getBordereauNumber().getStringValue()), current);
		}
	}

	private void checkBordereauComplete(BordereauInfo info) throws Exception {
		// The creation date is required because it chooses which archive years are loaded.
		Check.assertTrue(info.getCreationDate().isInitialized(), "Create date not initialized for bordereau" + info.getBordereauNumberStr());
		// The years come from DateUtil.getYearsBackFrom for the creation year and 2; loading grows
		// as bordereaux with older creation dates are checked.
		for (Integer year : DateUtil.getYearsBackFrom(info.getCreationDate().getYear(), 2)) {
			if (loadedYears.contains(year)) {
				continue;
			}
			addReceipts(IndexUtil.readReceiptArchive(year));
			loadedYears.add(year);
		}
		if (bordereauContainsAllReceipts(info)) {
			info.getComplete().setValue(true);
			completeBordereaus.add(info);
		}
	}

	private boolean bordereauContainsAllReceipts(BordereauInfo info) {
		for (ReceiptDesc current : info.getReceiptDescs()) {
			// The key pairs each description's customs reference number with this bordereau's
			// number, as the map keys were built.
			ReceiptEntry receiptEntry = receipts.get(new ImportSendingKey(current.getCustomsReferenceNumberStr(), info.getBordereauNumberStr()));
			if (receiptEntry == null) {
				return false;
			}
			// An entry alone is not enough; it must also pass containsReceiptDocumentOrError for
			// the description's document type.
			if (!receiptEntry.containsReceiptDocumentOrError((ReceiptDocumentType) current.getType().getValue())) {
				return false;
			}
		}
		// Reached when no description failed, so a bordereau with no receipt descriptions also
		// counts as complete.
		return true;
	}

	@Override
	public String getMessage() {
		return Services.getText(4430);
	}

	@Override
	public void handleError(Throwable e) {
		log(e);
	}


	@Override
	public boolean skipAfterShutdown() {
		return true;
	}

	@Override
	public boolean locksActions() {
		return true;
	}


}
