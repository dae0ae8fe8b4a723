/*
 * Drives the export module's template tab through one ordered chain of tests that share one
 * started module and one templates folder on disk. Later tests depend on what earlier ones leave
 * behind: test 2 opens the template that test 3 saves, test 4 writes "Kunde Augsburg.xml", and
 * tests 5 to 7 use, rename and delete that file. UI work runs on the event thread through onEdt.
 * After an action, waitForBackend lets the jobs it queued finish, so each assertion sees the
 * settled result.
 */
package ch.bellevo.edec.ui.pm.templates;

import static ch.bellevo.edec.ui.pm.ExportModule.current;
import static ch.bellevo.edec.ui.pm.ExportModule.mainTabs;
import static ch.bellevo.edec.ui.pm.ExportModule.onEdt;
import static ch.bellevo.edec.ui.pm.ExportModule.reports;
import static ch.bellevo.edec.ui.pm.ExportModule.waitForBackend;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.config.conf.options.OptionInfo;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.template.OpenTemplateJob;
import ch.bellevo.edec.service.backend.jobs.template.SaveTemplateJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.action.CreateSendingAction;
import ch.bellevo.edec.ui.action.RefreshTemplateAction;
import ch.bellevo.edec.ui.action.SaveAction;
import ch.bellevo.edec.ui.action.SaveTemplateAsAction;
import ch.bellevo.edec.ui.gui.templates.DeleteTemplateAction;
import ch.bellevo.edec.ui.gui.templates.RenameTemplateAction;
import ch.bellevo.edec.ui.pm.ExportModule;
import ch.bellevo.edec.util.SendingUtil;

