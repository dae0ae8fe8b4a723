/*
 * Prints one job model on a background thread through the Java print API. doInBackground repeats
 * the job's pages once per copy and sets up an A4 request for the chosen printer and tray. The
 * print service then pulls pages by index through the Printable callback. When the work ends, done
 * reports success, failure or cancellation first to the job model and then to the dialog model,
 * which starts the next job.
 */
package ch.bellevo.edec.ui.dialog.print.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.printer.IPrinterService;
import ch.bellevo.edec.service.printer.Printer;
import ch.bellevo.edec.service.printer.hack.ForcedAcceptPrintService;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.Sides;
import javax.swing.SwingWorker;

public class PrintJob extends SwingWorker<Void, Integer> implements Printable {

    private PrintDialogPm printPm;
    private PrintJobPm printPagePm;
    /**
     * Pages in print order, copies included; filled before printing starts and indexed by
     * pageIndex.
     */
    private List<IPagePrintJob> pagePrintJobs = new ArrayList<IPagePrintJob>();


    public PrintJob(PrintDialogPm printPm,
            PrintJobPm printPagePm) {

        this.printPm = printPm;
        this.printPagePm = printPagePm;
    }

    @Override
    protected Void doInBackground() throws Exception {

        List<IPagePrintJob> jobs = printPagePm.getPagePrintJobs();

        // Adds the whole page list once per copy, e.g. 2 copies of a front and back give front,
        // back, front, back. Zero copies leave the list empty, so no page is printed.
        for (int i = 0; i < printPagePm.getNumberOfCopies(); i++) {
            pagePrintJobs.addAll(jobs);
        }
        startPrinting();
        return null;
    }

    private void startPrinting() throws PrinterException {
        Printer printer = getPrinter();
        MediaTray tray = printer.getMediaTray(printPagePm.getMediaTray());

        PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
        aset.add(MediaSizeName.ISO_A4);
        // A tray the printer cannot resolve is left out of the request.
        if (tray != null) {
            aset.add(tray);
        }
        if (printPagePm.isDuplex()) {
            aset.add(Sides.DUPLEX);
        }

        try {
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintService(printer.getPrintService());
            print(aset, job);
        } catch (PrinterException pe) {
            // Only a failure whose message contains "accepting job" is retried; any other error
            // reaches done through get.
            if (pe.getMessage() == null || !pe.getMessage().contains("accepting job")) { throw pe; }

            // retry with a print service that reports it accepts jobs
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintService(new ForcedAcceptPrintService(printer.getPrintService()));
            print(aset, job);
        }

    }

    private void print(PrintRequestAttributeSet aset,
            PrinterJob job) throws PrinterException {
        job.setJobName("ExpoVit " + printPagePm.getFormName());
        job.setPrintable(this);
        job.print(aset);
    }

    private Printer getPrinter() {
        return Services.get(IPrinterService.class).getPrinter(printPagePm.getPrinterId());
    }

    @Override
    protected void done() {

        Throwable error = null;

        // report any error during printing
        try {
            get();
        } catch (InterruptedException e) {
            // swallow
        } catch (ExecutionException e) {
            error = e.getCause();
        } catch (CancellationException e) {
            // Cancellation is reported as an error with a localized text, so the job model shows
            // the cancel icon.
            error = new RuntimeException(Services.getText(4509));
        }
        if (error != null) {
            Services.get(ILoggingService.class).logSilent(error, "error during printing");
        }

        // The order matters: the job model deselects itself before the dialog model looks for the
        // next selected job.
        printPagePm.printComplete(error);
        printPm.printComplete(printPagePm);
    }

    @Override
    protected void process(List<Integer> chunks) {
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
            throws PrinterException {

        // A cancelled worker ends the document at the next page request.
        if (isCancelled()) { return Printable.NO_SUCH_PAGE; }

        if (pageIndex >= pagePrintJobs.size()) { return Printable.NO_SUCH_PAGE; }
        // Page numbers are published 1-based; process ignores them.
        publish((pageIndex + 1));

        IPagePrintJob pprintJob = pagePrintJobs.get(pageIndex);

        pprintJob.paint(graphics);

        return Printable.PAGE_EXISTS;
    }

}
