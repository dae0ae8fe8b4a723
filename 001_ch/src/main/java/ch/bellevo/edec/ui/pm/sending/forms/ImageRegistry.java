/*
 * Caches loaded images by URL for the whole application. The first request reads and decodes the
 * stream, and later requests for the same URL return that same image, whatever graphics
 * configuration they pass. A failed load caches nothing, so the next call tries again.
 */
package ch.bellevo.edec.ui.pm.sending.forms;

import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.GuiUtil;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageRegistry {

    private static Map<URL, BufferedImage> cache = new HashMap<URL, BufferedImage>();

    public static BufferedImage get(GraphicsConfiguration graphicsConfiguration, URL url) {
        BufferedImage result = cache.get(url);
        if (result == null) {
            try {
                result = GuiUtil.loadImage(graphicsConfiguration, url.openStream());
                cache.put(url, result);
            } catch (Exception e) {
                throw Check.fail(e);
            }
        }
        return result;
    }
}
