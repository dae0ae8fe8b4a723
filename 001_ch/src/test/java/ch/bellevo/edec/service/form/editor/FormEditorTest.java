/*
 * Checks the form editor end to end on a copy of the Spedi page description kept in a JUnit
 * temporary folder. copyDescription writes the copy once, and SpediCopy points the page at it
 * through the static desc field, so copyDescription must run before any SpediCopy is built. On the
 * Swing thread the test builds the editor window, checks that every element is showing and that
 * their count matches the description, moves one node and saves through the File menu. It then
 * reads the packaged description and the saved copy with XMLReader and compares the first node's x
 * and path.
 */
package ch.bellevo.edec.service.form.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.service.form.desc.FormPageDesc;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.editor.gui.EditorPanel;
import ch.bellevo.edec.service.form.editor.gui.controls.IElement;
import ch.bellevo.edec.service.form.editor.gui.node.NodeControl;
import ch.bellevo.edec.service.form.editor.model.EditorModel;
import ch.bellevo.edec.service.form.forms.spedi.SpediFront;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The form editor (FormEditor.main) on a copy of the Spedi page description: it opens the
 * description, shows the page and saves a moved field into the file it was read from.
 */
class FormEditorTest {

    @TempDir
    static Path dir;

    private static URL desc;

    @BeforeAll
    static void copyDescription() throws Exception {
        // Starts from a fresh test home before any service is used in this class.
        TestHome.reset();
        Path copy = dir.resolve("spedi.xml");
        // Copies the description bundled next to SpediFront into the temp folder, so saving in the
        // editor changes only the copy, and the packaged resource still gives the state before the
        // move.
        try (InputStream in = SpediFront.class.getResourceAsStream("spedi.xml")) {
            Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
        }
        // Kept as a file URL: getDescUrl hands it to the editor, and the test reopens it with
        // openStream to read what was saved.
        desc = copy.toUri().toURL();
    }

    /** The Spedi page, its description read from the copy. */
    static class SpediCopy extends SpediFront {
        /**
         * This is the only override, so the editor shows the real page but reads and writes the
         * copy.
         */
        @Override
        public URL getDescUrl() {
            return desc;
        }
    }

    @Test
    void opensShowsAndSavesAPageDescription() throws Exception {
        // A one-element array lets the lambda on the Swing thread hand the frame back for disposal
        // at the end.
        JFrame[] frame = new JFrame[1];
        // invokeAndWait blocks, so the file checks below run only after the save has finished; an
        // exception thrown inside comes back wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            EditorModel model = new EditorModel(new SpediCopy());
            frame[0] = new JFrame("Form Editor");
            frame[0].setContentPane(new EditorPanel(frame[0], model));
            frame[0].setSize(1200, 700);
            frame[0].setVisible(true);
            // Counts every element and keeps the first NodeControl, the one that is moved later.
            int elements = 0;
            NodeControl node = null;
            for (IElement element : model.getElements()) {
                assertTrue(element.getComponent().isShowing());
                elements++;
                if (node == null && element instanceof NodeControl) {
                    node = (NodeControl) element;
                }
            }
            FormPageDesc page = model.getDesc();
            // There is one control per label, node, line and goods item: for example, 5 labels, 40
            // nodes, 3 lines and 1 goods item must give 49 elements.
            assertEquals(page.getLabels().size() + page.getNodes().size() + page.getLines().size()
                    + page.getGoodsItems().size(), elements);
            // dragged 43 px (10 form units) to the right
            node.setX(node.getX() + 43);
            // Moving a node marks the model as changed, and the save below must clear that flag.
            assertTrue(model.hasPendingChanges());
            // File › save
            frame[0].getJMenuBar().getMenu(0).getItem(0).doClick();
            assertFalse(model.hasPendingChanges());
        });
        FormPageDesc before;
        try (InputStream in = SpediFront.class.getResourceAsStream("spedi.xml")) {
            before = new XMLReader().read(in, FormPageDesc.class);
        }
        FormPageDesc after;
        try (InputStream in = desc.openStream()) {
            after = new XMLReader().read(in, FormPageDesc.class);
        }
        // The path comparison shows that this first saved node is the one that was moved, and the
        // x comparison shows it moved 10 form units, within 0.1 to allow for rounding.
        NodeDesc moved = after.getNodes().get(0);
        assertEquals(before.getNodes().get(0).getX().getValue().doubleValue() + 10,
                moved.getX().getValue().doubleValue(), 0.1);
        assertEquals(before.getNodes().get(0).getNodePath().getValue(), moved.getNodePath().getValue());
        SwingUtilities.invokeAndWait(() -> frame[0].dispose());
    }
}
