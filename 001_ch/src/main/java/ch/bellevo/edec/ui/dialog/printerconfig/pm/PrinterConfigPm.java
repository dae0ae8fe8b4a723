/*
 * Builds a FormConfigPm for each form the form service lists, each from that form's entries in the
 * shared printer selection and correction objects. It then asks the printer service for printers,
 * passing itself as the IPrinterHandler. next relays each found printer to the registered
 * IPrinterConfigListeners. finish notifies those listeners and then, if any printers were found,
 * hands the list to every form model so their combos are filled and wired.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.pm;

import ch.bellevo.edec.model.config.conf.printer.FormPrinterCorrection;
import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.FormPrinterSelection;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormService;
import ch.bellevo.edec.service.printer.IPrinterHandler;
import ch.bellevo.edec.service.printer.IPrinterService;
import ch.bellevo.edec.service.printer.Printer;
import ch.bellevo.edec.service.printer.PrinterList;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.util.ArrayList;
import java.util.List;

public class PrinterConfigPm implements IPrinterHandler {

    private final PrinterSelection printerConfig;
    private final PrinterCorrection printerCorrection;
    private List<FormConfigPm> formConfigPms = new ArrayList<FormConfigPm>();
    private ListenerList<IPrinterConfigListener> listeners = new ListenerList<IPrinterConfigListener>();

    public PrinterConfigPm(PrinterSelection printerSelection, PrinterCorrection printerCorrection) {
        super();
        this.printerConfig = printerSelection;
        this.printerCorrection = printerCorrection;
        for (IFormDesc form : Services.get(IFormService.class).getForms()) {
            createFormConfigPm(form, printerSelection);
        }
        // Requested only after every form model exists, so a finish callback, whenever it arrives,
        // reaches all forms.
        Services.get(IPrinterService.class).getPrinters(this);
    }

    private void createFormConfigPm(IFormDesc form, PrinterSelection printerSelection) {
        FormPrinterSelection selection = printerSelection.getFormPrinterSelection(form.getId());
        FormPrinterCorrection correction = printerCorrection.getFormPrinterCorrection(form.getId());
        formConfigPms.add(new FormConfigPm(form, selection, correction));
    }

    public PrinterSelection getPrinterConfig() {
        return printerConfig;
    }

    public Iterable<FormConfigPm> getFormConfigPms() {
        return formConfigPms;
    }

    public void dispose() {
    }

    @Override
    public void finish(PrinterList printers) {
        // Listeners hear finish before the form models are filled, and also when no printer was
        // found.
        for (IPrinterConfigListener listener : listeners) {
            listener.finish();
        }
        // An empty list leaves every combo empty, because the page models fall back to the first
        // printer when none matches the stored id.
        if (printers.isEmpty()) {
            return;
        }
        for (FormConfigPm current : formConfigPms) {
            current.addPrinter(printers);
        }
    }

    @Override
    public void next(Printer printer) {
        // Each found printer is only relayed to listeners; the form models get printers in finish
        // alone.
        for (IPrinterConfigListener listener : listeners) {
            listener.next(printer);
        }
    }

    public IDisposable addListener(IPrinterConfigListener listener) {
        return listeners.add(listener);
    }

}
