package ch.bellevo.edec.ui.dialog.printerconfig.pm;

import ch.bellevo.edec.service.printer.Printer;

/**
 * Receives the printer search progress forwarded by PrinterConfigPm: next once per printer found,
 * then finish once.
 */
public interface IPrinterConfigListener {

    /**
     * Is called for the next printer of the printer search.
     */
    public void next(Printer printer);

    /**
     * Is called when the search for printers is over.
     */
    public void finish();
}
