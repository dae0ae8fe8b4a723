/*
 * Downloads the receipt for each selected handle in the background, one after another. Before each
 * request it publishes a message with the declaration number; after a response it publishes an
 * update with the response, the handle's entry, document type and account. process hands every
 * update to the model on the event thread, and done calls finishFetchingEvv. A failed request goes
 * to the EVV error handler and cancels the worker, so the remaining handles are skipped.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.evv.FetchEvvJobErrorHandler;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.util.Check;

import java.util.List;

import javax.swing.SwingWorker;

public class ReceiptFetcher extends SwingWorker<Void, ReceiptFetchingUpdate> {

	private final ReceiptPm receiptPm;
	private final List<ReceiptImportHandle> handles;
	
	
	public ReceiptFetcher(ReceiptPm receiptPm, List<ReceiptImportHandle> handles) {
		this.receiptPm = receiptPm;
		this.handles = handles;
	}


	@Override
	protected void done() {
		// Called before the cancel check, so the model learns the fetch has ended even after a
		// failure or a cancel.
		receiptPm.finishFetchingEvv();
		if (isCancelled()) {
			return;
		}
		
		try {
			get();
		} catch (Exception e) {
			Check.fail(e);
		}
	}


	@Override
	protected void process(List<ReceiptFetchingUpdate> chunks) {
		if (isCancelled()) {
			return;
		}
		for (ReceiptFetchingUpdate update : chunks) {
			receiptPm.handle(update);
		}
	}

	
	@Override
	protected Void doInBackground() {
		for (ReceiptImportHandle handle : handles) {
			// Checked before each handle, so a cancel stops the batch between requests.
			if (isCancelled()) {
				return null;
			}
			createSending(handle);
		}
		return null;
	}
	
	
	private void createSending(ReceiptImportHandle handle) {
		EvvResponse evv = fetchReceipt(handle);
		// Nothing is published for a null response; after a failed request the worker is already
		// cancelled.
		if (evv == null) {
			return;
		}
		// A cancel that arrives during the request discards the response.
		if (isCancelled()) {
			return;
		}
		
		ReceiptFetchingUpdate result = new ReceiptFetchingUpdate();
		result.setEntry(handle.getEntry());
		result.setResponse(evv);
		result.setReceiptDocumentType(handle.getReceiptDocumentType());
		result.setAccount(handle.getAccount());
		publish(new ReceiptFetchingUpdate[] {result});
	}
	
	
	/**
	 * Returns the service response. On an exception it reports the error and calls cancel(false),
	 * so the loop in doInBackground stops at its next check.
	 */
	private EvvResponse fetchReceipt(ReceiptImportHandle handle) {
		message(Services.getText(4709) + " " + handle.getCustomsDeclarationNumber());
		try {
			return Services.get(IEZVService.class).getEvv(receiptPm.getMode(), receiptPm.getImportID(),
					handle.getCustomsDeclarationNumber(), handle.getCustomsDeclarationVersion(),
					handle.getReceiptDocumentType());
		} catch (Exception e) {
			new FetchEvvJobErrorHandler(false).handleError(e);
		}
		cancel(false);
		return null;
	}


	private void message(String string) {
		ReceiptFetchingUpdate update = new ReceiptFetchingUpdate();
		update.setMessage(string);
		publish(new ReceiptFetchingUpdate[] {update});
	}
}
