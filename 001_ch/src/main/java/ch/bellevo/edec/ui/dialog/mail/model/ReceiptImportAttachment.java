/*
 * A receipt document of an import sending, delivered in one of three flavours: the raw XML, a PDF
 * rendered from that XML, or the validation protocol as text. getData looks up the document by
 * type in the ImportSending it is given. The file name and icon come from the reference number,
 * the type and the flavour. There is no preview or viewer, and nothing is copied to folders.
 */
package ch.bellevo.edec.ui.dialog.mail.model;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptDocument;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.evv.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.swing.Icon;

public class ReceiptImportAttachment implements IAttachmentBody {

    /**
     * Constant names also serve as the file extension in getFileName.
     */
    public enum ReceiptDocumentFlavour {
        xml,
        pdf,
        txt
    }

    private ReceiptDocumentType type;
    private ReceiptDocumentFlavour flavour;
    private final String customsReferenceNumber;

    public ReceiptImportAttachment(String customsReferenceNumber, ReceiptDocumentType type, ReceiptDocumentFlavour flavour) {
        this.customsReferenceNumber = customsReferenceNumber;
        this.type = type;
        this.flavour = flavour;
    }

    @Override
    public byte[] getData(Object sending) throws Exception {
        // The argument must be an ImportSending; the cast fails for any other type.
        ImportSending r = (ImportSending) sending;
        ReceiptDocument doc = r.getReceiptDocument(type);
        switch (flavour) {
        case xml: return doc.getData().getByteArray();
        case pdf:
            // Render the pdf-file and return it as byte[]. This might be costly.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The PDF is rendered from the XML bytes of the same document that the xml flavour
            // returns.
            PdfWriter.createReceipt(new ByteArrayInputStream(doc.getData().getByteArray()), bos);
            return bos.toByteArray();
        // The text flavour returns the validation protocol, not the document data.
        case txt: return doc.getValidationProtocol().getByteArray();
        // Reached only for a flavour constant that is not listed above.
        default: throw Check.fail("Unexpected flavour: " + flavour);
        }
    }

    @Override
    public String getFileName() {
        // For example, number "R1", a type whose string form is "T" and flavour pdf give
        // "R1_T.pdf".
        return customsReferenceNumber + "_" + type + "." + flavour;
    }

    @Override
    public void showDocument() {
        // not supported
    }

    @Override
    public void copyToFolder(File folder) {
        // nothing to be done
    }

    @Override
    public boolean supportPreview() {
        return false;
    }

    @Override
    public String getMimeType() {
        return "application/file";
    }

    @Override
    public Icon getIcon() {
        switch (flavour) {
        case xml: return IconLoader.getIcon("icon/xml-small.png");
        case pdf: return IconLoader.getIcon("icon/pdf-small.png");
        case txt: return IconLoader.getIcon("icon/txt-small.png");
        // Reached only for a flavour constant that is not listed above.
        default: throw Check.fail("Unexpected flavour: " + flavour);
        }
    }

}
