/*
 * Tests the master-data dialogs through their ContentPanel. open loads one DataType through
 * IDataService with a temporary listener, waits for the backend and builds the panel. select, type
 * and save then drive it as a user would, and stored reads back what was persisted. ExportModule
 * is started once for the whole class, and its shared reports list is checked empty before every
 * test. Row counts depend on the data present after that start: the last table row is always the
 * empty line used for adding.
 */
package ch.bellevo.edec.ui.dialog.masterdata;

import static ch.bellevo.edec.ui.pm.ExportModule.find;
import static ch.bellevo.edec.ui.pm.ExportModule.onEdt;
import static ch.bellevo.edec.ui.pm.ExportModule.reports;
import static ch.bellevo.edec.ui.pm.ExportModule.waitForBackend;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.masterdata.Carriers;
import ch.bellevo.edec.model.masterdata.Consignors;
import ch.bellevo.edec.model.masterdata.Currencies;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.model.masterdata.Declarants;
import ch.bellevo.edec.model.masterdata.GenericTerms;
import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataListener;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.dialog.masterdata.address.AddressDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.address.AddressDetailPm;
import ch.bellevo.edec.ui.dialog.masterdata.address.AddressTablePm;
import ch.bellevo.edec.ui.dialog.masterdata.carrier.CarrierDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.carrier.CarrierDetailPm;
import ch.bellevo.edec.ui.dialog.masterdata.carrier.CarrierTablePm;
import ch.bellevo.edec.ui.dialog.masterdata.consignor.ConsignorDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.consignor.ConsignorDetailPm;
import ch.bellevo.edec.ui.dialog.masterdata.consignor.ConsignorTablePm;
import ch.bellevo.edec.ui.dialog.masterdata.currency.CurrencyDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.currency.CurrencyDetailPm;
import ch.bellevo.edec.ui.dialog.masterdata.currency.CurrencyTablePm;
import ch.bellevo.edec.ui.dialog.masterdata.declarant.DeclarantDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.declarant.DeclarantDetailPm;
import ch.bellevo.edec.ui.dialog.masterdata.declarant.DeclarantTablePm;
import ch.bellevo.edec.ui.dialog.masterdata.genericterm.GenericTermDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.genericterm.GenericTermDetailPm;
import ch.bellevo.edec.ui.dialog.masterdata.genericterm.GenericTermTablePm;
import ch.bellevo.edec.ui.dialog.masterdata.goodsitem.GoodsItemTablePm;
import ch.bellevo.edec.ui.gui.control.IInputField;
import ch.bellevo.edec.ui.gui.sending.itemlist.GoodsItemPanel;
import ch.bellevo.edec.ui.pm.ExportModule;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.ui.pm.sending.itemlist.GoodsItemPm;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.awt.Component;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The seven master-data dialogs of menu "Master data" (JOBS 8.1–8.7). Each dialog loads its data
 * with ReadMasterDataJob and then shows a ContentPanel (table and detail editor); that panel is
 * what the tests use, since the dialog window cannot open headless. Per dialog: add a row by
 * typing into the empty line's detail editor, edit a row, Save, and the question Close asks with
 * unsaved changes.
 */
class MasterDataJobsTest {

    @BeforeAll
    static void givenANewUser() throws Exception {
        ExportModule.start();
    }

    @BeforeEach
    void noErrorSoFar() {
        // reports is shared, so an error left by an earlier test fails the next one instead of
        // passing unnoticed.
        assertEquals(Collections.emptyList(), reports);
    }

