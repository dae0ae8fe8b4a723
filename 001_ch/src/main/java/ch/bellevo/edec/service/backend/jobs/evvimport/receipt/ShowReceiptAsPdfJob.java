/*
 * Loads the import sending behind a receipt entry and shows the requested receipt document as a
 * PDF. execute only loads the sending. done picks the document of the chosen type and either shows
 * its stored error text or converts its bytes with PdfWriter and opens the result.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptDocument;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.evv.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ShowReceiptAsPdfJob extends BackendJobBase {

    private final ReceiptEntry entry;
    private final ReceiptDocumentType type;
    private ImportSending importSending;

    public ShowReceiptAsPdfJob(ReceiptEntry entry, ReceiptDocumentType type) {
        super(IConfigService.Module.moduleImport);
        this.entry = entry;
        this.type = type;
    }

    @Override
    public void done() {
        // This field stays null when execute failed, and in that case nothing is shown.
        if (importSending == null) {
            return;
        }
        ReceiptDocument document = importSending.getReceiptDocument(type);
        if (document.hasError()) {
            // For a document marked as failed, its data holds the error text, which is decoded
            // with the platform default charset and shown instead of a PDF.
            DialogUtil.showWarningDialog("Error", new String(document.getData().getValue()));
            return;
        }
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(document.getData().getByteArray());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The stored bytes are the input to createReceipt, and the PDF it writes into bos is
            // opened under the document type's name.
            PdfWriter.createReceipt(bis, bos);
            DocumentUtil.showPdf(bos.toByteArray(), type.name());
        } catch (Exception e) {
            // A failure while building or opening the PDF is logged and reported here rather than
            // thrown.
            Services.get(ILoggingService.class).logAndReport(e, "Failed to show receipt");
        }
    }

    @Override
    public void execute() throws Exception {
        importSending = readImportSending(entry);
    }

    @Override
    public String getMessage() {
        return Services.getText(1465);
    }

    @Override
    public void handleError(Throwable e) {
        log(e, "Error reading receipt");
    }

    @Override
    public boolean locksActions() {
        return false;
    }

    @Override
    public boolean showWaitCursor() {
        return true;
    }

    @Override
    public boolean skipAfterShutdown() {
        return true;
    }

}
