/*
 * Builds the forms tab for the current sending of IAppService in a plain JFrame and walks every
 * row of its forms table. Selecting a row must show at least one page, each page must paint into
 * an off-screen image, and the first text field of a form's first page must register an edit on
 * the sending. All Swing work runs inside one invokeAndWait, so each selection takes effect before
 * the pages are searched. The frame is kept in a static field so the class can dispose it at the
 * end.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.pm.sending.forms.FormsPm;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The forms tab of a sending (2.13): the table of forms, and each form's pages with the fields
 * that exist only on the form.
 */
class FormsPanelTest {

    private static JFrame frame;

    @BeforeAll
    static void freshHome() {
        TestHome.reset();
    }

    @AfterAll
    static void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    void everyFormShowsItsPagesAndItsFieldsTakeEdits() throws Exception {
        List<String> edited = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            Sending sending = Services.get(IAppService.class).getCurrentSending();
            FormsPm pm = new FormsPm(sending);
            FormsPanel panel = new FormsPanel(pm);
            frame = new JFrame();
            frame.setContentPane(panel);
            frame.setSize(1200, 900);
            frame.setVisible(true);
            JTable table = find(panel, JTable.class).get(0);
            // Spedi, EUR.1, invoice, delivery note, UZ, BG, CMR, goods list, emergency
            assertEquals(9, table.getRowCount());
            for (int row = 0; row < table.getRowCount(); row++) {
                // After each single-row selection the pages are searched again, so they belong to
                // the form just selected.
                table.getSelectionModel().setSelectionInterval(row, row);
                List<PageContentPanel> pages = find(panel, PageContentPanel.class);
                assertFalse(pages.isEmpty(), "no page for " + table.getValueAt(row, 0));
                for (PageContentPanel page : pages) {
                    // what the screen shows: page image, description and data
                    BufferedImage image = new BufferedImage(900, 1280, BufferedImage.TYPE_INT_RGB);
                    // Painting into a BufferedImage runs the page's drawing code without a screen;
                    // an exception while painting fails the test.
                    page.paint(image.getGraphics());
                }
                List<StringField> fields = find(pages.get(0), StringField.class);
                // Forms without fields of their own skip the edit check and are not counted in
                // edited.
                if (fields.isEmpty()) {
                    continue;
                }
                // Pending changes are cleared first, so hasPendingChanges reflects only this edit.
                sending.clearPendingChanges();
                fields.get(0).setText("Feld " + row);
                // setText alone only changes the field; commit hands the text on to the sending.
                fields.get(0).commit();
                assertTrue(sending.hasPendingChanges(), "edit not taken on " + table.getValueAt(row, 0));
                edited.add(String.valueOf(table.getValueAt(row, 0)));
            }
        });
        // every form except the goods list and the emergency form has fields of its own
        assertEquals(7, edited.size(), edited.toString());
    }

    /**
     * Unlike a first-match search, this collects every match depth-first, including those inside a
     * matching container; it returns an empty list when there is none.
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