import java.awt.HeadlessException;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The template tab of the export module (JOBS 7.1–7.8) over the demo templates a new user gets,
 * one test per job in the order a user meets them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TemplateJobsTest {

    /**
     * The demo template that tests 2 to 4 open, edit and save under another name. Test 2 rewrites
     * it on disk and test 8 copies it.
     */
    private static final String TEMPLATE = "Mustervorlage mit Warendaten.xml";
    /**
     * Indices into mainTabs(). Test 2 selects IMPORT_TAB before opening the template so that it
     * can check afterwards that the tab is still selected.
     */
    private static final int IMPORT_TAB = 1;
    /**
     * title() reads the caption of this tab, which names the open template.
     */
    private static final int SENDING_TAB = 3;

    private static File templates;

    @BeforeAll
    static void givenTheDemoTemplates() throws Exception {
        // Runs once for the whole class and returns the folder whose "templates" subfolder the
        // tree shows.
        File home = ExportModule.start();
        templates = new File(home, "templates");
    }

    @BeforeEach
    void noErrorSoFar() {
        // Nothing here clears reports, so an entry added during one test makes the next test fail,
        // not the one that added it.
        assertEquals(Collections.emptyList(), reports);
    }

    private static TemplateModel tree() {
        // Fetched from the service on every call rather than cached in a field.
        return Services.get(IGuiService.class).getTemplateModel();
    }

    private static List<String> shown() {
        List<String> result = new ArrayList<>();
        // Reads only the root's direct children, in whatever order the model gives them, so names
        // inside subfolders never appear in the list.
        for (int i = 0; i < tree().getChildCount(tree().getRoot()); i++) {
            result.add(tree().getChild(tree().getRoot(), i).toString());
        }
        return result;
    }

    private static void perform(Action action) throws Exception {
        // The null event stands in for the click. The wait that follows means the asserts see the
        // jobs the action queued as finished.
        onEdt(() -> action.actionPerformed(null));
        waitForBackend();
    }

    private static Throwable performHeadless(Action action) throws Exception {
        // Carries a throwable raised inside the event-thread lambda back out to the caller. If the
        // action completes normally, this returns null, and the callers' instanceof
        // HeadlessException checks then fail.
        AtomicReference<Throwable> result = new AtomicReference<>();
        onEdt(() -> {
            try {
                action.actionPerformed(null);
            } catch (Throwable t) {
                result.set(t);
            }
        });
        return result.get();
    }

    private static String title() {
        // Test 2 strips any "*" because its sending still has pending changes. Test 3 compares the
        // raw title once none are pending.
        return mainTabs().getTitleAt(SENDING_TAB);
    }

    @Test
    @Order(1)
    void theTreeListsTheTemplateFolder() {
        // The root node's text is the full path of the templates folder.
        assertEquals(templates.toString(), tree().getRoot().toString());
        // Expects exactly the three demo templates, in this order.
        assertEquals(Arrays.asList("Absendervorlage.xml", TEMPLATE, "Mustervorlage ohne Warendaten.xml"), shown());
        // The first entry is a file, so it has no children of its own.
        assertTrue(tree().isLeaf(tree().getChild(tree().getRoot(), 0)));
    }

    @Test
    @Order(2)
    void openingATemplateAppliesChangedMasterDataAndPreselectsTheImport() throws Exception {
        // the template's consignee is address A1, which has moved since
        String xml = new String(Files.readAllBytes(new File(templates, TEMPLATE).toPath()), "UTF-8");
        // Inserts the id right after the first "<consignee>", which links the template's consignee
        // to master-data address A1. If no such tag existed, nothing would change and the Augsburg
        // assertion below would fail.
        Files.write(new File(templates, TEMPLATE).toPath(),
                xml.replaceFirst("<consignee>", "<consignee><id>A1</id>").getBytes("UTF-8"));
        onEdt(() -> {
            // The master data gets an address A1 in Augsburg. Only that city can put "Augsburg"
            // into the opened template.
            Addresses addresses = NodeFactory.create(Addresses.class);
            Address moved = NodeFactory.create(Address.class);
            moved.getId().setValue("A1");
            moved.getName().setValue("Beispiel GmbH");
            moved.getCity().setValue("Augsburg");
            addresses.getAddresses().add(moved);
            Services.get(IDataService.class).saveMasterData(addresses);
        });
        // Configuration › Options: apply master data changes without asking
        IConfigService config = Services.get(IConfigService.class);
        // Edits a copy of the options and saves the copy back, which turns on automatic patching
        // from master data.
        OptionInfo options = (OptionInfo) config.getOptionInfo().getCopy(null);
        options.getTemplateInfo().getAutoPatch().setValue(true, true);
        onEdt(() -> config.saveOptionInfo(options));
        // an import file for that consignee
        File importDir = new File(templates.getParentFile(), "import");
        importDir.mkdirs();
        // One import line for consignee A1. The import table is expected to end with exactly one
        // selected row after the open.
        Files.write(new File(importDir, "a1.edec").toPath(), Arrays.asList("sending|ORD-9||DE||A1|Beispiel GmbH"));
        // Selected before opening, so the check at the end shows that opening did not switch tabs
        // away.
        onEdt(() -> mainTabs().setSelectedIndex(IMPORT_TAB));
        waitForBackend();

        // double-click on the template
        onEdt(() -> Services.get(IAppService.class).requestOpenTemplate(new File(templates, TEMPLATE)));
        // The open request is carried out by backend jobs, so the assertions must wait for them.
        waitForBackend();

        assertEquals(AppState.template, Services.get(IAppService.class).getAppState());
        assertEquals(Services.getText(407) + " " + TEMPLATE, title().replace("*", ""));
        Sending sending = current();
        // A template carries no sending id. Test 5 expects one only after a sending is created
        // from it.
        assertFalse(sending.hasSendingId());
        assertEquals(2, sending.getItemList().size());
        // The city comes from the changed master data, not from the template file. That proves the
        // automatic patch ran.
        assertEquals("Augsburg", sending.getGoodsDeclaration().getConsignee().getCity().getValue());
        // The patch counts as an unsaved change, so the title still carries its "*" here.
        assertTrue(sending.hasPendingChanges());
        assertEquals(IMPORT_TAB, mainTabs().getSelectedIndex());
        assertEquals(1, Services.get(IGuiService.class).getImportModel().getTable().getSelectedRowCount());
    }

    @Test
    @Order(3)
    void saveWritesTheTemplate() throws Exception {
        // Relies on test 2 having left the template open as the current sending.
        onEdt(() -> Services.get(IAppService.class).getCurrentSending().getGoodsDeclaration().getTraderReference().setValue("Rahmenvertrag"));

        perform(Services.get(IActionService.class).getAction(SaveAction.class));

        assertFalse(current().hasPendingChanges());
        assertEquals(Services.getText(407) + " " + TEMPLATE, title());
        String xml = new String(Files.readAllBytes(new File(templates, TEMPLATE).toPath()), "UTF-8");
        assertTrue(xml.contains("<traderReference>Rahmenvertrag</traderReference>"));
        // The patched city written back to the file shows that the save stored the master-data
        // change as well.
        assertTrue(xml.contains("<city>Augsburg</city>"));
    }

    @Test
    @Order(4)
    void saveTemplateAsWritesANewTemplateAndOpensIt() throws Exception {
        // File › "Save template as" asks for the file name (headless the FileDialog cannot open)
        Action saveAs = Services.get(IActionService.class).getAction(SaveTemplateAsAction.class);
        // Without a display, the file dialog throws HeadlessException, which performHeadless
        // catches. The test then replays the steps that follow a chosen file name.
        assertTrue(performHeadless(saveAs) instanceof HeadlessException);

        // what AppService.saveTemplateAs does with the chosen "Kunde Augsburg.xml"
        File target = new File(templates, "Kunde Augsburg.xml");
        // The order matters: the save job is queued first, the state is then switched to the new
        // file, and only then is the open job queued.
        onEdt(() -> {
            Sending sending = Services.get(IAppService.class).getCurrentSending();
            Services.get(IBackendService.class).put(new SaveTemplateJob(target, sending, false));
            Services.get(IAppService.class).changeTemplateState(target);
            Services.get(IBackendService.class).put(new OpenTemplateJob(target), true);
        });
        waitForBackend();

        assertTrue(target.exists());
        assertEquals(Services.getText(407) + " " + target.getName(), title());
        // The trader reference set in test 3 has travelled through the save into the new file and
        // back.
        assertEquals("Rahmenvertrag", current().getGoodsDeclaration().getTraderReference().getValue());
        // The new file shows in the tree without the refresh action.
        assertTrue(shown().contains(target.getName()));
    }

    @Test
    @Order(5)
    void aSendingIsCreatedFromTheTemplate() throws Exception {
        Action create = Services.get(IActionService.class).getAction(CreateSendingAction.class);
        // Creating a sending is enabled while a template is open.
        assertTrue(create.isEnabled());

        perform(create);

        Sending sending = current();
        assertTrue(sending.hasSendingId());
        assertEquals(AppState.sending, Services.get(IAppService.class).getAppState());
        // Creating a sending is disabled once the current document is a sending.
        assertFalse(create.isEnabled());
        // Reads the sending back from disk by its new id, to check what was stored rather than
        // what is in memory.
        Sending stored = SendingUtil.readSending(sending.getSendingId(), SendingUtil.getSendingPath(sending.getSendingId(), true));
        assertEquals("Rahmenvertrag", stored.getGoodsDeclaration().getTraderReference().getValue());
        assertEquals(2, stored.getItemList().size());
        // The history holds only this one entry, and it names the template that test 4 opened.
        assertEquals("Created from template Kunde Augsburg.xml", stored.getHistory().get(0).getMessage().getValue());
        assertEquals(1, stored.getHistory().size());
    }

    @Test
    @Order(6)
    void aTemplateIsRenamed() throws Exception {
        File file = new File(templates, "Kunde Augsburg.xml");
        RenameTemplateAction rename = new RenameTemplateAction(file, tree());
        // the new name is asked for (headless the input dialog cannot open): nothing renamed yet
        assertTrue(performHeadless(rename) instanceof HeadlessException);
        // The dialog failed before any answer, so the file still exists under its old name.
        assertTrue(file.exists());

        // what the action does with the answer "Kunde Bayern"
        onEdt(() -> {
            // The assertions below are what show whether the rename succeeded.
            file.renameTo(new File(file.getParentFile(), "Kunde Bayern" + ".xml"));
            // The tree does not pick up disk changes by itself (see test 8), so it is refreshed by
            // hand.
            tree().refresh();
        });

        assertTrue(shown().contains("Kunde Bayern.xml"));
        assertFalse(shown().contains("Kunde Augsburg.xml"));
    }

    @Test
    @Order(7)
    void aTemplateIsDeletedWithoutConfirmation() throws Exception {
        // Runs to the end with no display, which shows that deletion asks for no confirmation.
        perform(new DeleteTemplateAction(new File(templates, "Kunde Bayern.xml"), tree()));

        assertFalse(new File(templates, "Kunde Bayern.xml").exists());
        assertFalse(shown().contains("Kunde Bayern.xml"));
    }

    @Test
    @Order(8)
    void refreshShowsTemplatesAddedOutsideTheProgram() throws Exception {
        Files.copy(new File(templates, TEMPLATE).toPath(), new File(templates, "Kopie.xml").toPath());
        // A file copied outside the program stays hidden until the refresh action runs.
        assertFalse(shown().contains("Kopie.xml"));

        perform(Services.get(IActionService.class).getAction(RefreshTemplateAction.class));

        assertTrue(shown().contains("Kopie.xml"));
    }
}