    /** What the dialog shows once the data has arrived (DialogBase, MasterDataDialog.setModel). */
    private static <T extends DataNode, E extends ListEntry> ContentPanel<T, E> open(DataType type,
            Function<T, TablePm<E>> tablePm, Class<? extends IMasterdataPm> pm, Class<? extends JComponent> gui)
            throws Exception {
        // The listener is registered before loadData, so the loaded data cannot arrive unseen. The
        // AtomicReference carries it out of the callback.
        AtomicReference<T> data = new AtomicReference<>();
        IDisposable listener = onEdt(() -> {
            IDisposable result = Services.get(IDataService.class).addDataListener(type, (IDataListener<T>) data::set);
            Services.get(IDataService.class).loadData(type, true);
            return result;
        });
        waitForBackend();
        // Disposed after the wait, so later loads by the panel do not overwrite the reference.
        listener.dispose();
        // The panel is built on the event thread from the table model that tablePm makes of the
        // loaded data.
        return onEdt(() -> new ContentPanel<>(tablePm.apply(data.get()), data.get(), pm, gui));
    }

    private static JTable table(ContentPanel<?, ?> panel) {
        // The first JTable in the panel is taken as the dialog's table.
        return find(panel, JTable.class).get(0);
    }

    /** Clicks the row; the last model row is the empty line. */
    private static void select(ContentPanel<?, ?> panel, int modelRow) throws Exception {
        onEdt(() -> {
            JTable table = table(panel);
            // -1 means the last model row, the empty line; with two model rows it selects row 1.
            // The model index is converted to a view index so the right row is hit even when the
            // table is sorted.
            int row = table.convertRowIndexToView(modelRow < 0 ? table.getModel().getRowCount() - 1 : modelRow);
            table.setRowSelectionInterval(row, row);
        });
    }

    /** Types into the n-th field after the label with the given text id, and leaves the field. */
    private static void type(ContentPanel<?, ?> panel, int label, int n, String text) throws Exception {
        onEdt(() -> {
            // All components are listed in tree order, so "after the label" means later in that
            // order.
            List<Component> all = find(panel, Component.class);
            int found = -1;
            for (int i = 0; i < all.size() && found < 0; i++) {
                // The label is matched by its localized text for the given id, not by component
                // name.
                if (all.get(i) instanceof JLabel && Services.getText(label).equals(((JLabel) all.get(i)).getText())) {
                    found = i;
                }
            }
            int skip = n;
            for (int i = found + 1; i < all.size(); i++) {
                // skip counts down over the text components after the label. For example,
                // type(panel, 503, 1, "Zuerich") passes the first field, which got 8001, and fills
                // the second.
                if (all.get(i) instanceof JTextComponent && skip-- == 0) {
                    JTextComponent field = (JTextComponent) all.get(i);
                    field.setText(text);
                    // commit pushes the text into the model as leaving the field would. Without it
                    // the model would not see the change and the panel would have nothing to save.
                    if (field instanceof IInputField) {
                        ((IInputField) field).commit();
                    }
                    return;
                }
            }
            throw new IllegalStateException("no field " + label);
        });
    }

    private static void type(ContentPanel<?, ?> panel, int label, String text) throws Exception {
        type(panel, label, 0, text);
    }

    /** The Save button; the dialog stays open. */
    private static void save(ContentPanel<?, ?> panel) throws Exception {
        // Checked first, so a save with nothing typed fails the test instead of passing silently.
        assertFalse(panel.noPendingChanges());
        // saveChanges is run on the event thread, and the wait lets the backend finish writing
        // before the panel state is checked.
        onEdt(panel::saveChanges);
        waitForBackend();
        // Close now closes without asking
        assertTrue(panel.noPendingChanges());
    }

    private static <T extends DataNode> T stored(DataType type) throws Exception {
        // Reads the persisted data synchronously from the service, bypassing the open panel.
        return Services.get(IDataService.class).readSync(type);
    }

