/*
 * Wraps another PrintService and forwards every call to it unchanged, except the two attribute
 * queries: getAttributes and getAttribute report PrinterIsAcceptingJobs.ACCEPTING_JOBS whatever
 * the wrapped service says. The wrapper keeps no state beyond the wrapped service, so it can stand
 * wherever a PrintService is expected.
 */
package ch.bellevo.edec.service.printer.hack;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.event.PrintServiceAttributeListener;

/**
 * A print service that passes everything to the wrapped one, except that it always reports that
 * the printer accepts jobs. Some drivers report "not accepting jobs" although they print.
 */
public class ForcedAcceptPrintService implements PrintService {

    /**
     * The wrapped service that does the real work; jobs are created by it and listeners are
     * registered with it.
     */
    private final PrintService service;

    public ForcedAcceptPrintService(PrintService service) {
        this.service = service;
    }

    @Override
    public String getName() {
        return service.getName();
    }

    @Override
    public DocPrintJob createPrintJob() {
        // The job comes straight from the wrapped service, so printing goes through it and this
        // wrapper does not take part.
        return service.createPrintJob();
    }

    @Override
    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        // Listeners are registered with the wrapped service, so the attribute events they get come
        // from it and are not rewritten here.
        service.addPrintServiceAttributeListener(listener);
    }

    @Override
    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        service.removePrintServiceAttributeListener(listener);
    }

    @Override
    public PrintServiceAttributeSet getAttributes() {
        // The attributes are copied into a new set, so the wrapped service's own set is not
        // changed. Add then replaces any value already held for the PrinterIsAcceptingJobs
        // category; for example, NOT_ACCEPTING_JOBS becomes ACCEPTING_JOBS.
        PrintServiceAttributeSet result = new HashPrintServiceAttributeSet(service.getAttributes());
        result.add(PrinterIsAcceptingJobs.ACCEPTING_JOBS);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        // Comparing the Class objects by identity is enough to recognise the category, and the
        // cast holds because T is PrinterIsAcceptingJobs in this branch. Every other category is
        // answered by the wrapped service.
        if (category == PrinterIsAcceptingJobs.class) {
            return (T) PrinterIsAcceptingJobs.ACCEPTING_JOBS;
        }
        return service.getAttribute(category);
    }

    @Override
    public DocFlavor[] getSupportedDocFlavors() {
        return service.getSupportedDocFlavors();
    }

    @Override
    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return service.isDocFlavorSupported(flavor);
    }

    @Override
    public Class<?>[] getSupportedAttributeCategories() {
        return service.getSupportedAttributeCategories();
    }

    @Override
    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        return service.isAttributeCategorySupported(category);
    }

    @Override
    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        return service.getDefaultAttributeValue(category);
    }

    @Override
    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor,
            AttributeSet attributes) {
        return service.getSupportedAttributeValues(category, flavor, attributes);
    }

    @Override
    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
        return service.isAttributeValueSupported(attrval, flavor, attributes);
    }

    @Override
    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        return service.getUnsupportedAttributes(flavor, attributes);
    }

    @Override
    public ServiceUIFactory getServiceUIFactory() {
        return service.getServiceUIFactory();
    }

}
