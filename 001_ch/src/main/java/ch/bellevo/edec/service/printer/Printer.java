/*
 * Wraps a PrintService together with its duplex flag and tray list, taken from DeviceRegistry, and
 * marks whether it was found as the system default. The id is what PrinterList.find and
 * PrinterFetcher.getPrinter look up. The default entry's id is the fixed DEFAULT_PRINTER text, so
 * it stays valid if the system default changes. Any other entry's id is its device name.
 */
package ch.bellevo.edec.service.printer;

import ch.bellevo.edec.util.TextUtil;

import java.util.List;

import javax.print.PrintService;
import javax.print.attribute.standard.MediaTray;

public class Printer {

    /**
     * This serves as the id of the default entry and also as the prefix of its display text.
     */
    public static final String DEFAULT_PRINTER = "Default Printer";

    private PrintService printer;

    private List<MediaTray> mediaTrays;

    private boolean supportsDuplex;

    private final boolean isDefaultPrinter;

    public Printer(PrintService printer, boolean supportsDuplex, List<MediaTray> mediaTrays,
                   boolean defaultPrinter) {
        this.printer = printer;
        this.supportsDuplex = supportsDuplex;
        this.mediaTrays = mediaTrays;
        isDefaultPrinter = defaultPrinter;
    }

    public String getId() {
        if (isDefaultPrinter) {
            return DEFAULT_PRINTER;
        }
        return getDeviceName();
    }

    public String getDeviceName() {
        return printer.getName();
    }

    /**
     * Trays are matched by their integer value, not by their position in the list. For example,
     * index 3 returns the tray whose getValue() is 3, even if that tray is first in the list. If
     * no tray matches, null is returned.
     */
    public MediaTray getMediaTray(int index) {
        for (MediaTray current : mediaTrays) {
            if (current.getValue() == index) {
                return current;
            }
        }
        return null;
    }

    public boolean isSupportsDuplex() {
        return supportsDuplex;
    }

    public List<MediaTray> getMediaTrays() {
        return mediaTrays;
    }

    @Override
    public String toString() {
        // The device name is passed through TextUtil.cut with 30. The default entry then shows as
        // "Default Printer (" plus that name plus ")".
        String shortName = TextUtil.cut(getDeviceName(), 30);
        if (isDefaultPrinter) {
            return DEFAULT_PRINTER + " (" + shortName + ")";
        }
        return shortName;
    }

    public boolean isDefaultPrinter() {
        return isDefaultPrinter;
    }

    public PrintService getPrintService() {
        return printer;
    }

}
