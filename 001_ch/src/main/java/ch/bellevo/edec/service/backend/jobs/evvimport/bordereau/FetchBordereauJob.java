/*
 * Downloads one bordereau named by a BordereauListEntry and turns the response into a
 * BordereauInfo with receipt descriptions, signature check state and protocol. It then stores the
 * BordereauInfo, updates the bordereau index and moves the account's last fetch date to the
 * bordereau's creation date. execute does all the remote and storage work. done only notifies the
 * index updater that execute created, so done relies on execute having reached that assignment.
 * Errors go to a FetchBordereauErrorHandler built with the silent flag.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauDetailsType;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauFetchInfo;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.model.evvimport.bordereau.ReceiptDesc;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.ezv.bordereau.BordereauResponse;
import ch.bellevo.edec.service.ezv.evv.sigcheck.DocumentValidator;
import ch.bellevo.edec.service.ezv.evv.sigcheck.ValidatorResult;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.io.ByteArrayInputStream;

public class FetchBordereauJob extends BackendJobBase {

	private volatile FetchBordereauErrorHandler errorHandler;
	private volatile String spediteurNumber;
	private final OperatingMode mode;
	private final IEZVService.BordereauListEntry entry;
	/**
	 * Assigned in execute for the saved bordereau's entry and used again in done; volatile so the
	 * value written in execute is visible wherever done runs.
	 */
	private volatile IBordereauIndexUpdater indexUpdater;

	public FetchBordereauJob(String spediteurNumber, OperatingMode mode, IEZVService.BordereauListEntry entry, boolean silent) {
		super(IConfigService.Module.moduleImport);
		this.spediteurNumber = spediteurNumber;
		this.mode = mode;
		this.entry = entry;
		errorHandler = new FetchBordereauErrorHandler(silent);
	}

	@Override
	public void done() {
		indexUpdater.notifyChange();
	}

	@Override
	public boolean isInterruptible() {
		return true;
	}

	@Override
	public void execute() throws Exception {
		BordereauResponse response = Services.get(IEZVService.class).getBordereau(mode, spediteurNumber, entry);
		
		// Checked after the remote call but before anything is written, so an interrupted job
		// leaves the stored bordereaus, the index and the fetch info untouched.
		if (Thread.currentThread().isInterrupted())
			throw new InterruptedException();

		BordereauInfo info = createInfo(response);
		saveBordereauInfo(info);
		indexUpdater = new BordereauIndexUpdate(info.createBordereauEntry());
		indexUpdater.saveOrUpdateIndex();
		
		// The fetch info is read fresh at this point, so updates saved since are kept; this
		// account's stored date becomes this bordereau's creation date.
		BordereauFetchInfo fetchInfo = readBordereauFetchInfo();
		fetchInfo.updateLastFetchDate(info.getAccountNumber().getStringValue(), info.getCreationDate());
		saveBordereauFetchInfo(fetchInfo);
	}

	private BordereauInfo createInfo(BordereauResponse response) {
		BordereauInfo result = NodeFactory.create(BordereauInfo.class);
		result.getBordereauNumber().setValue(response.getResponse().getDocumentInformation().getDocumentNumber());
		// The document date is converted to an edec date string before it is set. The assertion
		// below checks that the conversion produced a date and names the bordereau if it did not,
		// because execute later uses this date as the fetch date.
		result.getCreationDate().setValue(DateUtil.toEdecDateString(response.getResponse().getDocumentInformation().getDocumentDate()), true);
		Check.assertTrue(result.getCreationDate().isInitialized(), "DocumentDate not initialized for Bordereau " + result.getBordereauNumberStr() );
		result.getAccountNumber().setValue(response.getResponse().getAccount().getAccountNumber().longValue());
		result.getAccountName().setValue(response.getResponse().getAccount().getAccountName());
		result.getTotalNumberOfDocs().setValue(response.getResponse().getSummary().getTotals().getNumberOfDocuments().longValue());
		result.getTotalAmount().setValue(response.getResponse().getSummary().getTotals().getAmount().doubleValue());
		// Z fields take the duty and additional taxes summary and M fields take the VAT summary;
		// counts are stored as long and amounts as double.
		result.getZNumberOfDocs().setValue(response.getResponse().getSummary().getDutyAndAdditionalTaxes().getNumberOfDocuments().longValue());
		result.getZAmount().setValue(response.getResponse().getSummary().getDutyAndAdditionalTaxes().getAmount().doubleValue());
		result.getMNumberOfDocs().setValue(response.getResponse().getSummary().getVAT().getNumberOfDocuments().longValue());
		result.getMAmount().setValue(response.getResponse().getSummary().getVAT().getAmount().doubleValue());

		// Details of all customs offices are flattened into one receipt description list, in
		// response order.
		for (BordereauDetailsType.CustomsOffice current : response.getResponse().getDetails().getCustomsOffice()) {
			for (BordereauDetailsType.CustomsOffice.Detail detail : current.getDetail()) {
				result.getReceiptDescs().add(createReceiptDesc(detail));
			}
		}

		// The raw SOAP message is kept as the bordereau's data, which ShowBordereauAsPdfJob
		// renders later. The signature check reads the same bytes through its own stream.
		result.getData().setValue(response.getSoapMessage(), true);
		ValidatorResult validationResult = DocumentValidator.validate(new ByteArrayInputStream(response.getSoapMessage()),
				"Bordereau " + result.getBordereauNumber());
		// state 2: signature valid, state 3: validation failed
		if (validationResult.isValid()) {
			result.getState().setValue(Long.valueOf(2L));
		} else {
			result.getState().setValue(Long.valueOf(3L));
		}
		// The protocol is stored for both outcomes, so a failed check keeps its details.
		result.getValidationProtocol().setValue(validationResult.getProtocol());
		
		return result;
	}

	/**
	 * Maps one detail row: the customs reference, the declaration version as a long, and the
	 * document type translated by ReceiptDocumentType.
	 */
	private ReceiptDesc createReceiptDesc(BordereauDetailsType.CustomsOffice.Detail detail) {
		ReceiptDesc result = NodeFactory.create(ReceiptDesc.class);
		result.getCustomsReferenceNumber().setValue(detail.getCustomsReference());
		result.getVersion().setValue(detail.getCustomsDeclarationVersion().longValue());
		result.getType().setValue(ReceiptDocumentType.getReceiptDocumentType(detail.getDocumentType()));
		return result;
	}

	@Override
	public String getMessage() {
		return Services.getText(1430) + " " + entry.getBordereauNumberStr();
	}

	/**
	 * Unlike the list job, this job asks for locking, since it writes the bordereau, the index and
	 * the fetch info.
	 */
	@Override
	public boolean needsLocking() {
		return true;
	}

	@Override
	public boolean locksActions() {
		return true;
	}

	@Override
	public void handleError(Throwable e) {
		errorHandler.handleError(e);
	}
}
