/*
 * Turns a list of print jobs into one A4 PDF, one page per job in list order. Each job paints onto
 * its page's Graphics, which is disposed before the next page starts.
 */
package ch.bellevo.edec.util.pdf;

import ch.bellevo.edec.ui.dialog.print.pm.IPagePrintJob;

import com.lowagie.text.PageSize;

import java.awt.Graphics;
import java.util.List;

public class PdfUtil {

    public static byte[] createPdf(List<IPagePrintJob> jobs) {
        IPDFWriter writer = new DefaultPDFWriter(PageSize.A4);
        for (IPagePrintJob job : jobs) {
            addPage(writer, job);
        }
        return writer.complete();
    }

    private static void addPage(IPDFWriter writer, IPagePrintJob job) {
        Graphics g = writer.addPage();
        job.paint(g);
        g.dispose();
    }

}