    @Test
    void consignorsAreAddedEditedAndSaved() throws Exception {
        ContentPanel<Consignors, ?> panel = open(DataType.Consignor, (Consignors data) -> new ConsignorTablePm(
                data.getConsignorList()), ConsignorDetailPm.class, ConsignorDetailGui.class);
        // A fresh home has no consignors, so the only row is the empty line.
        assertEquals(1, table(panel).getRowCount());
        select(panel, -1);
        type(panel, 512, "K1");
        type(panel, 500, "Muster AG");
        type(panel, 503, 0, "8001");
        type(panel, 503, 1, "Zuerich");
        // Typing into the empty line turned it into a consignor and added a new empty line.
        assertEquals(2, table(panel).getRowCount());

        save(panel);
        Consignors consignors = stored(DataType.Consignor);
        assertEquals("Muster AG", consignors.getConsignorList().get(0).getName().getValue());
        assertEquals("Zuerich", consignors.getConsignorList().get(0).getCity().getValue());

        // an edit makes Close ask whether to save
        select(panel, 0);
        // The saved consignor at model row 0 is edited, which gives the panel pending changes
        // again.
        type(panel, 454, "044 123 45 67");
        save(panel);
        assertEquals("044 123 45 67", ((Consignors) stored(DataType.Consignor)).getConsignorList().get(0).getPhone().getValue());
    }

    @Test
    void declarantsAreSavedWithTheirZkvLoginsInTheLicenceInfo() throws Exception {
        ContentPanel<Declarants, ?> panel = open(DataType.Declarant, (Declarants data) -> new DeclarantTablePm(
                data.getDeclarantList()), DeclarantDetailPm.class, DeclarantDetailGui.class);
        select(panel, -1);
        type(panel, 506, "123");
        type(panel, 4308, "Hans");
        type(panel, 4309, "Muster");
        // The two login fields are typed in the declarant editor, but they end up in the licence
        // info certificate rather than in the declarant list.
        type(panel, 544, "zkvuser");
        type(panel, 545, "secret");

        save(panel);

        Declarants declarants = stored(DataType.Declarant);
        assertEquals(123L, declarants.getDeclarantList().get(0).getDeclarantNumber().getValue().longValue());
        assertEquals("Hans", declarants.getDeclarantList().get(0).getDeclarantName().getValue());
        // The logins are read back from the configuration service, not from the stored declarants.
        assertEquals("zkvuser", Services.get(IConfigService.class).getLicenseInfo().getCertificate().getZkvLogin2().getValue());
        assertEquals("secret", Services.get(IConfigService.class).getLicenseInfo().getCertificate().getZkvLogin3().getValue());
    }

    @Test
    void addressesAreAddedEditedAndSaved() throws Exception {
        ContentPanel<Addresses, ?> panel = open(DataType.Address, (Addresses data) -> new AddressTablePm(
                data.getAddresses()), AddressDetailPm.class, AddressDetailGui.class);
        select(panel, -1);
        type(panel, 512, "A1");
        type(panel, 500, "Kunde GmbH");
        type(panel, 503, 1, "Berlin");
        // Selecting the empty line again starts a second address, while the first stays in the
        // table.
        select(panel, -1);
        type(panel, 512, "A2");
        type(panel, 500, "Lager Nord");
        // Going back to row 0 and changing the city shows that an unsaved new row can still be
        // edited before Save.
        select(panel, 0);
        type(panel, 503, 1, "Berlin-Mitte");

        save(panel);

        Addresses addresses = stored(DataType.Address);
        assertEquals(2, addresses.getAddresses().size());
        // Addresses are stored in the order they were entered, so A1 is at index 0.
        assertEquals("Berlin-Mitte", addresses.getAddresses().get(0).getCity().getValue());
        assertEquals("Lager Nord", addresses.getAddresses().get(1).getName().getValue());
    }

    @Test
    void carriersAreSavedWithTheirMailAddress() throws Exception {
        ContentPanel<Carriers, ?> panel = open(DataType.Carrier, (Carriers data) -> new CarrierTablePm(
                data.getCarrierList()), CarrierDetailPm.class, CarrierDetailGui.class);
        select(panel, -1);
        type(panel, 512, "C1");
        type(panel, 500, "Trans AG");
        type(panel, 511, "dispo@trans.example");

        save(panel);

        Carriers carriers = stored(DataType.Carrier);
        assertEquals("Trans AG", carriers.getCarrierList().get(0).getName().getValue());
        assertEquals("dispo@trans.example", carriers.getCarrierList().get(0).getEmail().getValue());
    }

