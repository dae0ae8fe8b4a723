/*
 * Fetches one receipt document for an import sending from the customs web service and stores it,
 * or the service's fault, in the sending list of the bordereau's creation date. execute calls the
 * service with the reference number, version and document type from the ReceiptFetchDescription. A
 * successful response goes through saveReceipt and a ReceiptRequestFault through saveError. Both
 * paths write the changed list back, then update either the archive index or the current receipt
 * index, keeping that updater so done can announce the change. Only the success path reports the
 * transaction import for the customer.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.e_dec.services.edecreceiptservice.v3.ReceiptRequestFault;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.TaxationDecisionImportType;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptDocument;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.evv.FetchEvvJobErrorHandler;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.ezv.evv.EvvErrorHandler;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.service.ezv.evv.sigcheck.DocumentValidator;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.ErrorUtil;

public class FetchReceiptJob extends BackendJobBase {

    private final String guid;
    private final String spediteurNumber;
    private final OperatingMode mode;
    private final ReceiptFetchDescription desc;
    /**
     * Set by saveReceipt or saveError once the index has been written; done calls notifyChange on
     * it.
     */
    private volatile IReceiptIndexUpdater indexUpdater;
    private volatile FetchEvvJobErrorHandler errorHandler;

    public FetchReceiptJob(String guid, String spediteurNumber, OperatingMode mode, ReceiptFetchDescription desc, boolean silent) {
        super(IConfigService.Module.moduleImport);
        this.guid = guid;
        this.spediteurNumber = spediteurNumber;
        this.mode = mode;
        this.desc = desc;
        this.errorHandler = new FetchEvvJobErrorHandler(silent);
    }

    @Override
    public void done() {
        // Relies on execute having reached the index step of saveReceipt or saveError, where
        // indexUpdater is assigned.
        indexUpdater.notifyChange();
    }

    @Override
    public boolean isInterruptible() {
        return true;
    }

    @Override
    public void execute() throws Exception {
        try {
            EvvResponse receipt = Services.get(IEZVService.class).getEvv(mode, spediteurNumber,
                    desc.getCustomsReferenceNumberStr(), desc.getCustomsDeclarationVersion(), desc.getReceiptDocumentType());
            // Checked after the service call returns so that an interrupted job stops before
            // anything is written to the sending list or the index.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            saveReceipt(receipt);
        } catch (ReceiptRequestFault error) {
            saveError(error);
        }
    }

    private void saveError(ReceiptRequestFault error) throws Exception {
        EdecDateNode date = desc.getBordereauCreationDate();
        ImportSendingList importSendingList = readImportSendingList(date);
        ImportSending importSending = importSendingList.getImportSending(desc.getCustomsReferenceNumberStr());
        Check.assertNotNull(importSending, "ImportSending not found: " + date + " / " + desc.getCustomsReferenceNumberStr());
        ReceiptDocument document = importSending.getReceiptDocument(desc.getReceiptDocumentType());

        String errorString = ErrorUtil.getErrorString(EvvErrorHandler.createErrorList(error));
        // The error text replaces the document data and the state is set to DOC_ERROR, so the
        // stored document holds the fault in place of a receipt.
        document.getData().setStringValue(errorString);
        document.getState().setValue((long) ReceiptDocument.DOC_ERROR);
        saveImportSendingList(importSendingList);
        indexUpdater = createIndexUpdater(importSending);
        indexUpdater.saveOrUpdateIndex();
    }

    /**
     * Sendings flagged as archived are indexed in the per-year archive, and all others in the
     * current receipt index.
     */
    private IReceiptIndexUpdater createIndexUpdater(ImportSending importSending) {
        return importSending.getArchive().getValue()
                ? new ReceiptArchiveUpdate(importSending.createReceiptEntry())
                : new ReceiptIndexUpdate(importSending.createReceiptEntry());
    }

    private void saveReceipt(EvvResponse receipt) throws Exception {
        EdecDateNode date = desc.getBordereauCreationDate();
        ImportSendingList importSendingList = readImportSendingList(date);
        ImportSending importSending = importSendingList.getImportSending(desc.getCustomsReferenceNumberStr());
        Check.assertNotNull(importSending, "ImportSending not found: " + date + " / " + desc.getCustomsReferenceNumberStr());
        setData(receipt.getResponse(), importSending, desc.getReceiptDocumentType());
        ReceiptDocument document = importSending.getReceiptDocument(desc.getReceiptDocumentType());
        // The raw SOAP message is stored as the document data; validation info is then added under
        // a name made of the document type followed by the reference number.
        document.getData().setValue(receipt.getSoapMessage(), true);
        String inputName = desc.getReceiptDocumentType() + " " + importSending.getCustomsReferenceNumber().getValue();
        DocumentValidator.addValidationInfo(receipt.getSoapMessage(), inputName, document);
        saveImportSendingList(importSendingList);
        indexUpdater = createIndexUpdater(importSending);
        indexUpdater.saveOrUpdateIndex();
        // The last flag is true only in production mode.
        CustomerManagementFacade.reportTransactionImport(guid,
            desc.getCustomsReferenceNumberStr(), mode == OperatingMode.production);
    }

    /**
     * Only the VVZ and VVM receipts carry a taxation decision from which the declaration type is
     * copied: customs duties for VVZ, VAT for VVM. RBZ and RBM leave the sending unchanged, and
     * any other type fails.
     */
    private void setData(ReceiptRequestResponse response, ImportSending importSending, ReceiptDocumentType type) {
        switch (type) {
        case vvz:
            setData(importSending, response.getTaxationDecisionCustomsDuties());
            break;
        case vvm:
            setData(importSending, response.getTaxationDecisionVAT());
            break;
        case rbz:
        case rbm:
            // do not handle
            break;
        default:
            Check.fail("Unexpected ReceiptType " + type);
            break;
        }

    }

    private void setData(ImportSending importSending, TaxationDecisionImportType taxation) {
        importSending.getDeclarationType().setValue(taxation.getDeclarationType().longValue());
    }

    @Override
    public String getMessage() {
        // Shows the reference number after the localized text.
        return Services.getText(1432) + " " + desc.getReceiptDesc().getCustomsReferenceNumber().getValue();
    }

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

    @Override
    public boolean skipAfterShutdown() {
        return true;
    }

}
