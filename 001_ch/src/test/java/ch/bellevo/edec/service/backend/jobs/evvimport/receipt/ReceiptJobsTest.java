/*
 * Runs the receipt tab's jobs and actions in a fixed order on one indexed data folder, each test
 * starting from what the earlier ones left. The star and order number set in test 2 are checked
 * again after the archive round trip in test 3 and in the CSV of test 5. GUI actions are started
 * through onEdt and followed by waitForBackend before the table models are read. Rows are looked
 * up by customs reference number on each use, since archiving moves entries between the tables.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.assertViewerReached;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.documentNumbers;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.onEdt;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.pm;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.reports;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.waitForBackend;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.config.conf.extract.ImportExtractInfo;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.ui.dialog.export.evvimport.pm.ImpColDescFactory;
import ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions.MoveReceiptToArchiveAction;
import ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions.MoveReceiptToReceiptListAction;
import ch.bellevo.edec.ui.pm.evvimport.receipt.ReceiptIndexTablePmBase;
import ch.bellevo.edec.ui.pm.sendinglist.YearItem;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.DocumentUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The receipts tab of the import module on the test data folder: the import sendings
 * 26CHWI000010457812 and 26CHWI000010458230 (VVZ and VVM, bordereau 24100078 of 2026-11-02) and
 * 26CHWI000010502207 (VVM only, bordereau 24100112 of 2026-12-07). One test per job.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ReceiptJobsTest {

    private static final String WINE = "26CHWI000010457812";
    private static final String GINGERBREAD = "26CHWI000010458230";
    private static final String OLIVE_OIL = "26CHWI000010502207";

    /**
     * Data folder returned by start; the viewer's PDF, the export and the CSV are looked for under
     * it.
     */
    private static File home;

    @BeforeAll
    static void givenTheIndexedDataFolder() throws Exception {
        home = ImportModule.start();
        // Builds the indexes from the data folder, so the receipt list holds the three sendings
        // before the first test counts rows.
        ImportModule.rebuildIndexes();
    }

    @BeforeEach
    void noErrorSoFar() {
        // Runs before each test, so a report left by an earlier test fails the next one before it
        // acts.
        assertEquals(Collections.emptyList(), reports);
    }

    @Test
    @Order(1)
    void listShowsTheReceiptDataAndAReceiptAsPdf() throws Exception {
        assertEquals(3, pm().getReceiptIndexPm().getRowCount());
        // reference, office, declarant, importer, VAT, duty, preference, consignor, its country, bordereau
        assertEquals(Arrays.asList(WINE, "Basel Weil am Rhein Autobahn", "Rheinspedition AG", "Vinothek am Rhein AG",
                "493.80", "226.00", "0", "Weingut Bürkle GmbH", "DE", "24100078"), columns(WINE, 6, 7, 8, 9, 13, 14, 20, 15, 17, 18));
        // no VVZ: no duty
        assertEquals(Arrays.asList("30.55", "", "1", "24100112"), columns(OLIVE_OIL, 13, 14, 20, 18));

        // a click on the row's VVM icon
        onEdt(() -> DocumentUtil.showReceipt(entry(WINE), ReceiptDocumentType.vvm));
        waitForBackend();
        // The PDF the viewer got is tmp/vvm0.pdf; its document numbers show it holds the WINE
        // receipt and no other.
        assertViewerReached();
        assertEquals(Arrays.asList(WINE), documentNumbers(new File(home, "tmp/vvm0.pdf")));
    }

    @Test
    @Order(2)
    void starAndOrderNumber() throws Exception {
        // what a click on the star column queues
        ImportModule.run(new UpdateStarJob(entry(WINE)));
        // The star changes only on the entry passed to the job.
        assertTrue(entry(WINE).getStar().getValue());
        assertFalse(entry(GINGERBREAD).getStar().getValue());

        ReceiptIndexTablePmBase receipts = pm().getReceiptIndexPm();
        // Column id 19 is mapped to its current index in the table, where the order number is
        // edited.
        int column = receipts.translateIdToColIndex(19);
        assertTrue(receipts.isCellEditable(rowOf(GINGERBREAD), column));
        // The edit runs on the event thread as a user's would, and the backend is waited for
        // before the entry is read.
        onEdt(() -> receipts.setValueAt("PO-4471", rowOf(GINGERBREAD), column));
        waitForBackend();
        assertEquals("PO-4471", entry(GINGERBREAD).getOrderNumber().getValue());
        // Editing another row's order number leaves WINE's star as the previous job set it.
        assertTrue(entry(WINE).getStar().getValue());
    }

    @Test
    @Order(3)
    void archiveAndBackToTheList() throws Exception {
        List<ReceiptEntry> selection = Arrays.asList(entry(GINGERBREAD), entry(OLIVE_OIL));
        onEdt(() -> new MoveReceiptToArchiveAction(selection).actionPerformed(null));
        waitForBackend();
        // Selects 2026 in the archive table's period box so that year's archive is shown; the wait
        // after it comes before the archive rows are read.
        onEdt(() -> {
            DefaultComboBoxModel<YearItem> years = pm().getReceiptArchivePm().getSelectedPeriod();
            for (int i = 0; i < years.getSize(); i++) {
                if (years.getElementAt(i).getYear() == 2026) {
                    years.setSelectedItem(years.getElementAt(i));
                }
            }
        });
        waitForBackend();
        assertEquals(Arrays.asList(WINE), references(pm().getReceiptIndexPm()));
        assertEquals(Arrays.asList(GINGERBREAD, OLIVE_OIL), references(pm().getReceiptArchivePm()));

        ReceiptIndexTablePmBase archive = pm().getReceiptArchivePm();
        // The entry is taken from the archive table, since it is no longer in the receipt list.
        List<ReceiptEntry> archived = Arrays.asList(archive.getIndexEntry(rowOf(archive, GINGERBREAD)));
        onEdt(() -> new MoveReceiptToReceiptListAction(archived).actionPerformed(null));
        waitForBackend();
        assertEquals(Arrays.asList(WINE, GINGERBREAD), references(pm().getReceiptIndexPm()));
        assertEquals(Arrays.asList(OLIVE_OIL), references(pm().getReceiptArchivePm()));
        // with its order number
        assertEquals("PO-4471", entry(GINGERBREAD).getOrderNumber().getValue());
    }

    @Test
    @Order(4)
    void exportWritesEachReceiptItsSignatureCheckAndPdf() throws Exception {
        // Export target under the data folder; the job gives each exported receipt a folder named
        // by its reference.
        File target = new File(home, "export");
        // what the popup's export queues once the folder is chosen
        ImportModule.run(new ExportImportSendingJob(Arrays.asList(entry(WINE)), target));
        File folder = new File(target, WINE);
        // For each of VVM and VVZ: its XML, its PDF and a text file of its signature check. The
        // names are sorted because File.list gives no fixed order.
        assertEquals(Arrays.asList("vvm Signature Check.txt", "vvm.pdf", "vvm.xml", "vvz Signature Check.txt", "vvz.pdf",
                "vvz.xml"), sorted(folder.list()));
        assertTrue(read(new File(folder, "vvz.xml")).contains("<documentNumber>" + WINE + "</documentNumber>"));
        assertTrue(read(new File(folder, "vvz Signature Check.txt")).contains("input eVV file: vvz " + WINE));
        assertEquals(Arrays.asList(WINE), documentNumbers(new File(folder, "vvm.pdf")));
    }

    @Test
    @Order(5)
    void receiptDataOfAPeriodToCsv() throws Exception {
        File csv = new File(home, "evvImport.csv");
        ImportExtractInfo columns = Services.get(IConfigService.class).getImportExtractInfo();
        // the job the extract dialog queues with its preset columns, for November 2026
        ImportModule.run(new ExtractEvvImportJob(ImpColDescFactory.getHeaderList(columns.getColInfos()),
                ImpColDescFactory.getItemList(columns.getColInfos()), DateUtil.getDate("2026-11-01"),
                DateUtil.getDate("2026-11-30"), ";", true, csv));
        // Read as ISO-8859-1, the charset in which the umlauts of the expected item text match.
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.ISO_8859_1);
        // the header and one line per goods item; the December sending is out of the period
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("6200;6202;6203;"), lines.get(0));
        assertTrue(lines.get(1).startsWith("2026-10-30;" + WINE + ";1;RS-26-4471;Auftrag 88120;24100078;1;DE;10537;"), lines.get(1));
        assertTrue(lines.get(1).endsWith(";1;Rotwein Spätburgunder, in Flaschen 0,75 l;22042150;452.0;405.0;5870;0;DE;"
                + "5870.00;226.00;6096.00;8.1;493.80;226.00"), lines.get(1));
        // GINGERBREAD's line carries the order number set in test 2.
        assertTrue(lines.get(2).contains(";" + GINGERBREAD + ";") && lines.get(2).contains(";PO-4471;"), lines.get(2));
    }

    private static ReceiptEntry entry(String reference) {
        // Looks the row up again on each call, so it returns the entry wherever the row sits now.
        return pm().getReceiptIndexPm().getIndexEntry(rowOf(reference));
    }

    private static int rowOf(String reference) {
        return rowOf(pm().getReceiptIndexPm(), reference);
    }

    /**
     * Scans rows by customs reference number; a missing reference fails with an AssertionError
     * naming it.
     */
    private static int rowOf(ReceiptIndexTablePmBase receipts, String reference) {
        for (int row = 0; row < receipts.getRowCount(); row++) {
            if (receipts.getIndexEntry(row).getCustomsReferenceNumberStr().equals(reference)) {
                return row;
            }
        }
        throw new AssertionError("no receipt " + reference);
    }

    /**
     * The row's cells as the table shows them, by column id of the receipt list options.
     */
    private static List<String> columns(String reference, int... ids) {
        ReceiptIndexTablePmBase receipts = pm().getReceiptIndexPm();
        String[] result = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is mapped to the table's current column index, and the cell's value is read
            // through IPrimitive as its string.
            result[i] = ((IPrimitive) receipts.getValueAt(rowOf(reference), receipts.translateIdToColIndex(ids[i]))).getStringValue();
        }
        return Arrays.asList(result);
    }

    /**
     * Sorted, so the comparison does not depend on the table's row order.
     */
    private static List<String> references(ReceiptIndexTablePmBase pm) {
        String[] result = new String[pm.getRowCount()];
        for (int row = 0; row < result.length; row++) {
            result[row] = pm.getIndexEntry(row).getCustomsReferenceNumberStr();
        }
        return sorted(result);
    }

    /**
     * Sorts the given array in place and returns a list backed by it.
     */
    private static List<String> sorted(String[] names) {
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    private static String read(File file) throws Exception {
        // Whole file decoded as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
