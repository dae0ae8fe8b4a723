package ch.bellevo.edec.service.printer;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterName;
import javax.swing.SwingWorker;

/**
 * Looks up printers on a SwingWorker background thread. Each printer is published as it is found
 * and handed to the handler on the event thread, and finish then receives the whole list.
 */
public class PrinterFetcher extends SwingWorker<PrinterList, Printer> {

    private final IPrinterHandler handler;

    private final PrinterList result = new PrinterList();

    private final DeviceRegistry registry;

    public PrinterFetcher(DeviceRegistry registry, IPrinterHandler handler) {
        this.registry = registry;
        this.handler = handler;
    }

    public PrinterFetcher(DeviceRegistry registry) {
        this(registry, null);
    }

    @Override
    protected PrinterList doInBackground() throws Exception {
        // The default printer, if the machine has one, is added first and flagged as default, so
        // it is entry 0. The full lookup can list the same device again under its own name.
        PrintService defaultPrinter = PrintServiceLookup.lookupDefaultPrintService();
        if (defaultPrinter != null) {
            addPrinter(defaultPrinter, true);
        }
        for (PrintService printService : PrintServiceLookup.lookupPrintServices(null, null)) {
            // The limit counts the default entry, so there are at most 40 entries: the default
            // plus 39 others.
            if (result.size() == IPrinterService.MAX_NUMBER_OF_PRINTERS) {
                return result;
            }
            addPrinter(printService, false);
        }
        return result;
    }

    private void addPrinter(PrintService printService, boolean defaultPrinter) {
        Printer printer = createPrinter(printService, defaultPrinter);
        result.add(printer);
        publish(printer);
    }

    private Printer createPrinter(PrintService printService, boolean defaultPrinter) {
        return new Printer(
            printService, registry.isDuplex(printService), registry.getMediaTrays(printService),
            defaultPrinter);
    }

    /**
     * Runs on the event thread after doInBackground ends. A failed lookup is reported, and finish
     * then receives the printers found before it. The one-argument constructor leaves handler
     * null, and PrinterService uses that form only for getPrinter, without executing the worker.
     */
    @Override
    protected void done() {
        try {
            get();
        } catch (ExecutionException e) {
            Services.get(ILoggingService.class).logAndReport(e.getCause());
        } catch (InterruptedException e) {
            Check.fail(e);
        }
        handler.finish(result);
    }

    @Override
    protected void process(List<Printer> chunks) {
        for (Printer current : chunks) {
            handler.next(current);
        }
    }

    /**
     * Runs on the caller's thread and fills the shared registry cache. DEFAULT_PRINTER resolves to
     * the current system default. An unknown name fails through Check.fail with that name, and
     * when there are several matches the first one wins.
     */
    public Printer getPrinter(String printerId) {
        if (printerId.equals(Printer.DEFAULT_PRINTER)) {
            return createPrinter(PrintServiceLookup.lookupDefaultPrintService(), true);
        }
        AttributeSet printServiceAttrs = new HashPrintServiceAttributeSet();
        printServiceAttrs.add(new PrinterName(printerId, null));
        PrintService[] found = PrintServiceLookup.lookupPrintServices(null, printServiceAttrs);
        if (found.length == 0) {
            throw Check.fail(Services.getText(616), printerId);
        }
        return createPrinter(found[0], false);
    }

}
