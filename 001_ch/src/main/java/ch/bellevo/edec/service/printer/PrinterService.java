/*
 * Starts one background PrinterFetcher per getPrinters call. The caller's handler is wrapped so
 * that every callback first checks it is on the event dispatch thread. All fetchers share one
 * DeviceRegistry, so duplex and tray queries are cached across requests.
 */
package ch.bellevo.edec.service.printer;

import ch.bellevo.edec.util.Check;

public class PrinterService implements IPrinterService {

    private DeviceRegistry registry = new DeviceRegistry();

    @Override
    public void getPrinters(final IPrinterHandler printerHandler) {
        PrinterFetcher fetcher = new PrinterFetcher(registry, new IPrinterHandler() {

            @Override
            public void next(Printer printer) {
                Check.checkEDT();
                printerHandler.next(printer);
            }

            @Override
            public void finish(PrinterList printers) {
                Check.checkEDT();
                printerHandler.finish(printers);
            }
        });
        fetcher.execute();
    }

    @Override
    public Printer getPrinter(String printerId) {
        // This single lookup runs on the caller's thread, and the worker is never executed.
        return new PrinterFetcher(registry).getPrinter(printerId);
    }

}
