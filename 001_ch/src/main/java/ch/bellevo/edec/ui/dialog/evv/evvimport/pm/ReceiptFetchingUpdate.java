/*
 * Carries one update from ReceiptFetcher to the model. It holds either a progress message alone,
 * or a fetched response together with the local receipt entry, document type and account. For
 * response updates, the creation date and declaration number are read from the document
 * information of whichever response part is present.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.pm;

import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentInformationType;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.util.Check;

import javax.xml.datatype.XMLGregorianCalendar;

public class ReceiptFetchingUpdate {

	private String message;
	private ReceiptEntry entry;
	private EvvResponse response;
	private ReceiptDocumentType receiptDocumentType;
	private String account;

	
	public String getMessage() {
		return message;
	}
	

	public void setMessage(String message) {
		this.message = message;
	}
	

	public void setResponse(EvvResponse response) {
		// Must be non-null; message-only updates never call this setter and keep a null response.
		Check.assertNotNull(response);
		this.response = response;
	}
	

	public void setReceiptDocumentType(ReceiptDocumentType receiptDocumentType) {
		Check.assertNotNull(receiptDocumentType);
		this.receiptDocumentType = receiptDocumentType;
	}


	public ReceiptEntry getEntry() {
		return entry;
	}


	public void setEntry(ReceiptEntry receiptEntry) {
		this.entry = receiptEntry;
	}


	public EvvResponse getResponse() {
		return response;
	}


	public ReceiptDocumentType getReceiptDocumentType() {
		return receiptDocumentType;
	}


	/**
	 * Meaningful only for updates that carry a response; message-only updates have none.
	 */
	public XMLGregorianCalendar getDocumentCreationDate() {
		return getDocumentInformation().getDocumentDate();
	}
	

	public String getCustomsDeclarationNumber() {
		return getDocumentInformation().getDocumentNumber();
	}


	/**
	 * Checks five response parts in a fixed order: VAT refund, customs duty refund, VAT taxation
	 * decision, customs duty taxation decision, export taxation decision. It returns the document
	 * information of the first part that is present, so if several are present, the earlier one
	 * wins. If none is present, it throws the result of Check.fail.
	 */
	private DocumentInformationType getDocumentInformation() {
		if (response.getResponse().getRefundVAT() != null) {
			return response.getResponse().getRefundVAT().getDocumentInformation();
		} else if (response.getResponse().getRefundCustomsDuties() != null) {
			return response.getResponse().getRefundCustomsDuties().getDocumentInformation();
		} else if (response.getResponse().getTaxationDecisionVAT() != null) {
			return response.getResponse().getTaxationDecisionVAT().getDocumentInformation();
		} else if (response.getResponse().getTaxationDecisionCustomsDuties() != null) {
			return response.getResponse().getTaxationDecisionCustomsDuties().getDocumentInformation();
		} else if (response.getResponse().getTaxationDecisionExport() != null) {
			return response.getResponse().getTaxationDecisionExport().getDocumentInformation();
		} else {
			throw Check.fail("No data found");
		}
	}


	public void setAccount(String account) {
		this.account = account;
	}


	public String getAccount() {
		return account;
	}
}
