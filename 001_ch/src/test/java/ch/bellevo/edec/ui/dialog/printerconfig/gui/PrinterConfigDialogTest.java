/*
 * Drives the printer configuration dialog through its Swing components and the printer search
 * through PrinterFetcher. open builds the dialog from getCopy(null) of the printer selection and
 * the printer correction. It waits until the first combo box lists printers. The first test then
 * chooses "PDF", enters a Spedi offset and clicks the "212" button. It checks Preferences.xml and
 * reopens the dialog to read both values back. The second test installs a recording log and a
 * device registry whose tray lookup throws, and expects an empty printer list and a single report.
 * The find helper supplies every component lookup.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.gui;

import static ch.bellevo.edec.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.RecordingLog;
import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.printer.DeviceRegistry;
import ch.bellevo.edec.service.printer.IPrinterHandler;
import ch.bellevo.edec.service.printer.Printer;
import ch.bellevo.edec.service.printer.PrinterFetcher;
import ch.bellevo.edec.service.printer.PrinterList;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.print.PrintService;
import javax.print.attribute.standard.MediaTray;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Configuration › Printer (9.2) with the CUPS queue "PDF" (printer-driver-cups-pdf): the printer
 * and the offset chosen for the Spedi page are saved by OK and shown again when the dialog is
 * opened anew.
 */
class PrinterConfigDialogTest {

    /**
     * Set once in freshHome; Preferences.xml is read from it after OK.
     */
    private static File home;

    @BeforeAll
    static void freshHome() throws Exception {
        // Reset once for the class, so the second opening of the dialog reads what the first one
        // saved.
        home = TestHome.reset();
        // dialogs are placed over the main window
        onEdt(() -> Services.get(IGuiService.class).createMainFrame());
    }

    @Test
    void printerAndOffsetAreSavedAndReadBack() throws Exception {
        PrinterConfigDialog dialog = open();
        onEdt(() -> {
            // The first combo box in the tree is taken as the printer choice. The loop selects
            // every item whose text is "PDF", so the last match wins, and the assertion fails if
            // there is none.
            JComboBox<?> printer = find(dialog, JComboBox.class).get(0);
            for (int i = 0; i < printer.getItemCount(); i++) {
                if (printer.getItemAt(i).toString().equals("PDF")) {
                    printer.setSelectedIndex(i);
                }
            }
            assertEquals("PDF", printer.getSelectedItem().toString());
            // Index 0 is the Spedi dx field, as correctionFields orders them.
            JTextField dx = correctionFields(dialog).get(0);
            dx.setText("2.5");
            button(dialog, "212").doClick();
        });
        // After the "212" click, the saved preferences file must name the chosen printer.
        assertTrue(Files.readString(new File(home, "Preferences.xml").toPath()).contains("<printerId>PDF</printerId>"));

        PrinterConfigDialog again = open();
        onEdt(() -> {
            // The selected item is compared by its Printer id, not by its display text.
            assertEquals("PDF", ((Printer) find(again, JComboBox.class).get(0).getSelectedItem()).getId());
            assertEquals("2.5", correctionFields(again).get(0).getText());
            button(again, "208").doClick();
        });
    }

    /** A printer whose trays cannot be read ends the search with an error report, not in silence. */
    @Test
    void aFailedPrinterSearchIsReported() throws Exception {
        // Reports can arrive from a thread other than the test's, hence a list that allows
        // concurrent adding and reading.
        List<String> reports = new CopyOnWriteArrayList<>();
        Services.setService(ILoggingService.class, new RecordingLog(reports));
        PrinterList[] found = new PrinterList[1];
        // Every tray lookup throws with the service's name in the message, so the search fails on
        // the first printer it examines.
        DeviceRegistry failing = new DeviceRegistry() {
            @Override
            public synchronized ArrayList<MediaTray> getMediaTrays(PrintService printService) {
                throw new IllegalStateException("trays of " + printService.getName());
            }
        };
        // next is ignored; only finish matters, and it hands over the final list.
        onEdt(() -> new PrinterFetcher(failing, new IPrinterHandler() {
            @Override
            public void next(Printer printer) {
            }

            @Override
            public void finish(PrinterList printers) {
                found[0] = printers;
            }
        }).execute());
        // Waits up to 100 × 100 ms = 10 s for finish to be called.
        for (int i = 0; i < 100 && found[0] == null; i++) {
            Thread.sleep(100);
        }
        assertTrue(found[0].isEmpty());
        // Exactly one report, even if several queues exist, so the failure on one printer ends the
        // search instead of being reported for each printer.
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).contains("trays of PDF"), reports.get(0));
    }

    /** As PrinterConfigAction, once the printers are listed. */
    private static PrinterConfigDialog open() throws Exception {
        PrinterConfigDialog[] result = new PrinterConfigDialog[1];
        onEdt(() -> {
            PrinterSelection ps = (PrinterSelection) Services.get(IConfigService.class).getPrinterSelection().getCopy(null);
            PrinterCorrection pc = (PrinterCorrection) Services.get(IConfigService.class).getPrinterCorrection().getCopy(null);
            result[0] = new PrinterConfigDialog(ps, pc);
        });
        boolean[] listed = new boolean[1];
        // Polls for up to 200 × 100 ms = 20 s on the event thread until the first combo box holds
        // more than one entry, then fails with a hint about the queue.
        for (int i = 0; i < 200 && !listed[0]; i++) {
            Thread.sleep(100);
            onEdt(() -> listed[0] = find(result[0], JComboBox.class).get(0).getItemCount() > 1);
        }
        assertTrue(listed[0], "no printer found: is cupsd running with the queue PDF?");
        return result[0];
    }

    /** The dx and dy fields of the correction tab, Spedi first. */
    private static List<JTextField> correctionFields(PrinterConfigDialog dialog) {
        // Panels come in component-tree order, and only editable fields are kept, so read-only
        // fields do not shift the indexes that callers use.
        List<JTextField> result = new ArrayList<>();
        for (PrinterCorrectionPanel panel : find(dialog, PrinterCorrectionPanel.class)) {
            for (JTextField field : find(panel, JTextField.class)) {
                if (field.isEditable()) {
                    result.add(field);
                }
            }
        }
        return result;
    }

    /**
     * Matches the exact button text and fails the test if no button has it.
     */
    private static JButton button(Container container, String text) {
        for (JButton button : find(container, JButton.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Walks the tree depth-first in component order, and also searches inside components that
     * already matched. Callers rely on this order when they take get(0).
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                result.add(type.cast(child));
            }
            if (child instanceof Container) {
                result.addAll(find((Container) child, type));
            }
        }
        return result;
    }
}
