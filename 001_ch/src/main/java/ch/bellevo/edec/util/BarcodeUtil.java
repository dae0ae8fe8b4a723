/*
 * Encodes a text as a Code 128 barcode using the com.lowagie PDF library, draws it black on white
 * into an RGB image and returns that image as PNG bytes.
 */
package ch.bellevo.edec.util;

import com.lowagie.text.pdf.Barcode128;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class BarcodeUtil {

    /**
     * @param input the text that shall be encoded
     * @return the barcode image encoded in PNG format
     */
    public static byte[] getBarcodeImage(String input) {
        Barcode128 barcode = new Barcode128();
        barcode.setCode(input);
        barcode.setBaseline(14.0f);
        // Bar height is the baseline times 2.5, here 14 * 2.5 = 35.
        barcode.setBarHeight((int) (barcode.getBaseline() * 2.5));
        final Image image = barcode.createAwtImage(Color.BLACK, Color.WHITE);

        // A factor of 1.0 keeps the rendered size; any other value stretches the drawing to the
        // scaled width and height.
        double scalePercent = 1.0;
        int width = (int) (image.getWidth(null) * scalePercent);
        int height = (int) (image.getHeight(null) * scalePercent);
        BufferedImage bImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        bImage.getGraphics().drawImage(image, 0, 0, width, height, null);

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            ImageIO.write(bImage, "png", output);

            return output.toByteArray();
        } catch (IOException e) {
            // An IOException from the PNG writer is rethrown unchecked.
            throw Check.fail(e);
        }
    }

}
