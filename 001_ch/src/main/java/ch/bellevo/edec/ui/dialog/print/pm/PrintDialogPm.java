/*
 * Drives the print dialog by building one print job model per page group of the forms selected in
 * the sending. The selected jobs then run one at a time through a single print button. Duplex and
 * front-page jobs come first, in form print order, and the back pages of forms that do not print
 * duplex follow as jobs of their own. The button starts the chain, or cancels it while printing.
 * Each finished background job calls printComplete, which starts the next selected job, and the
 * shared printing flag stops the chain once it is cleared.
 */
package ch.bellevo.edec.ui.dialog.print.pm;

import ch.bellevo.edec.model.config.conf.printer.CorrectionData;
import ch.bellevo.edec.model.config.conf.printer.FormPrinterCorrection;
import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.FormPagePrinterSelection;
import ch.bellevo.edec.model.config.pref.printer.FormPrinterSelection;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.IFormService;
import ch.bellevo.edec.service.form.PagePrintInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

public class PrintDialogPm  {

    private JButton printButton;
    /**
     * Holds the jobs in print order; startNextFormToPrint and selectNextJobs walk this list by
     * index.
     */
    private List<PrintJobPm> printJobPms = new ArrayList<PrintJobPm>();

    private final Sending sending;
    /**
     * True from the start of printing until the chain ends or is cancelled; printComplete only
     * continues while it is set.
     */
    private boolean statePrinting = false;
    private PrintJob currentPrintJob;

    public PrintDialogPm(Sending sending, PrinterSelection selection,
            PrinterCorrection correction) {
        this.sending = sending;

        printButton = new JButton(Services.getText(4504));
        // Enabled only when the sending has at least one selected form.
        printButton.setEnabled(hasForms());

        addPrintJobs(sending, selection, correction);
        addPrintButtonListener();

    }

    private void addPrintJobs(Sending sending, PrinterSelection selection,
            PrinterCorrection correction) {

        // add forms duplex or front page only
        for (IFormDesc form: getForms()) {

            // only add selected forms in sending
            if (!sending.getForms().isSelected(form)) {
                continue;
            }

            FormPrinterSelection formSelection = selection.getFormPrinterSelection(form.getId());
            FormPrinterCorrection formCorrection = correction.getFormPrinterCorrection(form.getId());
            PrintJobPm job = new PrintJobPm(form, sending, form.getGoodsItems(sending));
            printJobPms.add(job);

            // add front page
            IFormPageDesc frontPageDesc = form.getFrontPage(sending) ;
            addFrontPageInfo(job, frontPageDesc, formSelection, formCorrection, form.getFrontPages());

            // add back page to the same job when printing duplex
            IFormPageDesc backPageDesc = form.getBackPage();
            // isDuplex is only asked for forms that actually have a back page.
            if (backPageDesc != null && formSelection.isDuplex()) {
                addBackPageInfo(job, backPageDesc, formSelection, formCorrection);
            }
        }

        // add single back pages
        for (IFormDesc form: getForms()) {

            // only add selected forms in sending
            if (!sending.getForms().isSelected(form)) {
                continue;
            }

            FormPrinterSelection formSelection = selection.getFormPrinterSelection(form.getId());
            FormPrinterCorrection formCorrection = correction.getFormPrinterCorrection(form.getId());

            // add back page
            IFormPageDesc backPageDesc = form.getBackPage();
            if (backPageDesc != null && !formSelection.isDuplex()) {
                PrintJobPm job = new PrintJobPm(form, sending, form.getGoodsItems(sending));
                printJobPms.add(job);
                addBackPageInfo(job, backPageDesc, formSelection, formCorrection);
            }
        }
    }

    private void addBackPageInfo(PrintJobPm job, IFormPageDesc backPageDesc,
            FormPrinterSelection formSelection, FormPrinterCorrection formCorrection) {
        FormPagePrinterSelection backPageSelection = formSelection.getBackPage();
        // The correction is picked by the printer id chosen for this page, so the front and back
        // pages can carry different offsets.
        CorrectionData backPageCorrection = formCorrection.getBackPageCorrection().getCorrectionData(
                backPageSelection.getPrinterId().getValue());
        job.setBackPagePrintInfo(new PagePrintInfo(backPageDesc, backPageSelection, backPageCorrection));
    }

