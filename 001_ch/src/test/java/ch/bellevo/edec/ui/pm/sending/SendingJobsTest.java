/*
 * Runs in @Order sequence on one ExportModule start and one current sending: test 1 creates it,
 * test 2 saves it, and later tests edit its header and status line. The @BeforeAll method saves
 * one consignor, two addresses and one carrier as master data. The tests drive the presentation
 * models on the event thread the way the widgets would, typing into StringPm documents, choosing
 * SelectionPm entries and applying master-data nodes. They then check the sending model, the
 * stored file, the sending tab's title and colours and the validate action's icon. Each test
 * starts by asserting that no error has been reported.
 */
package ch.bellevo.edec.ui.pm.sending;

import static ch.bellevo.edec.ui.pm.ExportModule.current;
import static ch.bellevo.edec.ui.pm.ExportModule.mainTabs;
import static ch.bellevo.edec.ui.pm.ExportModule.onEdt;
import static ch.bellevo.edec.ui.pm.ExportModule.pm;
import static ch.bellevo.edec.ui.pm.ExportModule.reports;
import static ch.bellevo.edec.ui.pm.ExportModule.sendingTabs;
import static ch.bellevo.edec.ui.pm.ExportModule.waitForBackend;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.masterdata.Carriers;
import ch.bellevo.edec.model.masterdata.Consignors;
import ch.bellevo.edec.model.sending.InternalState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.ui.action.NewAction;
import ch.bellevo.edec.ui.action.SaveAction;
import ch.bellevo.edec.ui.action.ValidateAction;
import ch.bellevo.edec.ui.dialog.masterdata.address.AddressDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.address.AddressDetailPm;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.sending.statusline.popmenu.SpediteurAction;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.ExportModule;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.ui.pm.sending.heading.HeadingPm;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The sending tab of the export module, its header and status line (JOBS 2.1–2.6 and 2.12), one
 * test per job in the order a new user meets them: a new sending is saved, its header filled from
 * the master data.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SendingJobsTest {

    /**
     * Index of the sending tab among the main tabs; its title carries the unsaved star and the
     * sending id.
     */
    private static final int SENDING_TAB = 3;

    @BeforeAll
    static void givenANewUser() throws Exception {
        ExportModule.start();
        // Builds master data as the master-data dialogs would and saves each kind separately
        // through IDataService, on the event thread.
        onEdt(() -> {
            // master data a user has entered in the dialogs of menu "Master data"
            Consignors consignors = NodeFactory.create(Consignors.class);
            Consignor consignor = NodeFactory.create(Consignor.class);
            consignor.getId().setValue("K1");
            consignor.getName().setValue("Muster AG");
            consignor.getCity().setValue("Zuerich");
            consignors.getConsignorList().add(consignor);
            Services.get(IDataService.class).saveMasterData(consignors);
            Addresses addresses = NodeFactory.create(Addresses.class);
            addresses.getAddresses().add(address("A1", "Kunde GmbH", "Berlin", "DE"));
            addresses.getAddresses().add(address("A2", "Lager Nord", "Hamburg", "DE"));
            Services.get(IDataService.class).saveMasterData(addresses);
            Carriers carriers = NodeFactory.create(Carriers.class);
            Carrier carrier = NodeFactory.create(Carrier.class);
            carrier.getId().setValue("C1");
            carrier.getName().setValue("Trans AG");
            carrier.getEmail().setValue("dispo@trans.example");
            carriers.getCarrierList().add(carrier);
            Services.get(IDataService.class).saveMasterData(carriers);
        });
        // Waits for any backend work the saves queued, so that later combos and readSync see the
        // saved data.
        waitForBackend();
    }

    private static Address address(String id, String name, String city, String country) {
        // Only id, name, city and country are set; the other address fields stay uninitialized.
        Address result = NodeFactory.create(Address.class);
        result.getId().setValue(id);
        result.getName().setValue(name);
        result.getCity().setValue(city);
        result.getCountry().setValue(country);
        return result;
    }

    @BeforeEach
    void noErrorSoFar() {
        // The recording log holds every error the program reported; an earlier test's error fails
        // here.
        assertEquals(Collections.emptyList(), reports);
    }

    private static HeadingPm heading() {
        // Fetched at each call, so it follows whatever sending the export pm currently shows.
        return pm().getCurrentSendingPm().getHeadingPm();
    }

    private static String title() {
        return mainTabs().getTitleAt(SENDING_TAB);
    }

    /** What typing into the field and leaving it does. */
    private static void type(StringPm field, String text) throws Exception {
        // Clears the whole document, inserts the text, then fires triggerDataChanged as leaving
        // the field does; the checked exception is rethrown unchecked because a Runnable cannot
        // throw it.
        onEdt(() -> {
            try {
                field.remove(0, field.getLength());
                field.insertString(0, text, null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            field.triggerDataChanged();
        });
    }

    private static void choose(SelectionPm combo, String key) throws Exception {
        onEdt(() -> {
            // Uninitialized entries are skipped before their key is read; the first initialized
            // entry with the key is selected, and a missing key throws.
            for (int i = 0; i < combo.getSize(); i++) {
                DomainValue value = (DomainValue) combo.getElementAt(i);
                if (value.isInitialized() && value.getKey().equals(key)) {
                    combo.setSelectedItem(value);
                    return;
                }
            }
            throw new IllegalStateException("no " + key);
        });
    }

    private static void perform(Class<? extends ActionBase> type) throws Exception {
        // The action gets a null event, as in ImportJobsTest, and its backend work is awaited.
        onEdt(() -> Services.get(IActionService.class).getAction(type).actionPerformed(null));
        waitForBackend();
    }

    private static Object validateIcon() {
        // The large icon reflects the last validation: red after errors, plain again once an edit
        // drops the result.
        return Services.get(IActionService.class).getAction(ValidateAction.class).getValue(Action.LARGE_ICON_KEY);
    }

    private static String text(Document document) throws Exception {
        return document.getText(0, document.getLength());
    }

    @Test
    @Order(1)
    void newGivesAnEmptySendingOnTheHeaderTab() throws Exception {
        // Starts from another tab so the test shows that New itself switches to the sending tab.
        onEdt(() -> mainTabs().setSelectedIndex(2));

        perform(NewAction.class);

        Sending sending = current();
        assertEquals(AppState.newSending, Services.get(IAppService.class).getAppState());
        assertFalse(sending.hasSendingId());
        assertTrue(sending.getItemList().isEmpty());
        // A new unsaved sending's title is text 405 alone, with no star and no id.
        assertEquals(Services.getText(405), title());
        assertEquals(SENDING_TAB, mainTabs().getSelectedIndex());
        // New opens the sending on its first sub-tab, the header.
        assertEquals(0, sendingTabs().getSelectedIndex());
    }

    @Test
    @Order(2)
    void saveStoresTheSendingAndTheStarMarksUnsavedChanges() throws Exception {
        // Any edit marks unsaved changes by prefixing the title with "*".
        type(heading().getTraderReference(), "Auftrag 77");
        assertEquals("*" + Services.getText(405), title());

        perform(SaveAction.class);

        Sending sending = current();
        assertTrue(sending.hasSendingId());
        String id = sending.getSendingId();
        // Once saved, the title becomes text 406, a space and the new id, without the star.
        assertEquals(Services.getText(406) + " " + id, title());
        assertEquals(AppState.sending, Services.get(IAppService.class).getAppState());
        // The first cached index entry now holds the new sending.
        IndexEntry entry = Services.get(IIndexService.class).getCachedIndex().getEntryList().get(0);
        assertEquals(id, entry.getSendingId());
        // Reads the stored file back: saving also put the id into the trader declaration number
        // and added one history entry.
        File file = SendingUtil.getSendingPath(id, true);
        Sending stored = SendingUtil.readSending(id, file);
        assertEquals("Auftrag 77", stored.getGoodsDeclaration().getTraderReference().getValue());
        assertEquals(id, stored.getGoodsDeclaration().getTraderDeclarationNumber().getValue());
        assertEquals(1, stored.getHistory().size());

        // a later save writes the same file again
        type(heading().getTraderReference(), "Auftrag 78");
        // After the second edit the star returns in front of the saved title.
        assertEquals("*" + Services.getText(406) + " " + id, title());
        perform(SaveAction.class);
        assertEquals(Services.getText(406) + " " + id, title());
        stored = SendingUtil.readSending(id, file);
        assertEquals("Auftrag 78", stored.getGoodsDeclaration().getTraderReference().getValue());
        // A second save keeps the same id and overwrites the same file.
        assertEquals(id, current().getSendingId());
    }

    @Test
    @Order(3)
    void headerFieldsAreStoredAndErrorsMarkFieldsAndTabs() throws Exception {
        // Overwrites the trader declaration number that the first save filled with the id.
        type(heading().getTraderDeclarationNumber(), "REF-1");
        choose(heading().getDeliveryDestination(), "FR");
        assertEquals("REF-1", current().getGoodsDeclaration().getTraderDeclarationNumber().getValue());
        assertEquals("FR", current().getGoodsDeclaration().getDeliveryDestination().getValue().getKey());

        // No consignor is set yet, so validation fails on that field only.
        perform(ValidateAction.class);

        // no consignor chosen yet
        assertEquals(IconLoader.getIcon("icon/Check-red-big.png"), validateIcon());
        assertTrue(heading().getConsignor().getErrorInfo().hasError());
        assertFalse(heading().getTraderDeclarationNumber().getErrorInfo().hasError());
        // The error colour goes to both the sending's main tab and its header sub-tab.
        assertEquals(Design.ERROR_COLOR, mainTabs().getBackgroundAt(SENDING_TAB));
        assertEquals(Design.ERROR_COLOR, sendingTabs().getBackgroundAt(0));
    }

    @Test
    @Order(4)
    void theConsignorIsChosenFromTheMasterData() throws Exception {
        // The combo also holds entries that are not Consignor, such as its last entry, an Action,
        // hence the instanceof check before the id is read.
        onEdt(() -> {
            for (int i = 0; i < heading().getConsignor().getSize(); i++) {
                Object element = heading().getConsignor().getElementAt(i);
                if (element instanceof Consignor && ((Consignor) element).getId().getValue().equals("K1")) {
                    heading().getConsignor().setSelectedItem(element);
                }
            }
        });

        // Choosing the entry copies the master consignor's id, name and city into the sending.
        Consignor consignor = current().getGoodsDeclaration().getConsignor();
        assertEquals("K1", consignor.getId().getValue());
        assertEquals("Muster AG", consignor.getName().getValue());
        assertEquals("Zuerich", consignor.getCity().getValue());
        // the last entry opens the master data dialog
        Object last = heading().getConsignor().getElementAt(heading().getConsignor().getSize() - 1);
        // The last combo entry is an Action named with text 3016.
        assertEquals(Services.getText(3016), ((Action) last).getValue(Action.NAME));
        // the edit drops the shown validation result
        assertEquals(IconLoader.getIcon("icon/Check-big.png"), validateIcon());
    }

    @Test
    @Order(5)
    void consigneeDeliveryAndCarrierComeFromTheMasterDataOrAreCleared() throws Exception {
        // Read synchronously, off the event thread, to get the nodes the insert dialog would
        // offer.
        Addresses addresses = Services.get(IDataService.class).readSync(DataType.Address);
        Carriers carriers = Services.get(IDataService.class).readSync(DataType.Carrier);

        // what choosing a row of the + button's InsertDialog does
        onEdt(() -> {
            // The delivery flag is set before the delivery address is applied; afterwards the
            // delivery part is enabled and holds the second address.
            heading().getConsignee().apply(addresses.getAddresses().get(0));
            heading().getDeliveryAsConsignee().setSelected(true);
            heading().getDelivery().apply(addresses.getAddresses().get(1));
            heading().getCarrier().apply(carriers.getCarrierList().get(0));
        });

        Sending sending = current();
        assertEquals("Kunde GmbH", sending.getGoodsDeclaration().getConsignee().getName().getValue());
        assertEquals("A1", sending.getGoodsDeclaration().getConsignee().getId().getValue());
        assertTrue(sending.getGoodsDeclaration().getDelivery().isEnabled());
        assertEquals("Lager Nord", sending.getGoodsDeclaration().getDelivery().getName().getValue());
        assertEquals("Trans AG", sending.getGoodsDeclaration().getCarrier().getName().getValue());
        // The carrier field's document shows the applied name.
        assertEquals("Trans AG", text(heading().getCarrier().getName()));

        // the delete button applies an empty node
        onEdt(() -> heading().getCarrier().apply(NodeFactory.create(Carrier.class)));
        // Applying an empty Carrier clears both the model value and the shown field, and leaves
        // the consignee untouched.
        assertFalse(sending.getGoodsDeclaration().getCarrier().getName().isInitialized());
        assertEquals("", text(heading().getCarrier().getName()));
        assertEquals("Kunde GmbH", sending.getGoodsDeclaration().getConsignee().getName().getValue());
    }

    @Test
    @Order(6)
    void theZoomDialogEditsTheSendingsOwnParty() throws Exception {
        // ZoomConsigneeDialog's content: the address detail editor on the sending's consignee
        Sending sending = current();
        // The detail model wraps the sending's own consignee node, so edits in it go straight into
        // the sending.
        AddressDetailPm detail = onEdt(() -> new AddressDetailPm(sending.getGoodsDeclaration().getConsignee()));
        AddressDetailGui gui = onEdt(() -> {
            AddressDetailGui result = new AddressDetailGui(true);
            result.setModel(detail);
            return result;
        });
        List<String> shown = new ArrayList<>();
        // All text fields of the editor are collected, so containsAll needs neither their order
        // nor their number.
        for (JTextComponent field : ExportModule.find(gui, JTextComponent.class)) {
            shown.add(field.getText());
        }
        assertTrue(shown.containsAll(List.of("A1", "Kunde GmbH", "Berlin")));

        // Typing into the detail's phone field writes the phone into the sending and adds the
        // unsaved star.
        type(detail.getPhone(), "030 555");

        assertEquals("030 555", current().getGoodsDeclaration().getConsignee().getPhone().getValue());
        assertTrue(title().startsWith("*"));
    }

    @Test
    @Order(7)
    void theHandedToCarrierMarkIsToggledAndSaved() throws Exception {
        // The action toggles the current sending's internal state to complete.
        onEdt(() -> new SpediteurAction(Services.get(IAppService.class).getCurrentSending()).actionPerformed(null));
        assertEquals(InternalState.complete, current().getState().getInternalState());

        perform(SaveAction.class);
        // The reread file carries the complete state, and the saved title lost its star.
        Sending stored = SendingUtil.readSending(current().getSendingId(), SendingUtil.getSendingPath(current().getSendingId(), true));
        assertEquals(InternalState.complete, stored.getState().getInternalState());
        assertNotEquals(title().charAt(0), '*');

        // the middle slot of the status line toggles it back
        onEdt(() -> pm().getCurrentSendingPm().getStatusLinePm().getSendingStatePm().toggleInternalState());
        // Toggling from complete returns the state to undefined; nothing is saved after this.
        assertEquals(InternalState.undefined, current().getState().getInternalState());
    }
}
