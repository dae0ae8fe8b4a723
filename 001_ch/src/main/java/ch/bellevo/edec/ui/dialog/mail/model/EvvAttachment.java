/*
 * A PDF attachment rendered on demand from a stored file through PdfWriter.createReceipt. getData
 * does the rendering, and showDocument reuses it to open the result in a PDF viewer while an
 * hourglass cursor is shown. It has nothing to copy to a folder and reports a fixed PDF type and
 * icon.
 */
package ch.bellevo.edec.ui.dialog.mail.model;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.evv.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.swing.ImageIcon;

public class EvvAttachment implements IAttachmentBody {

    private File file;
    private final String filename;

    public EvvAttachment(File file, String filename) {
        this.file = file;
        this.filename = filename;
    }

    @Override
    public byte[] getData(Object sending) throws Exception {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            PdfWriter.createReceipt(file, bos);
            return bos.toByteArray();
        } catch (Exception e) {
            // Any rendering failure is rethrown through Check.fail, with a text from
            // Services.getText as its argument.
            throw Check.fail(e, new Object[] { Services.getText(4211) });
        }

    }

    @Override
    public String getFileName() {
        return filename;
    }

    @Override
    public void showDocument() {
        try {
            Services.get(IGuiService.class).setHourGlassCursor(true);
            // Passing null is fine here, since getData does not use its argument.
            byte[] data = getData(null);
            DocumentUtil.showPdf(data, "evv");
        } catch (Exception e) {
            Services.get(ILoggingService.class).logAndReport(e, Services.getText(4210));
            return;
        } finally {
            // The reset sits in finally, so it runs after success and after the logged failure and
            // its return alike.
            Services.get(IGuiService.class).setHourGlassCursor(false);
        }
    }

    @Override
    public void copyToFolder(File folder) {
        // nothing to be done
    }

    @Override
    public boolean supportPreview() {
        return true;
    }

    @Override
    public String getMimeType() {
        return "application/pdf";
    }

    @Override
    public ImageIcon getIcon() {
        return IconLoader.getIcon("icon/pdf-small.png");
    }

}