    @Test
    void goodsItemsAreCopiedUnderANewIdAndSaved() throws Exception {
        ContentPanel<GoodsItems, GoodsItem> panel = open(DataType.GoodsItem, (GoodsItems data) -> new GoodsItemTablePm(
                data.getGoodsItems()), GoodsItemPm.class, GoodsItemPanel.class);
        // Four rows are three stored goods items plus the empty line.
        assertEquals(4, table(panel).getRowCount());
        select(panel, 1);
        // The goods-item table's model is the GoodsItemTablePm itself, and its context menu is
        // what the popup shows.
        GoodsItemTablePm pm = (GoodsItemTablePm) table(panel).getModel();

        // the table's popup
        List<Action> popup = onEdt(pm::getContextMenu);
        // The first popup entry is checked by its text before it is run, so a reordered menu fails
        // here.
        assertEquals(Services.getText(4313), popup.get(0).getValue(Action.NAME));
        onEdt(() -> popup.get(0).actionPerformed(null));

        // The copy adds one row, so model row 3 is the new item.
        assertEquals(5, table(panel).getRowCount());
        select(panel, 3);
        type(panel, 1292, "Tastatur CH");
        save(panel);

        GoodsItems goodsItems = stored(DataType.GoodsItem);
        // Three items plus the copy. The copy is stored fourth under id 1004, keeps the commodity
        // code of the item it was copied from, and only its short description differs from the
        // original at index 1.
        assertEquals(4, goodsItems.getGoodsItems().size());
        GoodsItem copy = goodsItems.getGoodsItems().get(3);
        assertEquals("1004", copy.getId().getValue());
        assertEquals("Tastatur CH", copy.getGoodsData().getDescriptionShort().getValue());
        assertEquals("84716000", copy.getGoodsData().getCommodityCode().getValue());
        assertEquals("Tastatur", goodsItems.getGoodsItems().get(1).getGoodsData().getDescriptionShort().getValue());
    }

    @Test
    void genericTermsAreAddedAndSaved() throws Exception {
        ContentPanel<GenericTerms, ?> panel = open(DataType.GenericTerm, (GenericTerms data) -> new GenericTermTablePm(
                data.getGenericTermList()), GenericTermDetailPm.class, GenericTermDetailGui.class);
        select(panel, -1);
        type(panel, 1209, "84713000");
        type(panel, 1299, "Computer");
        type(panel, 1303, "Computers");

        save(panel);

        GenericTerms terms = stored(DataType.GenericTerm);
        // The values typed into the empty line are stored as the first generic term.
        assertEquals("84713000", terms.getGenericTermList().get(0).getCommodityCode().getValue());
        assertEquals("Computers", terms.getGenericTermList().get(0).getDescriptionEn().getValue());
        // the name the status line and errors give the generic terms is not that of the currencies
        assertNotEquals(DataType.Currency.getName(), DataType.GenericTerm.getName());
    }

    @Test
    void currencyRatesAreEditedAndAdded() throws Exception {
        ContentPanel<Currencies, ?> panel = open(DataType.Currency, (Currencies data) -> new CurrencyTablePm(
                data.getCurrencyList()), CurrencyDetailPm.class, CurrencyDetailGui.class);
        // Four rows are three stored currencies plus the empty line. Model row 1 is the EUR entry
        // whose rate is changed.
        assertEquals(4, table(panel).getRowCount());
        select(panel, 1);
        type(panel, 519, "0.95");
        select(panel, -1);
        type(panel, 518, "GBP");
        type(panel, 519, "1.1");

        save(panel);

        Currencies currencies = stored(DataType.Currency);
        // Rates are compared as doubles with a tolerance of 0.00001, so rounding in storage does
        // not fail the test.
        assertEquals(0.95, currencies.findCurrency("EUR").getRate().getValue().doubleValue(), 0.00001);
        assertEquals(1.1, currencies.findCurrency("GBP").getRate().getValue().doubleValue(), 0.00001);
    }
}
