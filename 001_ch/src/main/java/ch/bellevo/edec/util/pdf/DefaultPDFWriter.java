/*
 * Renders AWT drawing into a PDF held in memory, using the com.lowagie (iText) writer. The
 * constructor opens the document straight away. Each addPage call starts a new page and returns a
 * Graphics2D sized to the stored page size. complete closes the document and the buffer, then
 * returns the collected bytes.
 */
package ch.bellevo.edec.util.pdf;

import ch.bellevo.edec.util.FileUtil;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class DefaultPDFWriter implements IPDFWriter {

    private Document document;
    private ByteArrayOutputStream baos;
    private BufferedOutputStream bos;
    private Rectangle pageSize;
    private PdfWriter writer;

    public DefaultPDFWriter() {
        this(PageSize.A4);
    }

    public DefaultPDFWriter(Rectangle pageSize) {
        this.pageSize = pageSize;
        try {
            document = new Document();
            PipedInputStream pis = new PipedInputStream();
            PipedOutputStream pos = new PipedOutputStream();
            pos.connect(pis);
            baos = new ByteArrayOutputStream();
            // PDF output goes through a 512-byte buffer into the byte array, so the array holds
            // every byte only after bos is closed.
            bos = new BufferedOutputStream(baos, 512);
            writer = PdfWriter.getInstance(document, bos);
            document.open();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Graphics addPage() {
        document.newPage();
        PdfContentByte cb = writer.getDirectContent();
        // The returned graphics draws onto the current page's direct content, and callers dispose
        // it after painting.
        Graphics2D g2 = cb.createGraphics(pageSize.getWidth(), pageSize.getHeight());
        return (g2);
    }

    @Override
    public byte[] complete() {
        document.close();
        // Closing the buffered stream flushes its remaining bytes into baos before they are read.
        FileUtil.close(bos);
        return baos.toByteArray();
    }

}
