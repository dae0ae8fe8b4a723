/*
 * Prints the current sending's Spedi form to the CUPS queue "PDF" and checks the text of the PDF
 * that the queue writes. The test first checks that the queue exists and that the print action is
 * disabled. On the event thread it sets two Spedi fields, routes the Spedi front page to "PDF" and
 * builds the print dialog model, then clicks print. It then waits until the print button reads
 * 4504 and polls the user's PDF folder for a new file. Page 1 of that file must contain both
 * texts.
 */
package ch.bellevo.edec.ui.dialog.print.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.action.PrintAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.SwingUtilities;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Printing forms (9.1). In DEMO the print action stops at the e-dec export licence; behind that
 * gate the print dialog's model prints the selected Spedi form to the CUPS queue "PDF"
 * (printer-driver-cups-pdf), which writes the job as a PDF into ~/PDF of the printing user.
 */
class PrintJobTest {

    @BeforeAll
    static void freshHome() {
        // The current sending and the printer selection used below come from this fresh
        // configuration.
        TestHome.reset();
    }

    @Test
    void spediIsPrintedToTheCupsPdfQueue() throws Exception {
        List<String> queues = new ArrayList<>();
        // Passing null for both arguments lists every print service. A missing queue then fails at
        // once with the list of names, instead of running into the PDF timeout later.
        for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
            queues.add(service.getName());
        }
        assertTrue(queues.contains("PDF"), "no CUPS queue PDF in " + queues);
        File out = new File(System.getenv("HOME"), "PDF");
        // Taken before printing, so newPdf ignores PDFs that an earlier run left in the folder.
        long start = System.currentTimeMillis();

        // A one-element array lets the lambda on the event thread hand the model back to the test
        // thread.
        PrintDialogPm[] pm = new PrintDialogPm[1];
        SwingUtilities.invokeAndWait(() -> {
            // the gate: File › Print, toolbar and Ctrl+D need the e-dec export licence
            assertFalse(new PrintAction().isEnabled());
            Sending sending = Services.get(IAppService.class).getCurrentSending();
            sending.getForms().getSpedi().getDeliveryText().setValue("Lieferung an Rampe 4");
            sending.getForms().getSpedi().getDestination().setValue("Basel Rheinhafen");
            PrinterSelection selection = Services.get(IConfigService.class).getPrinterSelection();
            // Sets the printer on the selection object that the config service returns, and that
            // same object is passed to the dialog model below.
            selection.getFormPrinterSelection("spedi").getFrontPage().getPrinterId().setValue("PDF");
            // what PrintAction hands the print dialog
            pm[0] = new PrintDialogPm(sending, selection, Services.get(IConfigService.class).getPrinterCorrection());
            // Only the Spedi form is expected as a print job.
            assertEquals(1, count(pm[0].getPrintJobPms()));
            pm[0].getPrintButton().doClick();
        });
        String[] printText = new String[1];
        // Waits up to 600 × 100 ms = 60 s, reading the button text on the event thread as Swing
        // requires.
        for (int i = 0; i < 600; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> printText[0] = pm[0].getPrintButton().getText());
            if (printText[0].equals("4504")) {
                break;
            }
        }
        assertEquals("4504", printText[0], "still printing");
        // Once printing is done, the job must no longer be selected.
        SwingUtilities.invokeAndWait(() -> assertFalse(pm[0].getPrintJobPms().iterator().next().isSelected()));

        File pdf = null;
        // A second wait of up to 60 s, because the queue writes the file some time after the job
        // is handed over.
        for (int i = 0; i < 600 && pdf == null; i++) {
            Thread.sleep(100);
            pdf = newPdf(out, start);
        }
        assertNotNull(pdf, "no PDF from the queue in " + out);
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        assertTrue(text.contains("Lieferung an Rampe 4"), text);
        assertTrue(text.contains("Basel Rheinhafen"), text);
    }

    /**
     * getPrintJobPms is only used as an Iterable here, so its entries are counted by walking it.
     */
    private static int count(Iterable<?> items) {
        int result = 0;
        for (Object item : items) {
            result++;
        }
        return result;
    }

    /** The PDF cups-pdf wrote for the job "ExpoVit <form>" since the test began, once complete. */
    private static File newPdf(File dir, long since) {
        // listFiles returns null while the folder does not exist yet, and then no PDF is found.
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            // The file must have been modified at most 1 s before the test began, to allow for
            // clock granularity. It must not be empty and must not have been modified within the
            // last second, so a file still being written is not read. For example, a file modified
            // 5.0 s after the start is too fresh at 5.5 s and is returned at 6.1 s.
            if (file.getName().startsWith("ExpoVit_750") && file.getName().endsWith(".pdf")
                    && file.lastModified() >= since - 1000 && file.length() > 0
                    && System.currentTimeMillis() - file.lastModified() > 1000) {
                return file;
            }
        }
        return null;
    }
}
