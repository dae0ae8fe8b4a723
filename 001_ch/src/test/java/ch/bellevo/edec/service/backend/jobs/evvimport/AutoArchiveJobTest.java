/*
 * The module is started once. The single test then rewrites the bordereau and receipt indexes
 * between runs of AutoArchiveJob, and prompts() tells whether the job tried to open the dialog.
 * Ages are counted back from today, so an entry made 29 days ago stays under the limit whenever
 * the test runs. Each step changes one entry, so each assertion shows the effect of that one
 * change.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport;

import static ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule.reports;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.ui.dialog.autoarchive.AutoArchiveDialog;
import ch.bellevo.edec.util.DateUtil;

import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The auto-archive prompt (queued after each fetch): it asks only when the bordereau list holds a
 * bordereau, or the receipt list an unstarred receipt, created at least 30 days ago. In tests the
 * prompt cannot open (see ImportModule): its attempt shows as the failure the job reports.
 */
class AutoArchiveJobTest {

    /**
     * Gives the job a fresh home and services. Without a window, an attempt to open the dialog
     * ends up in reports.
     */
    @BeforeAll
    static void freshModule() throws Exception {
        ImportModule.start();
    }

    @Test
    void promptsForBordereauxAndUnstarredReceiptsFrom30DaysOn() throws Exception {
        BordereauIndex bordereaux = NodeFactory.create(BordereauIndex.class);
        // The bordereau is 29 days old, one day short of the limit.
        bordereaux.getEntryList().add(bordereau("24100201", 29));
        IndexUtil.writeBordereauIndex(bordereaux);
        ReceiptIndex receipts = NodeFactory.create(ReceiptIndex.class);
        receipts.getEntryList().add(receipt("26CHWI000010600001", 29, false));
        // This receipt is 90 days old but starred, which keeps it out of the count.
        receipts.getEntryList().add(receipt("26CHWI000010600002", 90, true));
        IndexUtil.writeReceiptIndex(receipts);
        // Nothing qualifies yet: the receipt at 29 days is too young and the one at 90 days is
        // starred.
        assertFalse(prompts());

        // An unstarred receipt of exactly 30 days is enough to prompt.
        receipts.getEntryList().add(receipt("26CHWI000010600003", 30, false));
        IndexUtil.writeReceiptIndex(receipts);
        assertTrue(prompts());

        // Index 2 is the 30-day receipt just added, so the receipts alone no longer qualify. The
        // next prompt must therefore come from the 30-day bordereau.
        receipts.getEntryList().remove(2);
        IndexUtil.writeReceiptIndex(receipts);
        bordereaux.getEntryList().add(bordereau("24100202", 30));
        IndexUtil.writeBordereauIndex(bordereaux);
        assertTrue(prompts());
    }

    /**
     * Runs the job once and reads the reports it left. A prompt counts only as exactly one report
     * whose stack trace passes through the AutoArchiveDialog constructor. Reports are cleared so
     * that the next call starts from an empty list.
     */
    private static boolean prompts() throws Exception {
        ImportModule.run(new AutoArchiveJob());
        boolean result = !reports.isEmpty();
        if (result) {
            assertEquals(1, reports.size());
            assertTrue(reports.get(0).contains("at " + AutoArchiveDialog.class.getName() + ".<init>"), reports.get(0));
        }
        reports.clear();
        return result;
    }

    private static BordereauEntry bordereau(String number, int age) {
        BordereauEntry result = NodeFactory.create(BordereauEntry.class);
        result.setBordereauNumber(new StringNode(number));
        result.setCreationDate(daysAgo(age));
        return result;
    }

    private static ReceiptEntry receipt(String reference, int age, boolean star) {
        ReceiptEntry result = new ReceiptEntry();
        result.setMandatory(false);
        result.setCustomsReferenceNumber(new StringNode(reference));
        // Every receipt names the same bordereau number as the first bordereau entry.
        result.setBordereauNumber(new StringNode("24100201"));
        result.setDate(daysAgo(age));
        result.setStar(new BooleanNode(star));
        return result;
    }

    /**
     * Goes back the given number of days from now and formats the result as the date string the
     * entry nodes hold. For example, 30 gives the date 30 days before today.
     */
    private static EdecDateNode daysAgo(int days) {
        return new EdecDateNode(DateUtil.formatEzvDate(DateUtil.add(new Date(), -days)));
    }
}