    private void addFrontPageInfo(PrintJobPm job, IFormPageDesc frontPageDesc, FormPrinterSelection formSelection,
            FormPrinterCorrection formCorrection,
            List<IFormPageDesc> frontPages) {
        FormPagePrinterSelection frontPageSelection = formSelection.getFrontPage();
        CorrectionData frontPageCorrection = formCorrection.getFrontPageCorrection().getCorrectionData(
                frontPageSelection.getPrinterId().getValue());
        job.setFrontPagePrintInfo(new PagePrintInfo(frontPageDesc, frontPageSelection, frontPageCorrection, frontPages));
    }

    private void addPrintButtonListener() {
        printButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                print();
            }
        });
    }

    public Iterable<PrintJobPm> getPrintJobPms() {
        return printJobPms;
    }

    private List<IFormDesc> getForms() {
        return Services.get(IFormService.class).getFormsInPrintOrder();
    }

    /**
     * Clearing the flag before cancelling makes the cancelled job's completion callback stop
     * instead of starting the next job.
     */
    public void dispose() {
        if (currentPrintJob != null) {
            statePrinting = false;
            currentPrintJob.cancel(true);
        }
    }

    /**
     * Acts as a toggle: a press while printing cancels the running job and ends the chain.
     * Otherwise the scan for a selected job starts at the first job.
     */
    public void print() {
        Services.get(IAppService.class).getCurrentSending().applyDefaults();
        if (statePrinting) {
            setStatePrinting(false);
            if (currentPrintJob != null) {
                currentPrintJob.cancel(true);
            }
            return;
        }

        setStatePrinting(true);
        startNextFormToPrint(printJobPms.get(0));
    }

    /**
     * Starts the first selected job at or after the given one and returns true; if none is left,
     * it ends printing and returns false. A finished job is already deselected, so scanning from
     * its own index skips it.
     */
    private boolean startNextFormToPrint(PrintJobPm printPagePm) {
        for (int i = printJobPms.indexOf(printPagePm); i < printJobPms.size(); i++) {
            PrintJobPm current = printJobPms.get(i);
            if (current.isSelected()) {
                currentPrintJob = new PrintJob(this, current);
                currentPrintJob.execute();
                return true;
            }
        }
        setStatePrinting(false);
        return false;
    }

    /**
     * Switches the button between its two labels and locks or unlocks every job row to match.
     */
    private void setStatePrinting(boolean value) {
        printButton.setText(value ? Services.getText(4508)
                : Services.getText(4504));
        statePrinting = value;
        for (PrintJobPm formPm : printJobPms) {
            formPm.setStatePrinting(value);
        }
    }

    /**
     * Called after each background job ends; that job's own model was deselected just before this
     * call.
     */
    public void printComplete(PrintJobPm printPagePm) {
        currentPrintJob = null;
        if (!statePrinting) { return; }

        // printing completed: start next selected job
        if (startNextFormToPrint(printPagePm)) { return; }
        // No selected job was left, so all later jobs are marked selected and the next press
        // continues after this one. For example, with jobs A, B and C and B just done, C becomes
        // selected.
        selectNextJobs(printPagePm);

    }

    private void selectNextJobs(PrintJobPm printPagePm) {
        int index = printJobPms.indexOf(printPagePm);
        if (index == printJobPms.size() - 1) { return; } // last printing job
                                                         // done -> return;
        for (int i = index + 1; i < printJobPms.size(); i++) { // select all
                                                               // following
                                                               // forms
            printJobPms.get(i).setSelected();
        }

    }

    public boolean hasForms() {
        return sending.getForms().hasSelectedForm();
    }

    public JButton getPrintButton() {
        return printButton;
    }
}
