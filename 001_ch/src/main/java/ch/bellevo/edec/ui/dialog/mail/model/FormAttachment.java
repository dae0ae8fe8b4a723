/*
 * A PDF attachment rendered from a form and the result of copying a sending. getData prints the
 * form's front page and, if the form has one, its back page in mail mode, then merges the page
 * jobs into one PDF. showDocument renders the same bytes and opens them, shows an hourglass cursor
 * during the work and logs any failure.
 */
package ch.bellevo.edec.ui.dialog.mail.model;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.dialog.print.pm.IPagePrintJob;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.pdf.PdfUtil;

import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;

public class FormAttachment implements IAttachmentBody {

    private Sending backgroundSending;
    private final IFormDesc form;
    private final String filename;


    public FormAttachment(Sending backgroundSending, IFormDesc form, String filename) {
        this.filename = filename;
        // Rendering later uses the result of getCopy(null), not the passed sending, and the
        // argument must not be null.
        this.backgroundSending = (Sending) backgroundSending.getCopy(null);
        this.form = form;
    }

    /** Render the pdf-file from the copied sending and return it as byte[]. This might be costly. */
    @Override
    public byte[] getData(Object sending) throws Exception {
        // The sending argument is ignored. The form picks the front page for the stored sending,
        // while the back page does not depend on it.
        List<IPagePrintJob> pages = form.printPage(backgroundSending, form.getFrontPage(backgroundSending), IRenderContext.Mode.mail);
        if (form.getBackPage() != null) {
            // Back-page jobs are appended after the front ones, so front pages come first in the
            // PDF.
            pages.addAll(form.printPage(backgroundSending, form.getBackPage(), IRenderContext.Mode.mail));
        }
        return PdfUtil.createPdf(pages);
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
            DocumentUtil.showPdf(data, form.getId());
        } catch (Exception e) {
            Services.get(ILoggingService.class).logAndReport(e, Services.getText(4210));
            return;
        } finally {
            // The reset runs in finally, on success and on failure alike.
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
