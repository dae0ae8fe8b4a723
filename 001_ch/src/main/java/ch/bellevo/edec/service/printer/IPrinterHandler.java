package ch.bellevo.edec.service.printer;

/**
 * one handler for each request
 *
 */
public interface IPrinterHandler {

    /**
     * Called once per printer as it is found, in discovery order. finish follows with the full
     * list.
     */
    public void next(Printer printer);

    public void finish(PrinterList printers);
}
