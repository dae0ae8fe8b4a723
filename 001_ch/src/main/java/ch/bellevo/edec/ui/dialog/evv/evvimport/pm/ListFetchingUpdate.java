/*
 * Carries one update from ListFetcher to the model. It holds either a progress message for a date
 * range or the handles fetched for it; ListFetcher sets only one of the two and leaves the other
 * null.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.pm;

import java.util.List;

public class ListFetchingUpdate {

	private String message;

	private List<ReceiptImportHandle> receiptImportHandles;

	public void setMessage(String message) {
		this.message = message;
	}
	

	public String getMessage() {
		return message;
	}


	public List<ReceiptImportHandle> getEvvHandles() {
		return receiptImportHandles;
	}


	/**
	 * Writes the same field that getEvvHandles returns.
	 */
	public void setEvvListEntries(List<ReceiptImportHandle> receiptImportHandles) {
		this.receiptImportHandles = receiptImportHandles;
	}
}
