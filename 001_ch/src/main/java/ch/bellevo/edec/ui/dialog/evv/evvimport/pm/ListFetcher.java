/*
 * Fetches the importable list in the background. On construction it registers listeners on the
 * receipt index service and asks it to read the current index and the yearly archives, collecting
 * the stored receipt entries by customs reference number. doInBackground waits on a semaphore
 * until those reads have reported, then queries the customs service one date range at a time
 * between the model's from and to dates. A fetched entry is dropped when a stored entry already
 * holds its version as valid; the rest are published as ReceiptImportHandle lists, and process
 * passes progress messages and lists to the model on the event thread.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.pm;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptDocument;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.evv.FetchEvvJobErrorHandler;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.IEZVService.EvvListEntry;
import ch.bellevo.edec.service.index.IArchiveChangeListener;
import ch.bellevo.edec.service.index.IIndexChangeListener;
import ch.bellevo.edec.service.index.receipt.IReceiptService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DateUtil.DateRange;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;
import ch.bellevo.edec.util.disposable.Disposables;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;

import javax.swing.SwingWorker;

public class ListFetcher extends SwingWorker<Void, ListFetchingUpdate> {

	private final ReceiptPm receiptPm;
	/**
	 * Keyed by customs reference number, then by entry date. Listener callbacks write it and the
	 * background thread reads it; the outer map is a synchronized Hashtable.
	 */
	private Map<String, Map<EdecDateNode, ReceiptEntry>> sendings = new Hashtable<>();
	/**
	 * Starts at zero or below, so doInBackground can only pass acquire after enough reads have
	 * each released a permit.
	 */
	private Semaphore semaphore;
	/**
	 * The two index listeners, released when the worker is done.
	 */
	private final Disposables listeners = new Disposables();
	

	public ListFetcher(ReceiptPm receiptPm) {
	    this.receiptPm = receiptPm;
	    // The reads start here, in the constructor, so index loading begins when the worker is
	    // created, not when it is executed.
	    listSendings();
	}
	
	
	private void listSendings() {
		int fromYear = DateUtil.getYear(receiptPm.getFromDate()) - 1; // also includes the year before the start year
		int toYear = DateUtil.getYear(receiptPm.getToDate());
		Set<Integer> years = new HashSet<Integer>();
		for (int i = fromYear; i <= toYear; i++) {
			years.add(i);
		}
		// Example: from 2023 to 2024 gives years {2022, 2023, 2024}, size 3, so permits = 1 + (-1
		// - 3) = -3. Four releases raise it to 1, which lets the single acquire pass.
		int permits = 1 + (- 1 - years.size()); // amount of archive files + 1 index file => we need to release that many times
		semaphore = new Semaphore(permits);
		// Each archive part delivered for a year goes to addSendings, which releases one permit.
		listeners.add(getIndexService().add(new IArchiveChangeListener<ReceiptEntry, ReceiptIndex>() {
			@Override
			public void clear() {
				// nothing to do
			}

			@Override
			public void changed(int year, ReceiptIndex archivePart) {
				addSendings(archivePart);
			}
		}));
		// The current index goes through the same addSendings and counts as one more release.
		listeners.add(getIndexService().add(new IIndexChangeListener<ReceiptEntry, ReceiptIndex>() {
			@Override
			public void clear() {
				// nothing to do
			}

			@Override
			public void changed(ReceiptIndex newIndex) {
				addSendings(newIndex);
			}
		}));
		// Both listeners are registered first, so the callbacks raised by these reads reach
		// addSendings.
		getIndexService().readIndex();
		getIndexService().readArchive(years);
	}


	private IReceiptService getIndexService() {
		return Services.get(IReceiptService.class);
	}
	
	
	@Override
	protected void done() {
		// Runs before the cancel check, so the model is reset and the listeners are released
		// whether the fetch finished, failed or was cancelled.
		receiptPm.finishFetchingList();
		listeners.dispose();
		if (isCancelled()) {
			return;
		}
		
		// get rethrows a background failure as an ExecutionException, whose cause goes to the EVV
		// error handler; any other exception, such as an interruption, goes to Check.fail.
		try {
			get();
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			new FetchEvvJobErrorHandler(false).handleError(cause);
		} catch (Exception e) {
			Check.fail(e);
		}
	}
	
	
	@Override
	protected Void doInBackground() throws Exception {
		semaphore.acquire(); 	// wait first until reading the index and archive files
		
		// A cancel that arrives during the wait ends the fetch before any remote query.
		if (isCancelled()) {
			return null;
		}
		
		// DateUtil.getRanges splits the selected period into ranges. Each range is queried
		// separately, and its dates are published first as a progress message.
		List<DateRange> ranges = DateUtil.getRanges(receiptPm.getFromDate(), receiptPm.getToDate(), 10);
		
		for (DateRange current : ranges) {
			publish(current);
			List<EvvListEntry> result = new ArrayList<EvvListEntry>();
			// The result list is passed in to receive the entries for this range, for the model's
			// mode, import ID and selected account.
			Services.get(IEZVService.class).getEvvListImport(receiptPm.getMode(), receiptPm.getImportID(), current.start, current.end,
					receiptPm.getSelectedZazAccount(), result);
			// Checked after the remote call, so a fetch cancelled during the call publishes no
			// further list.
			if (isCancelled()) {
				return null;
			}
			publish(result);
		}
		return null;
	}


	/**
	 * Turns one range's entries into handles. An entry whose declaration number has no stored
	 * entries always becomes a handle; otherwise it is skipped only when containsVersion finds the
	 * same version. Every handle is created with a null receipt entry.
	 */
	private void publish(List<EvvListEntry> entries) throws Exception {
		List<ReceiptImportHandle> handles = new ArrayList<>();
		for (EvvListEntry handle : entries) {
			Map<EdecDateNode, ReceiptEntry> receiptEntryList = sendings.get(handle.getCustomsDeclarationNumber());
			if (receiptEntryList == null) {
				handles.add(createEvvHandle(handle, null));
			} else {
				try {
					if (containsVersion(receiptEntryList, handle)) {
						continue;
					}
				} catch (Exception e) {
				}
				handles.add(createEvvHandle(handle, null));
			}
		}
		// The whole range is published as one update, even when no handle is left, so the model
		// then gets an empty list.
		ListFetchingUpdate update = new ListFetchingUpdate();
		update.setEvvListEntries(handles);
		publish(new ListFetchingUpdate[] {update});
	}

	
	/**
	 * Returns true as soon as any stored entry for this number holds the fetched version.
	 */
	private boolean containsVersion(Map<EdecDateNode, ReceiptEntry> receiptEntryList, EvvListEntry handle) throws Exception {
		for (Entry<EdecDateNode, ReceiptEntry> entry : receiptEntryList.entrySet()) {
			if (containsVersion(entry, handle)) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Matches only if the stored document of the fetched type is DOC_VALID, the import sending
	 * list file has a sending for the entry's reference number, and that sending's stored version
	 * for the type is set and equal to the fetched version as text.
	 */
	private boolean containsVersion(Entry<EdecDateNode, ReceiptEntry> entry, EvvListEntry handle) throws Exception {
		if (entry.getValue().getDocState(handle.getReceiptDocumentType()) != ReceiptDocument.DOC_VALID) {
			return false;
		}
		File file = SendingUtil.getImportSendingListPathWithoutExtension(entry.getKey(), true);
		ImportSendingList importSendingList = FileUtil.readFile(file, ImportSendingList.class);
		ImportSending importSending = importSendingList.getImportSending(entry.getValue().getCustomsReferenceNumberStr());
		StringNode presentVersion = importSending.getDocumentVersion(handle.getReceiptDocumentType());
		if (presentVersion == null) {
			return false;
		} else {
			if (!presentVersion.isInitialized()) {
				return false;
			}
		}
		// The BigInteger version is compared by its decimal string; for example, a fetched 3
		// matches a stored "3" but not "03".
		String fetchedVersion = handle.getCustomsDeclarationVersion().toString();
		return fetchedVersion.equals(presentVersion.getValue());
	}


	private ReceiptImportHandle createEvvHandle(EvvListEntry handle, ReceiptEntry receiptEntry) {
		ReceiptImportHandle result = new ReceiptImportHandle();
		result.setEntry(receiptEntry);
		result.setDate(handle.getDate());
		result.setCustomsDeclarationNumber(handle.getCustomsDeclarationNumber());
		result.setCustomsDeclarationVersion(handle.getCustomsDeclarationVersion());
		result.setConsignee(handle.getConsignee());
		result.setAccount(handle.getAccount());
		result.setType(handle.getType());
		return result;
	}


	/**
	 * Builds the progress message for a range as start and end, each formatted by
	 * DateUtil.formatDate, joined by " - ".
	 */
	private void publish(DateRange current) {
		ListFetchingUpdate update = new ListFetchingUpdate();
		update.setMessage(DateUtil.formatDate(current.start) + " - " + DateUtil.formatDate(current.end));
		publish(new ListFetchingUpdate[] {update});
	}
	
	
	/**
	 * Shared callback for index and archive reads. Entries with an uninitialized customs reference
	 * number are skipped; the others are stored by reference number and date, and a later entry
	 * with the same date replaces the earlier one.
	 */
	private void addSendings(ReceiptIndex newIndex) {
		for (ReceiptEntry current : newIndex.getEntryList()) {
			if (!current.getCustomsReferenceNumber().isInitialized()) {
				continue;
			}
			Map<EdecDateNode, ReceiptEntry> list = getReceiptEntryList(current.getCustomsReferenceNumberStr());
			list.put(current.getDate(), current);
		}
		// The release comes after storing, so once acquire passes, the worker sees every entry
		// from the reads that have released.
		semaphore.release();
	}
	
	
	/**
	 * Creates and registers the inner map the first time a reference number is seen.
	 */
	private Map<EdecDateNode, ReceiptEntry> getReceiptEntryList(String customsReferenceNumberStr) {
		Map<EdecDateNode, ReceiptEntry> result = sendings.get(customsReferenceNumberStr);
		if (result == null) {
			result = new HashMap<EdecDateNode, ReceiptEntry>();
			sendings.put(customsReferenceNumberStr, result);
		}
		return result;
	}


	@Override
	protected void process(List<ListFetchingUpdate> chunks) {
		if (isCancelled()) {
			return;
		}
		for (ListFetchingUpdate update : chunks) {
			receiptPm.handle(update);
		}
	}
}
