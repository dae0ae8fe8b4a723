/*
 * Supplies images to the PDF renderer: URIs starting with "barcode" become a generated barcode
 * image, and any other URI is loaded as a classpath resource. Each image is then scaled by the
 * renderer's dots per pixel before it is wrapped for layout.
 */
package ch.bellevo.edec.util.evv;

import ch.bellevo.edec.util.BarcodeUtil;
import ch.bellevo.edec.util.Check;

import com.lowagie.text.Image;

import java.net.URL;

import org.xhtmlrenderer.pdf.ITextFSImage;
import org.xhtmlrenderer.pdf.ITextOutputDevice;
import org.xhtmlrenderer.pdf.ITextUserAgent;
import org.xhtmlrenderer.resource.ImageResource;

/**
 * User Agent that resolves barcodes to images
 */
public class EdecUserAgent extends ITextUserAgent {

    public EdecUserAgent(ITextOutputDevice outputDevice) {
        super(outputDevice);
    }

    @Override
    public ImageResource getImageResource(final String uri) {
        try {
            Image image = getImage(uri);
            scaleToOutputResolution(image);
            return new ImageResource(null, new ITextFSImage(image));
        } catch (Exception e) {
            throw Check.fail(e);
        }
    }

    private Image getImage(final String uri) throws Exception {
        if (uri.startsWith("barcode")) {
            // For "barcode/123" the document id passed to BarcodeUtil is "123".
            String documentId = uri.replaceFirst("barcode/","");
            return Image.getInstance(BarcodeUtil.getBarcodeImage(documentId));
        } else {
            // Class.getResource resolves a relative URI against this class's package; a missing
            // resource fails the assertion.
            URL resource = this.getClass().getResource(uri);
            Check.assertNotNull(resource, "Image not found: " + uri);
            return Image.getInstance(resource);
        }
    }

    private void scaleToOutputResolution(Image image) {
        // With the 34 dots per pixel set in PdfWriter, a 100-pixel-wide image is scaled to 3400
        // units.
        float factor = getSharedContext().getDotsPerPixel();
        image.scaleAbsolute(image.getPlainWidth() * factor, image.getPlainHeight() * factor);
    }

}
