/*
 * Builds six bordereaux and their receipts in the bordereau index, the receipt list and the 2026
 * archive, and writes them to files. It then runs the state job and reads each bordereau's
 * complete flag back from the written index. Each case changes one thing: a document state, which
 * list holds the receipt, the bordereau number on the receipt, or no listed receipt at all.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.model.evvimport.bordereau.ReceiptDesc;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.backend.jobs.evvimport.ImportModule;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * When a bordereau is complete: every receipt it lists is in the receipt list or its year's
 * archive under this bordereau, with a document or an error for the listed type.
 */
class UpdateBordereauStateJobTest {

    /**
     * Creation date of each bordereau and date of each receipt; its year matches the archive
     * written for 2026.
     */
    private static final String DATE = "2026-11-02";

    @BeforeAll
    static void freshModule() throws Exception {
        ImportModule.start();
    }

    @Test
    void completeWhenEveryListedReceiptIsThereWithADocumentOrAnError() throws Exception {
        BordereauIndex bordereaux = NodeFactory.create(BordereauIndex.class);
        ReceiptIndex receipts = NodeFactory.create(ReceiptIndex.class);
        ReceiptIndex archive = NodeFactory.create(ReceiptIndex.class);
        // states: 0 not received, 2 valid, 3 signature invalid, 4 error
        bordereau(bordereaux, "1", "R1 vvz", "R1 vvm");
        // Bordereau 1 has a VVZ with an invalid signature and a valid VVM and is complete, so an
        // invalid signature still counts as a document.
        receipts.getEntryList().add(receipt("R1", "1", 3, 2));
        bordereau(bordereaux, "2", "R2 vvz", "R2 vvm");
        receipts.getEntryList().add(receipt("R2", "2", 0, 3));
        bordereau(bordereaux, "3", "R3 vvz");
        // Bordereau 3 lists only the VVZ, which is in error, and is complete; the unreceived VVM
        // is not listed, so it is not needed.
        receipts.getEntryList().add(receipt("R3", "3", 4, 0));
        bordereau(bordereaux, "4", "R4 vvm");
        // Bordereau 4's receipt is only in the year's archive, and that is enough for it to be
        // complete.
        archive.getEntryList().add(receipt("R4", "4", 0, 2));
        bordereau(bordereaux, "5", "R5 vvm");
        receipts.getEntryList().add(receipt("R5", "1", 0, 2));
        bordereau(bordereaux, "6");
        // All three indexes are written to their files before the job runs, and the result is read
        // back from the written bordereau index.
        IndexUtil.writeBordereauIndex(bordereaux);
        IndexUtil.writeReceiptIndex(receipts);
        IndexUtil.writeReceiptArchive(2026, archive);

        ImportModule.run(new UpdateBordereauStateJob());

        // Sorted maps, so a failure message shows both sides in bordereau number order.
        Map<String, Boolean> complete = new TreeMap<>();
        for (BordereauEntry entry : IndexUtil.readBordereauIndex().getEntryList()) {
            complete.put(entry.getBordereauNumber().getValue(), entry.getComplete().getValue());
        }
        Map<String, Boolean> expected = new TreeMap<>();
        expected.put("1", true);
        // the VVZ is not there yet
        expected.put("2", false);
        expected.put("3", true);
        expected.put("4", true);
        // R5 is there, but under another bordereau
        expected.put("5", false);
        // lists no receipt
        expected.put("6", true);
        assertEquals(expected, complete);
        assertEquals(Collections.emptyList(), ImportModule.reports);
    }

    /**
     * Writes a bordereau's gzip info file and adds its entry to the index. Each receipt is given
     * as a reference and a type name separated by one space. The name must be a
     * ReceiptDocumentType constant, or valueOf throws.
     */
    private static void bordereau(BordereauIndex index, String number, String... receipts) throws Exception {
        BordereauInfo info = NodeFactory.create(BordereauInfo.class);
        info.getBordereauNumber().setValue(number);
        info.getCreationDate().setValue(DATE, true);
        for (String receipt : receipts) {
            ReceiptDesc desc = NodeFactory.create(ReceiptDesc.class);
            desc.getCustomsReferenceNumber().setValue(receipt.split(" ")[0]);
            desc.getType().setValue(ReceiptDocumentType.valueOf(receipt.split(" ")[1]));
            info.getReceiptDescs().add(desc);
        }
        FileUtil.writeGZipFile(info, SendingUtil.getBordereauInfoPath(info.createBordereauEntry(), false));
        index.getEntryList().add(info.createBordereauEntry());
    }

    /**
     * A receipt list entry with the given VVZ and VVM states. RBZ and RBM are 0, as no bordereau
     * here lists those types.
     */
    private static ReceiptEntry receipt(String reference, String bordereau, long vvz, long vvm) {
        ReceiptEntry result = new ReceiptEntry();
        result.setMandatory(false);
        result.setCustomsReferenceNumber(new StringNode(reference));
        result.setBordereauNumber(new StringNode(bordereau));
        result.setDate(new EdecDateNode(DATE));
        result.setVvz(new IntegralNode(vvz));
        result.setVvm(new IntegralNode(vvm));
        result.setRbz(new IntegralNode(0L));
        result.setRbm(new IntegralNode(0L));
        return result;
    }
}
