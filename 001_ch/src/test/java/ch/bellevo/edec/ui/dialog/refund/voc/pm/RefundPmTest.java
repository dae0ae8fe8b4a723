package ch.bellevo.edec.ui.dialog.refund.voc.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.toedter.calendar.JDateChooser;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Tools › VOC refund statement (export module), through the dialog's presentation model: the
 * listing of the local sendings' eVV items that carry VOC, and the statement PDF handed to the
 * desktop. The data folder holds two sendings of 17.12.2026 with the eVVs the customs stand-in
 * returned for them (src/test/resources/evvexport); the second has a VOC refund (refund type 1,
 * 0.5 kg) on its first item. The dialog saying that no PDF viewer could be started is answered.
 */
class RefundPmTest {

    private static final List<String> dialogs = new CopyOnWriteArrayList<>();

    private RefundPm pm;

    @BeforeAll
    static void dataFolder() throws Exception {
        File home = TestHome.reset();
        Path data = Paths.get(RefundPmTest.class.getResource("/evvexport").toURI());
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = home.toPath().resolve(data.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        System.setProperty("java.io.tmpdir", Files.createDirectories(home.toPath().resolve("tmp")).toString());
        Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
            if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog) {
                JDialog dialog = (JDialog) event.getSource();
                dialogs.add(String.valueOf(find(dialog).getMessage()));
                SwingUtilities.invokeLater(dialog::dispose);
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
        SwingUtilities.invokeAndWait(() -> Services.get(IGuiService.class).createMainFrame().setVisible(true));
    }

    private static JOptionPane find(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof JOptionPane) {
                return (JOptionPane) child;
            }
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }

    /** The dialog with December 2026 listed, as the user chooses it and presses "list". */
    @BeforeEach
    void listDecember() throws Exception {
        dialogs.clear();
        SwingUtilities.invokeAndWait(() -> {
            pm = new RefundPm();
            ((JDateChooser) pm.getFrom()).setDate(new GregorianCalendar(2026, 11, 1).getTime());
            ((JDateChooser) pm.getTo()).setDate(new GregorianCalendar(2026, 11, 31).getTime());
            ((JButton) pm.getListSendings()).doClick();
        });
        for (int i = 0; i < 100 && !pm.getExportButton().isEnabled(); i++) {
            Thread.sleep(100);
        }
        assertTrue(pm.getExportButton().isEnabled());
    }

    /** Presses "export" and returns the text of the statement handed to the desktop. */
    private String export() throws Exception {
        SwingUtilities.invokeAndWait(() -> pm.getExportButton().doClick());
        File statement = new File(System.getProperty("java.io.tmpdir"), "VOC0.pdf");
        for (String dialog : dialogs) {
            // no PDF viewer here: the desktop could not open the statement
            assertTrue(dialog.contains(statement.toURI().getPath()), dialog);
        }
        PdfReader reader = new PdfReader(Files.readAllBytes(statement.toPath()));
        StringBuilder result = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            result.append(new PdfTextExtractor(reader).getTextFromPage(page));
        }
        return result.toString();
    }

    /** 5.6: only the item with VOC is listed, and the statement shows it with the totals. */
    @Test
    void statementOfTheVocItems() throws Exception {
        RefundListPm list = (RefundListPm) pm.getListPm();
        assertEquals(1, list.getRowCount());
        RefundItemHandle item = list.getList().get(0);
        assertEquals("26CHEX000000000002.1", item.getCustomsDeclarationNumber());
        assertEquals(0.5, item.getVoc());
        assertEquals(2.0, item.getNetWeight());

        String statement = export();

        assertTrue(statement.contains("26CHEX000000000002.1"), statement);
        assertTrue(statement.contains("Tragbarer Computer"), statement);
        assertTrue(statement.contains("84713000"), statement);
        assertTrue(statement.contains("01.12.2026 - 31.12.2026"), statement);
        assertEquals(2, statement.split("0\\.500", -1).length - 1, statement);
    }

    /** The totals are those of the items included in this statement, however often it is made. */
    @Test
    void totalsAreThoseOfTheIncludedItems() throws Exception {
        String first = export();
        assertEquals(first, export());

        ((RefundListPm) pm.getListPm()).getList().get(0).setIncluded(false);
        String none = export();
        assertTrue(!none.contains("0.500") && !none.contains("1.000") && none.contains("0.000"), none);
    }
}
