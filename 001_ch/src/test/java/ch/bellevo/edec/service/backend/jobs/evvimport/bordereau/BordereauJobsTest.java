/*
 * The import module is started once, and the ordered tests share what each one leaves in the
 * indexes, the archive and the data folder. Test 6, for example, archives 24100078, and test 8
 * makes that archive the bordereau list. Helpers find entries by bordereau number through the
 * list's table model and sort numbers and references, so the assertions do not depend on row
 * order. Other helpers build the bordereau popup menu without showing it and select year 2026 in
 * the archive period lists. The empty-reports check before each test forces a test that expects an
 * error report to clear it afterwards.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.assertViewerReached;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.documentNumbers;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.onEdt;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.panel;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.pm;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.reports;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.tables;
import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.waitForBackend;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.CreateImportSendingJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.action.RefreshBordereauIndexAction;
import ch.bellevo.edec.ui.action.RefreshReceiptIndexAction;
import ch.bellevo.edec.ui.dialog.autoarchive.AutoArchiveDialog;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.index.BordereauIndexPopupMenu;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.MoveBordereauAndAllReceiptsToArchiveAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.MoveBordereauToArchiveAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.MoveBordereauToBordereauListAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.ShowMultiBordereauAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.UpdateInvoiceNumberAction;
import ch.bellevo.edec.ui.pm.evvimport.bordereau.BordereauIndexTablePmBase;
import ch.bellevo.edec.ui.pm.evvimport.receipt.ReceiptIndexTablePmBase;
import ch.bellevo.edec.ui.pm.sendinglist.YearItem;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileUtil;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The bordereau tab of the import module on the test data folder (bordereau 24100078 of
 * 2026-11-02 with all four receipts, 24100112 of 2026-12-07 lacking its VVZ): one test per job,
 * in the order a user would meet them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BordereauJobsTest {

    /**
     * The home returned by start. It is used to find the temporary PDFs under tmp, the export
     * target and the receipt document files.
     */
    private static File home;

    @BeforeAll
    static void givenTheDataFolder() throws Exception {
        home = ImportModule.start();
    }

    @BeforeEach
    void noErrorSoFar() {
        // Fails a test as soon as an earlier one has left an unexpected error report behind.
        assertEquals(Collections.emptyList(), reports);
    }

    @Test
    @Order(1)
    void recreateIndexListsTheBordereauxAndReceiptsOfTheDataFolder() throws Exception {
        // Queues the bordereau index job, then the receipt index job, and waits for both to
        // finish.
        ImportModule.rebuildIndexes();

        // The list holds the two bordereaux of the data folder, and the lookups below find them by
        // number.
        assertEquals(2, pm().getBordereauIndexPm().getRowCount());
        BordereauEntry entry = entry("24100078");
        assertEquals("2026-11-02", entry.getCreationDate().getValue());
        assertEquals(Long.valueOf(10537), entry.getAccountNumber().getValue());
        assertEquals("Rheinspedition AG", entry.getAccountName().getValue());
        assertEquals(Long.valueOf(4), entry.getTotalNumberOfDocs().getValue());
        assertEquals(840.65, entry.getTotalAmount().getValue(), 0.001);
        assertEquals(308.80, entry.getZAmount().getValue(), 0.001);
        assertEquals(531.85, entry.getMAmount().getValue(), 0.001);
        // unsigned test documents: the signature check failed
        assertEquals(Long.valueOf(3), entry.getDocState().getValue());
        assertFalse(entry.getComplete().getValue());
        // The receipt list has three rows. Test 6 shows them as two references of 24100078 and one
        // of 24100112.
        assertEquals(3, pm().getReceiptIndexPm().getRowCount());
        // the receipt index job rebuilds the window and shows the receipts
        assertTrue(panel().isTabReceiptSelected());
    }

    @Test
    @Order(2)
    void searchFiltersTheListAndDoubleClickJumpsToTheReceiptsOfTheBordereau() throws Exception {
        // Typing a number into the search model filters table 0, the bordereau list, down to the
        // one matching row.
        onEdt(() -> ((SimpleDocument) pm().getBordereauIndexPm().getSearchModel()).setText("24100112"));
        assertEquals(1, tables().get(0).getRowCount());
        onEdt(() -> pm().clearSearchForBordereau());
        assertEquals(2, tables().get(0).getRowCount());

        // The jump goes to the receipt tab and filters table 2, the receipt list, to the two
        // references of 24100078. The search is cleared afterwards so that later tests see every
        // receipt.
        onEdt(() -> pm().getBordereauIndexPm().filterReceipts(rowOf("24100078")));
        assertTrue(panel().isTabReceiptSelected());
        assertEquals(2, tables().get(2).getRowCount());
        onEdt(() -> pm().clearSearchForReceipt());
    }

    @Test
    @Order(3)
    void bordereauAndAllItsReceiptsAsPdf() throws Exception {
        BordereauEntry entry = entry("24100078");
        // the document icon of the row
        onEdt(() -> DocumentUtil.showBordereau(entry));
        // Waits for the queued work that builds the PDF and hands it to the viewer before checking
        // reports and reading the file.
        waitForBackend();
        assertViewerReached();
        // The PDF lands under home/tmp because start pointed java.io.tmpdir there. It has a single
        // page that shows the bordereau number.
        assertEquals(Arrays.asList("24100078"), documentNumbers(new File(home, "tmp/Bordereau0.pdf")));

        // The multi-bordereau action builds one PDF, written to a different file name than the
        // single view.
        onEdt(() -> new ShowMultiBordereauAction(Arrays.asList(entry)).actionPerformed(null));
        waitForBackend();
        assertViewerReached();
        // the bordereau, then its receipts in the order it lists them
        assertEquals(Arrays.asList("24100078", "26CHWI000010457812", "26CHWI000010457812", "26CHWI000010458230",
                "26CHWI000010458230"), documentNumbers(new File(home, "tmp/bordereau0.pdf")));
    }

    @Test
    @Order(4)
    void invoiceNumbersInTheCellsAndFromThePopup() throws Exception {
        BordereauIndexTablePmBase bordereaux = pm().getBordereauIndexPm();
        int row = rowOf("24100112");
        // Column 10 is read-only. Columns 11 and 12 take the Z and M invoice numbers, and each
        // edit is stored through the backend.
        assertFalse(bordereaux.isCellEditable(row, 10));
        onEdt(() -> bordereaux.setValueAt("RZ-2026-0142", row, 11));
        waitForBackend();
        assertEquals("RZ-2026-0142", entry("24100112").getZInvoice().getValue());
        onEdt(() -> bordereaux.setValueAt("RM-2026-0142", rowOf("24100112"), 12));
        waitForBackend();
        // Setting the M invoice leaves the Z invoice set above unchanged.
        assertEquals("RZ-2026-0142", entry("24100112").getZInvoice().getValue());
        assertEquals("RM-2026-0142", entry("24100112").getMInvoice().getValue());

        // the popup offers the invoice number dialog for a single bordereau only
        assertTrue(popupItems(entry("24100112")).contains(UpdateInvoiceNumberAction.class));
        // With two entries selected, the invoice number item is missing from the popup.
        assertFalse(popupItems(entry("24100112"), entry("24100078")).contains(UpdateInvoiceNumberAction.class));
    }

    @Test
    @Order(5)
    void refreshMarksTheBordereauxWithAllReceiptsComplete() throws Exception {
        // Runs the refresh the way the user does, through the action service.
        onEdt(() -> Services.get(IActionService.class).getAction(RefreshBordereauIndexAction.class).actionPerformed(null));
        waitForBackend();
        // After the refresh 24100078 is complete and 24100112, which lacks a receipt, is not.
        assertTrue(entry("24100078").getComplete().getValue());
        assertFalse(entry("24100112").getComplete().getValue());

        onEdt(() -> Services.get(IActionService.class).getAction(RefreshReceiptIndexAction.class).actionPerformed(null));
        waitForBackend();
        // Refreshing the receipts keeps the same three rows as after the rebuild.
        assertEquals(3, pm().getReceiptIndexPm().getRowCount());
    }

    @Test
    @Order(6)
    void archiveWithItsReceiptsAndBackToTheList() throws Exception {
        List<BordereauEntry> incomplete = Arrays.asList(entry("24100112"));
        List<BordereauEntry> complete = Arrays.asList(entry("24100078"));
        onEdt(() -> {
            // The move is disabled for the incomplete bordereau. The complete one is moved
            // together with its receipts.
            assertFalse(new MoveBordereauAndAllReceiptsToArchiveAction(incomplete).isEnabled());
            new MoveBordereauAndAllReceiptsToArchiveAction(complete).actionPerformed(null);
        });
        waitForBackend();
        // The archive tables show one period at a time, so 2026 is selected before they are read.
        showArchiveOf2026();
        assertEquals(Arrays.asList("24100112"), numbers(pm().getBordereauIndexPm()));
        assertEquals(Arrays.asList("24100078"), numbers(pm().getBordereauArchivePm()));
        assertEquals(Arrays.asList("26CHWI000010502207"), references(pm().getReceiptIndexPm()));
        assertEquals(Arrays.asList("26CHWI000010457812", "26CHWI000010458230"), references(pm().getReceiptArchivePm()));

        // the archive flag is stored with the bordereau, so a new index keeps it archived
        ImportModule.rebuildIndexes();
        showArchiveOf2026();
        assertEquals(Arrays.asList("24100112"), numbers(pm().getBordereauIndexPm()));
        assertEquals(Arrays.asList("24100078"), numbers(pm().getBordereauArchivePm()));

        // The archived entry is taken from row 0 of the archive table, because the list no longer
        // holds it.
        List<BordereauEntry> archived = Arrays.asList(pm().getBordereauArchivePm().getIndexEntry(0));
        onEdt(() -> new MoveBordereauToBordereauListAction(archived).actionPerformed(null));
        waitForBackend();
        assertEquals(Arrays.asList("24100078", "24100112"), numbers(pm().getBordereauIndexPm()));
        assertEquals(Collections.emptyList(), numbers(pm().getBordereauArchivePm()));
        // its receipts stay in the archive
        assertEquals(2, pm().getReceiptArchivePm().getRowCount());

        // the bordereau alone
        List<BordereauEntry> again = Arrays.asList(entry("24100078"));
        // Moving the bordereau alone leaves 24100078 archived for test 8.
        onEdt(() -> new MoveBordereauToArchiveAction(again).actionPerformed(null));
        waitForBackend();
        assertEquals(Arrays.asList("24100112"), numbers(pm().getBordereauIndexPm()));
        assertEquals(Arrays.asList("24100078"), numbers(pm().getBordereauArchivePm()));
    }

    @Test
    @Order(7)
    void exportWritesTheBordereauItsSignatureCheckAndPdf() throws Exception {
        File target = new File(home, "export");
        // what the popup's export queues once the folder is chosen
        ImportModule.run(new ExportBordereauJob(entry("24100112"), target));
        File folder = new File(target, "24100112");
        assertTrue(read(new File(folder, "Bordereau.xml")).contains("<documentNumber>24100112</documentNumber>"));
        assertTrue(read(new File(folder, "Bordereau Signature Check.txt")).contains("input eVV file: Bordereau 24100112"));
        assertEquals(Arrays.asList("24100112"), documentNumbers(new File(folder, "Bordereau.pdf")));
    }

    @Test
    @Order(8)
    void importSendingsOfTheListGetOneReceiptEntryWhateverTheirDocumentTypes() throws Exception {
        // 24100078 lists VVZ and VVM of both its sendings; neither is in the receipt index or archive
        IndexUtil.writeBordereauIndex(IndexUtil.readBordereauArchive(2026));
        // Both receipt stores are emptied, so none of the references of 24100078 is known to the
        // job that follows.
        IndexUtil.writeReceiptIndex(NodeFactory.create(ReceiptIndex.class));
        IndexUtil.writeReceiptArchive(2026, NodeFactory.create(ReceiptIndex.class));

        String importId = Services.get(IConfigService.class).getEdecImportIdentification();
        ImportModule.run(new CreateImportSendingJob(importId, OperatingMode.test, true));

        // The list shows one entry per sending, although each sending has two documents.
        assertEquals(Arrays.asList("26CHWI000010457812", "26CHWI000010458230"), references(pm().getReceiptIndexPm()));
        assertEquals(2, IndexUtil.readReceiptIndex().getEntryList().size());
        // the auto-archive prompt that follows cannot open here
        assertEquals(1, reports.size());
        // The stack trace of the single report passes through the AutoArchiveDialog constructor,
        // which is where the queued prompt failed.
        assertTrue(reports.get(0).contains("at " + AutoArchiveDialog.class.getName() + ".<init>"), reports.get(0));
        reports.clear();
    }

    @Test
    @Order(9)
    void anUnreadableImportSendingListIsNotReplaced() throws Exception {
        IndexUtil.writeReceiptIndex(NodeFactory.create(ReceiptIndex.class));
        // Removing the plain XML and writing a cut-off tag into the .xml.gz leaves only an
        // unreadable list for that day.
        File list = new File(home, "evv import/receipt/docs/2026/2026-11-02.xml.gz");
        Files.delete(new File(home, "evv import/receipt/docs/2026/2026-11-02.xml").toPath());
        Files.write(list.toPath(), "<importSendingList".getBytes(StandardCharsets.UTF_8));

        String importId = Services.get(IConfigService.class).getEdecImportIdentification();
        ImportModule.run(new CreateImportSendingJob(importId, OperatingMode.test, true));

        // the unreadable list is set aside as it was, and no empty one takes its place
        assertEquals("<importSendingList", read(FileUtil.getCorruptFileName(list)));
        // The unreadable list has been moved aside under the corrupt-file name, so its original
        // path is gone.
        assertFalse(list.exists());
        assertEquals(0, IndexUtil.readReceiptIndex().getEntryList().size());
        // The single report is the failure to read the list. It is cleared to satisfy the
        // empty-reports check.
        assertEquals(1, reports.size());
        reports.clear();
    }

    /**
     * Looks only in the bordereau list, not in the archive.
     */
    private static BordereauEntry entry(String number) {
        return pm().getBordereauIndexPm().getIndexEntry(rowOf(number));
    }

    /**
     * Scans the current rows of the bordereau list. A missing number fails the test with that
     * number in the message.
     */
    private static int rowOf(String number) {
        BordereauIndexTablePmBase pm = pm().getBordereauIndexPm();
        for (int row = 0; row < pm.getRowCount(); row++) {
            if (pm.getIndexEntry(row).getBordereauNumber().getValue().equals(number)) {
                return row;
            }
        }
        throw new AssertionError("no bordereau " + number);
    }

    private static List<String> numbers(BordereauIndexTablePmBase pm) {
        List<String> result = new ArrayList<>();
        for (int row = 0; row < pm.getRowCount(); row++) {
            result.add(pm.getIndexEntry(row).getBordereauNumber().getValue());
        }
        // The numbers are sorted so that comparing them with a fixed list does not depend on the
        // table's sort order.
        return sorted(result);
    }

    private static List<String> references(ReceiptIndexTablePmBase pm) {
        List<String> result = new ArrayList<>();
        for (int row = 0; row < pm.getRowCount(); row++) {
            result.add(pm.getIndexEntry(row).getCustomsReferenceNumberStr());
        }
        return sorted(result);
    }

    /**
     * Sorts the list in place and returns the same list.
     */
    private static List<String> sorted(List<String> list) {
        Collections.sort(list);
        return list;
    }

    /**
     * Builds the popup the way the bordereau list does, on the event thread. Only button items
     * count, and each one adds the class of its action.
     */
    private static List<Class<?>> popupItems(BordereauEntry... entries) throws Exception {
        List<Class<?>> result = new ArrayList<>();
        onEdt(() -> {
            JPopupMenu menu = new JPopupMenu();
            new BordereauIndexPopupMenu().addItems(Arrays.asList(entries), menu);
            for (Component item : menu.getComponents()) {
                if (item instanceof AbstractButton) {
                    result.add(((AbstractButton) item).getAction().getClass());
                }
            }
        });
        return result;
    }

    /**
     * Selects 2026 in both archive period lists, then waits, because the selection loads the
     * archive through the backend.
     */
    private static void showArchiveOf2026() throws Exception {
        onEdt(() -> {
            select(pm().getBordereauArchivePm().getSelectedPeriod());
            select(pm().getReceiptArchivePm().getSelectedPeriod());
        });
        waitForBackend();
    }

    /**
     * Selects the entry whose year is 2026. If no such entry exists, the selection stays as it
     * was.
     */
    private static void select(DefaultComboBoxModel<?> years) {
        for (int i = 0; i < years.getSize(); i++) {
            if (((YearItem) years.getElementAt(i)).getYear() == 2026) {
                years.setSelectedItem(years.getElementAt(i));
            }
        }
    }

    /**
     * Reads the whole file as UTF-8 text.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
