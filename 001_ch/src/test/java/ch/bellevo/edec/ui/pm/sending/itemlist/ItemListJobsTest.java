/*
 * Drives the goods-item tab of one freshly started export module through five ordered tests that
 * all work on the same current sending. The tests type two rows, add a master-data item, move it
 * up and down, compact the list into the customs items, and save a typed item back to the master
 * data. Each test relies on the rows and positions the earlier ones left behind, so a test run
 * alone or out of order sees different indexes. Table edits and toolbar actions run through onEdt,
 * and backend work is awaited with waitForBackend before anything is asserted.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import static ch.bellevo.edec.ui.pm.ExportModule.current;
import static ch.bellevo.edec.ui.pm.ExportModule.onEdt;
import static ch.bellevo.edec.ui.pm.ExportModule.pm;
import static ch.bellevo.edec.ui.pm.ExportModule.reports;
import static ch.bellevo.edec.ui.pm.ExportModule.selectRow;
import static ch.bellevo.edec.ui.pm.ExportModule.sendingTabs;
import static ch.bellevo.edec.ui.pm.ExportModule.waitForBackend;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.pm.ExportModule;

import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;
import javax.swing.text.Document;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The goods-items tab of a new sending (JOBS 2.7–2.11), one test per job in the order a user meets
 * them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ItemListJobsTest {

    // columns of the table: the add/delete column, then GoodsItem.tableConfig
    private static final int CODE = 3;
    /**
     * Columns 4, 6 and 7 are never typed by these tests, so only these indexes are needed.
     */
    private static final int QUANTITY = 5;
    private static final int NET = 8;
    private static final int GROSS = 9;
    private static final int VALUE = 10;

    @BeforeAll
    static void givenTheGoodsItemsTabOfANewSending() throws Exception {
        // Started once for the whole class; every test shares the module's static state.
        ExportModule.start();
        onEdt(() -> Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.itemList));
    }

    @BeforeEach
    void noErrorSoFar() {
        // The shared reports list collects errors the program shows, so an error left by one test
        // fails the next one at its start.
        assertEquals(Collections.emptyList(), reports);
    }

    /**
     * Goes through pm() on every call instead of caching, so it always reflects the sending the
     * module currently holds.
     */
    private static ItemTablePm items() {
        return pm().getCurrentSendingPm().getItemListPm().getListPm();
    }

    private static TotalPm totals() {
        return pm().getCurrentSendingPm().getItemListPm().getTotalPm();
    }

    private static String text(Document document) throws Exception {
        // Reads the whole document, because the totals are checked as the formatted text shown in
        // their fields.
        return document.getText(0, document.getLength());
    }

    /** The goods-item toolbar: move up, move down, compact, save in master data. */
    private static Action toolbarAction(int index) {
        // Positions 0 to 3 follow the order in the comment above; the cast assumes each of these
        // toolbar components is an AbstractButton.
        JToolBar toolBar = (JToolBar) totals().getGoodsItemToolBar();
        return ((AbstractButton) toolBar.getComponent(index)).getAction();
    }

    /** Clicks the empty last row and types into its cells. */
    private static void typeNewRow(String code, long quantity, double net, double gross, double value) throws Exception {
        // The last row is the empty line; filling it turns it into an item and a new empty row
        // appears, so two typed rows give two items and three rows.
        int row = items().getRowCount() - 1;
        selectRow(items(), row);
        onEdt(() -> {
            items().setValueAt(code, row, CODE);
            items().setValueAt(quantity, row, QUANTITY);
            items().setValueAt(net, row, NET);
            items().setValueAt(gross, row, GROSS);
            items().setValueAt(value, row, VALUE);
        });
    }

    @Test
    @Order(1)
    void goodsItemsAreTypedIntoTheTableAndTotalled() throws Exception {
        // Expected totals: position count 3 + 2 = 5, net 2.5 + 0.9 = 3.400, gross 3.0 + 1.2 =
        // 4.200, value 500 + 80 = 580.00.
        typeNewRow("85171200", 3, 2.5, 3.0, 500.0);
        typeNewRow("84716000", 2, 0.9, 1.2, 80.0);

        Sending sending = current();
        assertEquals(2, sending.getItemList().size());
        assertEquals(3, items().getRowCount());
        GoodsItem second = sending.getItemList().getGoodsItems().get(1);
        // numbered, and the sending's default currency is filled in
        assertEquals(2L, second.getGoodsData().getTraderItemID().getValue().longValue());
        assertEquals("CHF", second.getGoodsData().getCurrency().getValue());
        assertEquals("5", text(totals().getPosCountModel()));
        assertEquals("3.400", text(totals().getNetMassModel()));
        assertEquals("4.200", text(totals().getGrossMassModel()));
        assertEquals("580.00", text(totals().getStatisticalValueCHF()));
    }

    @Test
    @Order(2)
    void theAddButtonCopiesAGoodsItemFromTheMasterData() throws Exception {
        // The master data is read synchronously here; the item at index 1 is expected to be the
        // one with id 1002.
        GoodsItems masterData = Services.get(IDataService.class).readSync(DataType.GoodsItem);
        GoodsItem keyboard = masterData.getGoodsItems().get(1);
        assertEquals("1002", keyboard.getId().getValue());

        // The + button opens an InsertDialog over the goods-item master data (it cannot open
        // headless); on a double-click its handler injects the chosen item into the new row, then
        // configureEmptyLine fills the defaults and the row is added.
        onEdt(() -> {
            GoodsItem newRow = NodeFactory.create(GoodsItem.class);
            newRow.inject(keyboard, new InjectionSpec(false, true, true));
            items().configureEmptyLine(newRow, false);
            items().addEntry(newRow);
        });

        // Index 2 is the third item after the two typed ones, so its trader item number continues
        // at 3.
        GoodsItem added = current().getItemList().getGoodsItems().get(2);
        assertEquals("1002", added.getId().getValue());
        assertEquals("Tastatur", added.getGoodsData().getDescriptionShort().getValue());
        assertEquals("84716000", added.getGoodsData().getCommodityCode().getValue());
        assertEquals("CHF", added.getGoodsData().getCurrency().getValue());
        assertEquals(3L, added.getGoodsData().getTraderItemID().getValue().longValue());
        assertEquals(4, items().getRowCount());
    }

    @Test
    @Order(3)
    void goodsItemsAreReorderedWithTheToolbar() throws Exception {
        // The keyboard is the last real item, so down starts disabled; the empty line below it
        // does not count.
        GoodsItem keyboard = current().getItemList().getGoodsItems().get(2);
        selectRow(items(), 2);
        Action up = toolbarAction(0);
        Action down = toolbarAction(1);
        assertTrue(up.isEnabled());
        assertFalse(down.isEnabled());

        onEdt(() -> up.actionPerformed(null));

        assertEquals(1, current().getItemList().indexOf(keyboard));
        // Moving renumbers the items: the keyboard now at index 1 carries number 2.
        assertEquals(2L, keyboard.getGoodsData().getTraderItemID().getValue().longValue());
        assertTrue(down.isEnabled());
        // Moving it back restores the order that the compact test expects.
        onEdt(() -> down.actionPerformed(null));
        assertEquals(2, current().getItemList().indexOf(keyboard));
    }

    @Test
    @Order(4)
    void compactMergesItemsIntoTheCustomsItemsTab() throws Exception {
        // Toolbar position 2 is the compact action.
        onEdt(() -> toolbarAction(2).actionPerformed(null));

        Sending sending = current();
        // The item list itself keeps all three items; only the customs-items list holds merged
        // rows.
        assertEquals(3, sending.getItemList().size());
        // the typed 84716000 and the keyboard from the master data share one compact key
        assertEquals(2, sending.getCustomsItemList().size());
        GoodsItem merged = sending.getCustomsItemList().getGoodsItems().get(1);
        assertEquals("84716000", merged.getGoodsData().getCommodityCode().getValue());
        assertEquals(3L, merged.getGoodsData().getQuantity().getValue().longValue());
        // Compacting also retitles the sending tab at index 2 with text 1296 and switches to it.
        assertEquals(Services.getText(1296), sendingTabs().getTitleAt(2));
        assertEquals(2, sendingTabs().getSelectedIndex());
    }

    @Test
    @Order(5)
    void aGoodsItemIsSavedToTheMasterData() throws Exception {
        // The compact test left the customs-items tab selected, so the item list is selected again
        // before its toolbar is used.
        onEdt(() -> Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.itemList));
        GoodsItem phone = current().getItemList().getGoodsItems().get(0);
        // The typed phone row has no id until it has been saved to the master data.
        assertFalse(phone.getId().isInitialized());
        selectRow(items(), 0);
        Action save = toolbarAction(3);
        // Pending backend work is allowed to settle before the enabled state of the save action is
        // read.
        waitForBackend();
        assertTrue(save.isEnabled());
        // The size before saving lets the test check that exactly one entry was added.
        int before = Services.get(IDataService.class).<GoodsItems>readSync(DataType.GoodsItem).getGoodsItems().size();

        // a double click saves the item once
        onEdt(() -> {
            save.actionPerformed(null);
            save.actionPerformed(null);
        });
        waitForBackend();

        assertTrue(phone.getId().isInitialized());
        GoodsItems masterData = Services.get(IDataService.class).readSync(DataType.GoodsItem);
        // One more entry, not two, shows that the second call did not store the item again.
        assertEquals(before + 1, masterData.getGoodsItems().size());
        GoodsItem stored = masterData.getGoodsItems().get(masterData.getGoodsItems().size() - 1);
        assertEquals(phone.getId().getValue(), stored.getId().getValue());
        assertEquals("85171200", stored.getGoodsData().getCommodityCode().getValue());
        // stored per piece: 3 pieces of 2.5 kg net in all
        assertEquals(0.833, stored.getGoodsData().getNetMass().getValue().doubleValue(), 0.0005);
        // The quantity is not kept in the master data, and the action ends disabled.
        assertFalse(stored.getGoodsData().getQuantity().isInitialized());
        assertFalse(save.isEnabled());
    }
}
