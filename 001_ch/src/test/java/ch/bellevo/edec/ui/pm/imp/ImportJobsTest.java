/*
 * Runs in @Order sequence over one import folder and one ExportModule started once, so each test
 * inherits the files, ".imported" markers and current sending the earlier tests left. Setup writes
 * four files in CP1252. Each test selects the import tab and picks rows by file name through the
 * sorted view. It fires actions from the action service with no event and waits for the backend.
 * It then checks the current sending, the marker files and the selected tabs. An error the program
 * would have shown lands in reports and fails the next test's @BeforeEach check.
 */
package ch.bellevo.edec.ui.pm.imp;

import static ch.bellevo.edec.ui.pm.ExportModule.current;
import static ch.bellevo.edec.ui.pm.ExportModule.mainTabs;
import static ch.bellevo.edec.ui.pm.ExportModule.onEdt;
import static ch.bellevo.edec.ui.pm.ExportModule.reports;
import static ch.bellevo.edec.ui.pm.ExportModule.sendingTabs;
import static ch.bellevo.edec.ui.pm.ExportModule.waitForBackend;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.config.conf.options.OptionInfo;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.action.DeleteImportsAction;
import ch.bellevo.edec.ui.action.ImportAction;
import ch.bellevo.edec.ui.action.NewAction;
import ch.bellevo.edec.ui.action.SaveAction;
import ch.bellevo.edec.ui.gui.imp.ButtonEditor;
import ch.bellevo.edec.ui.gui.imp.ButtonPanel;
import ch.bellevo.edec.ui.gui.imp.ButtonRenderer;
import ch.bellevo.edec.ui.gui.imp.ImportTable;
import ch.bellevo.edec.ui.pm.ExportModule;
import ch.bellevo.edec.ui.pm.imp.table.ImportTableModel;

