/*
 * Stores a receipt fetched from the customs service. The constructor takes the SOAP message bytes
 * as the stored data and the document type from the ReceiptFetchingUpdate. It also keeps the index
 * entry, which may be null, the declaration number, creation date, parsed response and account,
 * and the mode from the receipt PM. execute stores the document through the base class, reports
 * the import to CustomerManagementFacade with a production flag, then records the document date as
 * the account's last fetch date. done sends the index change notification.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauFetchInfo;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.ui.dialog.evv.evvimport.pm.ReceiptFetchingUpdate;
import ch.bellevo.edec.ui.dialog.evv.evvimport.pm.ReceiptPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import javax.xml.datatype.XMLGregorianCalendar;

public class AddReceiptJob extends AbstractReceiptAddingJob {

	private ReceiptEntry entry;
	private String customsDeclarationNumber;
	private XMLGregorianCalendar documentCreationDate;
	private ReceiptRequestResponse response;
	private ReceiptPm receiptPm;
	private final String account;
	private final OperatingMode mode;

	public AddReceiptJob(ReceiptFetchingUpdate update, ReceiptPm receiptPm) {
		// The full SOAP message is stored as document data; the parsed response is kept apart and
		// used only to read declaration types.
		super(update.getResponse().getSoapMessage(), update.getReceiptDocumentType());
		this.receiptPm = receiptPm;
		entry = update.getEntry();
		customsDeclarationNumber = update.getCustomsDeclarationNumber();
		documentCreationDate = update.getDocumentCreationDate();
		response = update.getResponse().getResponse();
		this.account = update.getAccount();
		this.mode = receiptPm.getMode();
	}

	@Override
	protected EdecDateNode getDocumentDate() {
		// Converted from the XML calendar on each call through DateUtil.toEdecDateString.
		return toEdecDateNode(documentCreationDate);
	}

	private EdecDateNode toEdecDateNode(XMLGregorianCalendar documentDate) {
		return new EdecDateNode(DateUtil.toEdecDateString(documentDate));
	}

	@Override
	protected void setDeclarationType(IntegralNode declarationType) {
		// vvz takes the declaration type from the customs duties decision and vvm from the VAT
		// decision; rbz and rbm leave the node unchanged, and any other type fails through Check.
		switch (getDocumentType()) {
		case vvz:
			declarationType.setValue(response.getTaxationDecisionCustomsDuties().getDeclarationType().longValue());
			break;
		case vvm:
			declarationType.setValue(response.getTaxationDecisionVAT().getDeclarationType().longValue());
			break;
		case rbz:
		case rbm:
			break;
		default:
			Check.fail("Unexpected ReceiptType " + getDocumentType());
		}
	}

	@Override
	public void done() {
		notifyChange();
	}

	@Override
	public void execute() throws Exception {
		// A null entry makes the base class create a new sending under the document date.
		addReceiptToImportSending(customsDeclarationNumber, getDocumentDate().getStringValue(), entry);
		String guid = Services.get(IConfigService.class).getGuid();
		// The last argument is true only when the PM was in production mode.
		CustomerManagementFacade.reportTransactionImport(guid, customsDeclarationNumber, mode == OperatingMode.production);
		BordereauFetchInfo fetchInfo = readBordereauFetchInfo();
		// The fetch date is updated only after storing and reporting succeeded; if either throws,
		// it keeps its old value.
		fetchInfo.updateLastFetchDate(account, getDocumentDate());
		saveBordereauFetchInfo(fetchInfo);
	}

	@Override
	public String getMessage() {
		return Services.getText(879);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(880));
	}

	@Override
	public boolean locksActions() {
		return true;
	}

	@Override
	protected void reportNewlyCreatedImportSending(ImportSending importSending) {
		// The PM gets a fresh receipt entry built from the newly created sending.
		receiptPm.reportNewlyCreatedImportSending(importSending.createReceiptEntry());
	}

}
