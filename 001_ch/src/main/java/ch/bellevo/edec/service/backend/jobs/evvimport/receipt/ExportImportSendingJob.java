/*
 * Exports the stored receipt documents of the chosen receipt entries into a folder tree. For each
 * entry it reads the import sending and creates a subfolder named after the customs reference
 * number. Each of the four receipt documents (vvz, vvm, rbz, rbm) that is present is written into
 * that subfolder.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptDocument;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.evv.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ExportImportSendingJob extends BackendJobBase {

    private final List<ReceiptEntry> entries;
    private final File targetFolder;

    public ExportImportSendingJob(List<ReceiptEntry> entries, File targetFolder) {
        super(IConfigService.Module.moduleImport);
        Check.assertNotNull(entries);
        Check.assertNotNull(targetFolder);
        this.entries = entries;
        this.targetFolder = targetFolder;
    }

    @Override
    public void done() {
    }

    @Override
    public void execute() throws Exception {
        for (ReceiptEntry receiptEntry: entries) {
            ImportSending sending = readImportSending(receiptEntry);
            File target = new File(targetFolder, sending.getCustomsReferenceNumber().getValue());
            // The mkdirs result is ignored, so an already existing folder is reused.
            target.mkdirs();
            saveReceipt(target, sending.getVvz(), "vvz");
            saveReceipt(target, sending.getVvm(), "vvm");
            saveReceipt(target, sending.getRbz(), "rbz");
            saveReceipt(target, sending.getRbm(), "rbm");
        }
    }

    /**
     * Documents with neither data nor an error are skipped. An error document is written only as
     * XML. A document without an error also gets its signature check protocol as text and a PDF
     * rendered from the same XML data.
     */
    private void saveReceipt(File target, ReceiptDocument doc, String receiptType) throws Exception {
        if (!doc.hasDocumentOrError()) {
            return;
        }
        FileUtil.copy(doc.getData().asInputStream(), new File(target, receiptType + ".xml"));
        if (!doc.hasError()) {
            FileUtil.copy(doc.getValidationProtocol().asInputStream(), new File(target, receiptType + " Signature Check.txt"));
            // The data stream is opened a second time here, because the copy above has already
            // consumed one stream.
            PdfWriter.createReceipt(doc.getData().asInputStream(), new FileOutputStream(new File(target, receiptType + ".pdf")));
        }
    }

    @Override
    public String getMessage() {
        return Services.getText(1427);
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(643));
    }

    @Override
    public boolean locksActions() {
        return false;
    }

}
