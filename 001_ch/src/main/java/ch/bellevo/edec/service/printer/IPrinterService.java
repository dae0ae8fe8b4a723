/*
 * Lists printers asynchronously to a handler, or looks one up by its id.
 */
package ch.bellevo.edec.service.printer;

public interface IPrinterService {

    public static final int MAX_NUMBER_OF_PRINTERS = 40;

    public void getPrinters(IPrinterHandler printerHandler);

    public Printer getPrinter(String printerId);

}
