/*
 * A single test takes one sending through edits, program-set values and clears, then writes it to
 * XML and reads it back, checking the pending-change flag after each step. The test home is reset
 * once before the test and receives the written file.
 */
package ch.bellevo.edec.model.sending;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;

import java.io.File;
import java.io.FileInputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rule behind the "*" in the sending tab's title: any edit anywhere in the sending marks it,
 * while reading it, values the program sets as not dirty and the save's clearPendingChanges do
 * not.
 */
class PendingChangesTest {

    /**
     * The reset test home. The sending is written straight into this folder as sending.xml and
     * read back from there.
     */
    private static File home;

    @BeforeAll
    static void givenAFreshConfiguration() {
        home = TestHome.reset();
        // Makes sure the folder exists before the XMLWriter writes sending.xml into it.
        home.mkdirs();
    }

    @Test
    void editsMarkTheSendingAndReadingOrClearingDoesNot() throws Exception {
        Sending sending = NodeFactory.create(Sending.class);
        assertFalse(sending.hasPendingChanges());

        sending.getGoodsDeclaration().getConsignee().getName().setValue("Kunde GmbH");
        assertTrue(sending.hasPendingChanges());

        // Starts from a clean state, so the assertions that follow see only the effect of the next
        // single call.
        sending.clearPendingChanges();
        assertFalse(sending.hasPendingChanges());
        // The second argument false keeps this value from marking the sending, as the assertion
        // below shows.
        sending.getGoodsDeclaration().getTraderReference().setValue("set by the program", false);
        assertFalse(sending.hasPendingChanges());
        // Adding an item to a nested list counts as an edit, just as setting a value does.
        sending.getItemList().getGoodsItems().add(NodeFactory.create(GoodsItem.class));
        assertTrue(sending.hasPendingChanges());

        File file = new File(home, "sending.xml");
        new XMLWriter().write(file, sending, false);
        Sending read = new XMLReader().read(new FileInputStream(file), Sending.class);
        // The read copy starts clean, although reading sets all of its values.
        assertFalse(read.hasPendingChanges());
        // A state toggle is an edit as well and marks the read copy.
        read.getState().toggleInternalState();
        assertTrue(read.hasPendingChanges());
    }
}
