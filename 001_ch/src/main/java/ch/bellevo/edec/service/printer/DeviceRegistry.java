/*
 * Caches two facts per print service, keyed by its name: whether it supports two-sided long-edge
 * printing, and which media trays it offers. The first call for a name asks the PrintService and
 * stores the answer. Later calls for that name return the stored value, even if the device has
 * changed since. Both methods are synchronized on the registry, so workers running at the same
 * time share one cache safely.
 */
package ch.bellevo.edec.service.printer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.print.PrintService;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.Sides;

/**
 * Registry with caches for printer devices.
 *
 */
public class DeviceRegistry {

    private Map<String, Boolean> duplexCache = new HashMap<>();

    private Map<String, ArrayList<MediaTray>> mediaTrayCache = new HashMap<>();

    public synchronized boolean isDuplex(PrintService printService) {
        Boolean result = duplexCache.get(printService.getName());
        if (result == null) {
            // Only long-edge duplex is checked, so a device that offers only short-edge two-sided
            // printing counts as not duplex.
            result = printService.isAttributeValueSupported(Sides.TWO_SIDED_LONG_EDGE, null, null);
            duplexCache.put(printService.getName(), result);
        }
        return result;
    }

    public synchronized ArrayList<MediaTray> getMediaTrays(PrintService printService) {
        ArrayList<MediaTray> result = mediaTrayCache.get(printService.getName());
        if (result == null) {
            result = new ArrayList<>();
            Object supported = printService.getSupportedAttributeValues(Media.class, null, null);
            // Anything other than a Media array is treated as no media at all, and so is a null
            // result, because null instanceof is false.
            for (Media current : supported instanceof Media[] ? (Media[]) supported : new Media[0]) {
                // Only tray values are kept. Media sizes and media names in the same array are
                // dropped.
                if (current instanceof MediaTray) {
                    result.add((MediaTray) current);
                }
            }
            mediaTrayCache.put(printService.getName(), result);
        }
        // The cached list object itself is returned, so a caller that changes it also changes what
        // later calls see.
        return result;
    }

}