import java.awt.HeadlessException;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The import tab of the export module (JOBS 6.1–6.5) over files a user has put into the import
 * folder: a sending XML, a text-format .edec file with a line the reader does not know, a broken
 * XML and a file of another kind. One test per job, then the rules the import rests on.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ImportJobsTest {

    /**
     * Index of the import tab among the main tabs; tests 5 and 8 select index 2 first so that
     * selecting this index again is a real change of tab.
     */
    private static final int IMPORT_TAB = 1;
    /**
     * View column holding the Boolean "imported" mark; setting it creates or deletes the marker
     * file beside the import file.
     */
    private static final int MARKER_COL = 9;
    /**
     * View column holding the row's SendingInfo, drawn by ButtonRenderer and edited by
     * ButtonEditor.
     */
    private static final int INFO_COL = 10;

    private static File importDir;

    @BeforeAll
    static void givenFilesInTheImportFolder() throws Exception {
        // Resets the test home, deploys the demo data and builds the export panel headless; the
        // returned folder also holds the master goods items and currencies the import matches
        // against.
        File home = ExportModule.start();
        // mkdirs' result is ignored: the folder may be new in a fresh home, and write fails on its
        // own if it cannot be created.
        importDir = new File(home, "import");
        importDir.mkdirs();
        // Text-format file: one sending line, two goodsItem lines and a footer line the reader
        // does not know; the first item has id 1001, and the second has an empty id and no
        // currency.
        write("order1.edec",
                "sending|ORD-1|Bestellung 1|DE|EXW|A1|Kunde GmbH|||Hauptstr. 5|10115|Berlin|DE",
                "goodsItem|1001|Laptop||84713000||2.5|2.0|1200.00|CHF|1|1|CT",
                "goodsItem||Maus||84716070||0.2|0.1|20.00|||2|CT",
                "footer|x");
        // XML file whose consignee B2 and carrier feed the list columns; its one goods item has
        // neither an id nor a currency, which tests 7 and 8 rely on.
        write("order2.xml",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
                "<Sending schemaVersion=\"1\"><goodsDeclaration>",
                "<traderReference>Bestellung 2</traderReference>",
                "<consignee><id>B2</id><name>Client SA</name><city>Paris</city><country>FR</country></consignee>",
                "<carrier><name>Trans AG</name></carrier>",
                "</goodsDeclaration><itemList><goodsItems><GoodsItem><goodsData>",
                "<descriptionShort>Keyboard</descriptionShort><commodityCode>84716000</commodityCode>",
                "<netMass>1.000</netMass><statisticalValue>90.00</statisticalValue>",
                "</goodsData></GoodsItem></goodsItems></itemList></Sending>");
        // Cut off after the opening tags, so reading it fails; it is still listed, with an error
        // SendingInfo.
        write("broken.xml", "<Sending><goodsDeclaration>");
        // Neither .xml nor .edec, so the import tab lists three rows, not four.
        write("readme.txt", "not an import");
    }

    private static void write(String name, String... lines) throws Exception {
        // Files.write replaces an existing file, so tests 5 and 8 can rewrite files after earlier
        // tests deleted or imported them.
        Files.write(new File(importDir, name).toPath(), Arrays.asList(lines), Charset.forName("CP1252"));
    }

    @BeforeEach
    void noErrorSoFar() {
        // RecordingLog appends every error the program reports; a non-empty list here means the
        // previous test produced an error dialog.
        assertEquals(Collections.emptyList(), reports);
    }

    private static ImportModel model() {
        // The gui service is the Ui that ExportModule.start registered, so this returns the same
        // ImportModel the export panel shows.
        return Services.get(IGuiService.class).getImportModel();
    }

    private static ImportTableModel table() {
        return model().getImportTableModel();
    }

    /** The view row of the file in the sorted table. */
    private static int row(String fileName) {
        // The view is sorted, so rows are looked up through the ImportTable by the file name in
        // column 0, not by model index.
        ImportTable table = model().getTable();
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.getValueAt(i, 0).equals(fileName)) {
                return i;
            }
        }
        // Fails loudly when the file is not listed, for example after the delete in test 4 removed
        // it.
        throw new IllegalStateException(fileName);
    }

    private static void select(String... fileNames) throws Exception {
        // Selection is replaced, not extended: the old selection is cleared first, then each named
        // file's view row is added, all on the event thread.
        onEdt(() -> {
            model().getTable().clearSelection();
            for (String name : fileNames) {
                model().getTable().addRowSelectionInterval(row(name), row(name));
            }
        });
    }

    private static boolean marked(String fileName) {
        // A file counts as imported when a sibling named after it plus ".imported" exists, e.g.
        // order2.xml.imported.
        return new File(importDir, fileName + ".imported").exists();
    }

    @Test
    @Order(1)
    void theImportTabListsTheXmlAndEdecFiles() throws Exception {
        // Selecting the tab makes the program read the folder, which runs as backend work, hence
        // the wait before the table is checked.
        onEdt(() -> mainTabs().setSelectedIndex(IMPORT_TAB));
        waitForBackend();

        // Model row count: order1.edec, order2.xml and broken.xml; readme.txt is left out.
        assertEquals(3, table().getRowCount());
        ImportTable view = model().getTable();
        int edec = row("order1.edec");
        // Column 1 holds a value object, so it is compared by toString; column 8 counts the two
        // goodsItem lines, and the footer line adds none.
        assertEquals("A1", view.getValueAt(edec, 1).toString());
        assertEquals("Kunde GmbH", view.getValueAt(edec, 2));
        assertEquals(2, view.getValueAt(edec, 8));
        int xml = row("order2.xml");
        assertEquals("Client SA", view.getValueAt(xml, 2));
        assertEquals("Trans AG", view.getValueAt(xml, 7));
        assertTrue(((SendingInfo) view.getValueAt(row("broken.xml"), INFO_COL)).hasError());
        // No marker file exists yet, so the mark column starts unchecked.
        assertEquals(Boolean.FALSE, view.getValueAt(xml, MARKER_COL));
    }

    @Test
    @Order(2)
    void theSelectedFilesAreImportedIntoTheOpenSending() throws Exception {
        // broken.xml stays unselected, so only the two readable files take part in the import.
        select("order1.edec", "order2.xml");

        // The action is invoked directly with a null event, as a menu click would invoke it.
        onEdt(() -> Services.get(IActionService.class).getAction(ImportAction.class).actionPerformed(null));
        waitForBackend();

        Sending sending = current();
        // The files are merged into the open sending, which stays unsaved and so has no sending
        // id.
        assertFalse(sending.hasSendingId());
        // Two items from order1.edec plus one from order2.xml.
        assertEquals(3, sending.getItemList().size());
        // the references of both files are kept
        assertEquals(2, sending.getGoodsDeclaration().getTraderReference().getValue().split(", ").length);
        // goods items are matched to the master data by id (the default import key)
        GoodsItem laptop = item(sending, "84713000");
        // Item 1001 takes its description from the master data instead of the file's "Laptop"; the
        // mouse has no id, so it keeps the file's own description.
        assertEquals("Tragbarer Computer", laptop.getGoodsData().getDescriptionShort().getValue());
        assertEquals("Maus", item(sending, "84716070").getGoodsData().getDescriptionShort().getValue());
        // Importing writes the marker files; the unselected broken.xml gets none.
        assertTrue(marked("order1.edec"));
        assertTrue(marked("order2.xml"));
        assertFalse(marked("broken.xml"));
        // After the import the program switches to main tab 3 and to the sending's second tab.
        assertEquals(3, mainTabs().getSelectedIndex());
        assertEquals(1, sendingTabs().getSelectedIndex());
    }

    private static GoodsItem item(Sending sending, String commodityCode) {
        // Returns the first goods item with that commodity code and throws when none matches.
        for (GoodsItem item : sending.getItemList().getGoodsItems()) {
            if (item.getGoodsData().getCommodityCode().getValue().equals(commodityCode)) {
                return item;
            }
        }
        throw new IllegalStateException(commodityCode);
    }

    @Test
    @Order(3)
    void aFileIsMarkedAndUnmarkedAsImported() throws Exception {
        // Returns to the import tab so that the mark column reflects the marker files the import
        // wrote.
        onEdt(() -> mainTabs().setSelectedIndex(IMPORT_TAB));
        waitForBackend();
        ImportTable view = model().getTable();

        // Unchecking the mark deletes the marker file at once, on the event thread, so no backend
        // wait is needed before checking the disk.
        onEdt(() -> view.setValueAt(Boolean.FALSE, row("order2.xml"), MARKER_COL));
        assertFalse(marked("order2.xml"));
        assertEquals(Boolean.FALSE, view.getValueAt(row("order2.xml"), MARKER_COL));

        // The mark is independent of any import: even the unreadable file gets a marker file when
        // checked.
        onEdt(() -> view.setValueAt(Boolean.TRUE, row("broken.xml"), MARKER_COL));
        assertTrue(marked("broken.xml"));
        assertEquals(Boolean.TRUE, view.getValueAt(row("broken.xml"), MARKER_COL));
    }

    @Test
    @Order(4)
    void deleteRemovesEveryMarkedFileAtOnce() throws Exception {
        // Deletes every file whose mark is checked, here order1.edec and broken.xml, together with
        // their marker files; order2.xml was unmarked in test 3 and survives.
        onEdt(() -> Services.get(IActionService.class).getAction(DeleteImportsAction.class).actionPerformed(null));
        waitForBackend();

        List<String> left = Arrays.asList(importDir.list());
        Collections.sort(left);
        assertEquals(Arrays.asList("order2.xml", "readme.txt"), left);
        // Only order2.xml is still listed; readme.txt never was.
        assertEquals(1, table().getRowCount());
    }

    @Test
    @Order(5)
    void theProblemButtonShowsTheReadError() throws Exception {
        // Recreates the file that test 4 deleted.
        write("broken.xml", "<Sending><goodsDeclaration>");
        // Leaving for tab 2 and coming back makes the import tab a fresh selection, so the folder
        // is read again.
        onEdt(() -> mainTabs().setSelectedIndex(2));
        onEdt(() -> mainTabs().setSelectedIndex(IMPORT_TAB));
        waitForBackend();
        ImportTable view = model().getTable();
        int broken = row("broken.xml");
        int fine = row("order2.xml");

        // The rendered cell's button is visible only on a row whose file could not be read.
        ButtonRenderer renderer = (ButtonRenderer) view.getCellRenderer(broken, INFO_COL);
        ButtonPanel cell = (ButtonPanel) view.prepareRenderer(renderer, broken, INFO_COL);
        assertTrue(cell.getButton().isVisible());
        cell = (ButtonPanel) view.prepareRenderer(renderer, fine, INFO_COL);
        assertFalse(cell.getButton().isVisible());

        // a click edits the cell: the editor's button ends the edit and shows the error dialog
        AtomicReference<Throwable> shown = new AtomicReference<>();
        // The click runs inside the Runnable and its exception is caught there, because
        // invokeAndWait would otherwise wrap it and fail the test.
        onEdt(() -> {
            assertTrue(view.editCellAt(broken, INFO_COL));
            assertTrue(view.getCellEditor() instanceof ButtonEditor);
            ButtonPanel editor = (ButtonPanel) view.getEditorComponent();
            assertTrue(editor.getButton().isVisible());
            try {
                editor.getButton().doClick();
            } catch (Throwable t) {
                shown.set(t);
            }
        });
        // Showing the error dialog is what throws in the headless JVM, so the exception proves the
        // dialog was requested.
        assertTrue(shown.get() instanceof HeadlessException);
        // The editor ends the edit before the dialog is opened, so the table is no longer editing
        // even though the dialog failed.
        assertFalse(view.isEditing());
    }

    @Test
    @Order(6)
    void importIsRefusedWhenTheSendingHasAnAl() throws Exception {
        // Saves the merged sending, then New opens an empty one whose state is set AL-complete
        // directly.
        onEdt(() -> Services.get(IActionService.class).getAction(SaveAction.class).actionPerformed(null));
        waitForBackend();
        onEdt(() -> Services.get(IActionService.class).getAction(NewAction.class).actionPerformed(null));
        onEdt(() -> Services.get(IAppService.class).getCurrentSending().getState().setAlComplete());
        onEdt(() -> mainTabs().setSelectedIndex(IMPORT_TAB));
        waitForBackend();
        select("order2.xml");

        AtomicReference<Throwable> warned = new AtomicReference<>();
        // The refusal warning is caught inside the event-thread task, as in test 5.
        onEdt(() -> {
            try {
                Services.get(IActionService.class).getAction(ImportAction.class).actionPerformed(null);
            } catch (Throwable t) {
                warned.set(t);
            }
        });
        waitForBackend();

        // the warning (1567) cannot open headless; nothing is merged or marked
        assertTrue(warned.get() instanceof HeadlessException);
        // A refused import leaves the sending empty: no items, no consignee name, no marker file,
        // and no switch away from the import tab.
        assertTrue(current().getItemList().isEmpty());
        assertFalse(current().getGoodsDeclaration().getConsignee().getName().isInitialized());
        assertFalse(marked("order2.xml"));
        assertEquals(IMPORT_TAB, mainTabs().getSelectedIndex());
    }

    @Test
    @Order(7)
    void withImportKeyTwoGoodsItemsAreMatchedByCommodityCode() throws Exception {
        // Configuration › Options: import key 2
        IConfigService config = Services.get(IConfigService.class);
        // Edits a copy of the options, then saves it on the event thread, as the options dialog
        // would.
        OptionInfo options = (OptionInfo) config.getOptionInfo().getCopy(null);
        options.getImportInfo().getImportKey().setValue("2");
        onEdt(() -> config.saveOptionInfo(options));
        // File › New, answering No to saving the refused sending
        onEdt(() -> Services.get(IAppService.class).newSending());
        onEdt(() -> mainTabs().setSelectedIndex(IMPORT_TAB));
        waitForBackend();
        select("order2.xml");

        onEdt(() -> Services.get(IActionService.class).getAction(ImportAction.class).actionPerformed(null));
        waitForBackend();

        // order2.xml's item has no id; its commodity code is the one of master item 1002
        GoodsItem keyboard = current().getItemList().getGoodsItems().get(0);
        // Matching by commodity code 84716000 gives the item master id 1002 and its description.
        assertEquals("1002", keyboard.getId().getValue());
        assertEquals("Tastatur", keyboard.getGoodsData().getDescriptionShort().getValue());
        // the currency missing in the file is repaired from the sending's default
        assertEquals("CHF", keyboard.getGoodsData().getCurrency().getValue());
        // A missing currency becomes the sending's default CHF at rate 1.0, compared with a 0.0001
        // tolerance.
        assertEquals(1.0, keyboard.getGoodsData().getCurrencyRate().getValue().doubleValue(), 0.0001);
    }

    @Test
    @Order(8)
    void anImportedGoodsItemKeepsItsOwnCurrencyAndGetsItsRate() throws Exception {
        // Like order2.xml but with its own currency EUR, and written after the folder was last
        // read.
        write("order3.xml",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
                "<Sending schemaVersion=\"1\"><goodsDeclaration>",
                "<traderReference>Bestellung 3</traderReference>",
                "</goodsDeclaration><itemList><goodsItems><GoodsItem><goodsData>",
                "<descriptionShort>Monitor</descriptionShort><commodityCode>85285200</commodityCode>",
                "<netMass>4.000</netMass><statisticalValue>1200.00</statisticalValue><currency>EUR</currency>",
                "</goodsData></GoodsItem></goodsItems></itemList></Sending>");
        // the currencies (CHF, EUR 0.93, USD) as the master-data dialog loads them
        onEdt(() -> Services.get(IDataService.class).loadData(DataType.Currency, false));
        // A new empty sending, then leaving and reselecting the import tab so that the new file
        // order3.xml is listed.
        onEdt(() -> Services.get(IAppService.class).newSending());
        onEdt(() -> mainTabs().setSelectedIndex(2));
        onEdt(() -> mainTabs().setSelectedIndex(IMPORT_TAB));
        waitForBackend();
        select("order3.xml");

        onEdt(() -> Services.get(IActionService.class).getAction(ImportAction.class).actionPerformed(null));
        waitForBackend();

        GoodsItem monitor = current().getItemList().getGoodsItems().get(0);
        assertEquals("EUR", monitor.getGoodsData().getCurrency().getValue());
        // The item keeps EUR and takes rate 0.93 from the currencies loaded above, not the
        // sending's default rate.
        assertEquals(0.93, monitor.getGoodsData().getCurrencyRate().getValue().doubleValue(), 0.0001);
    }
}
