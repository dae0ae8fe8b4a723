/*
 * Runs the sending-list tab's jobs in order on one export module that is started once, over two
 * sendings saved during setup. The open list, the archive, the current sending and the files on
 * disk carry over from test to test, so the order annotations must stay as they are. Actions are
 * invoked on the event thread through onEdt, and backend jobs are awaited before anything is
 * asserted. The shared reports list must be empty before each test, so a test that expects a
 * report clears it after checking it.
 */
package ch.bellevo.edec.ui.pm.sendinglist;

import static ch.bellevo.edec.ui.pm.ExportModule.current;
import static ch.bellevo.edec.ui.pm.ExportModule.find;
import static ch.bellevo.edec.ui.pm.ExportModule.mainTabs;
import static ch.bellevo.edec.ui.pm.ExportModule.onEdt;
import static ch.bellevo.edec.ui.pm.ExportModule.panel;
import static ch.bellevo.edec.ui.pm.ExportModule.pm;
import static ch.bellevo.edec.ui.pm.ExportModule.reports;
import static ch.bellevo.edec.ui.pm.ExportModule.waitForBackend;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.DeleteSendingJob;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.backend.jobs.RecreateIndexJob;
import ch.bellevo.edec.service.backend.jobs.SaveSendingInitiallyJob;
import ch.bellevo.edec.ui.action.NewAction;
import ch.bellevo.edec.ui.action.RefreshIndexAction;
import ch.bellevo.edec.ui.action.SaveAction;
import ch.bellevo.edec.ui.gui.control.searchtable.SearchTable;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.DeleteSendingAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.MoveSendingToArchiveAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.MoveSendingToOpenSendingsAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.OpenFileManagerAction;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.OpenSendingAction;
import ch.bellevo.edec.ui.pm.ExportModule;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.awt.HeadlessException;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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
 * The sending-list tab of the export module (JOBS 1.1–1.8) over two sendings a new user has saved,
 * one test per job in the order a user meets them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SendingListJobsTest {

    /**
     * Indexes in the main tabbed pane.
     */
    private static final int SENDING_LIST_TAB = 2;
    private static final int SENDING_TAB = 3;

    /**
     * Sending ids assigned when the setup saves, used by every test to find its rows.
     */
    private static String first;
    private static String second;

    @BeforeAll
    static void givenTwoSavedSendings() throws Exception {
        ExportModule.start();
        // Saved in this order, so the second sending is the current one when the tests begin.
        first = save("Kunde GmbH");
        second = save("Client SA");
        // The list tab is selected only after both saves, which leave a sending tab open.
        onEdt(() -> mainTabs().setSelectedIndex(SENDING_LIST_TAB));
    }

    /** File › New, a consignee name, File › Save. */
    private static String save(String consignee) throws Exception {
        // New, naming the consignee and Save run in one event-thread block, as a user would do
        // them one after another.
        onEdt(() -> {
            Services.get(IActionService.class).getAction(NewAction.class).actionPerformed(null);
            Services.get(IAppService.class).getCurrentSending().getGoodsDeclaration().getConsignee().getName().setValue(consignee);
            Services.get(IActionService.class).getAction(SaveAction.class).actionPerformed(null);
        });
        waitForBackend();
        // The id is read only after the save job has finished, because the save is what gives the
        // sending its id.
        return current().getSendingId();
    }

    @BeforeEach
    void noErrorSoFar() {
        assertEquals(Collections.emptyList(), reports);
    }

    /**
     * A linear scan of the open list that returns null when the id is absent; the tests assert
     * null to prove that an entry has left the list.
     */
    private static IndexEntry openEntry(String sendingId) {
        for (int i = 0; i < pm().getIndexPm().getRowCount(); i++) {
            if (pm().getIndexPm().getIndexEntry(i).getSendingId().equals(sendingId)) {
                return pm().getIndexPm().getIndexEntry(i);
            }
        }
        return null;
    }

    /**
     * The same scan over the archive rows, which hold only the selected period.
     */
    private static IndexEntry archivedEntry(String sendingId) {
        for (int i = 0; i < pm().getArchivePm().getRowCount(); i++) {
            if (pm().getArchivePm().getIndexEntry(i).getSendingId().equals(sendingId)) {
                return pm().getArchivePm().getIndexEntry(i);
            }
        }
        return null;
    }

    private static void perform(Action action) throws Exception {
        onEdt(() -> action.actionPerformed(null));
        // Waiting here ensures that the backend job the action queues has finished before the
        // caller asserts.
        waitForBackend();
    }

    @Test
    @Order(1)
    void theOpenSendingsAreListedAndSearched() throws Exception {
        assertEquals(2, pm().getIndexPm().getRowCount());
        assertEquals("Kunde GmbH", openEntry(first).getConsigneeName().getValue());
        // The first SearchTable in the panel is taken as the open-sendings table, and the test
        // checks that it is backed by the index pm.
        SearchTable table = find(panel(), SearchTable.class).get(0);
        assertEquals(pm().getIndexPm(), table.getModel());

        onEdt(() -> {
            // The search is cleared before typing so that it starts without an earlier term.
            pm().getIndexPm().clearSearch();
            try {
                pm().getIndexPm().getSearchModel().insertString(0, "kunde", null);
            } catch (Exception e) {
                // The checked exception from insertString is rethrown unchecked so that it fails
                // the test.
                throw new IllegalStateException(e);
            }
        });

        // The lowercase "kunde" selects the "Kunde GmbH" row, so matching ignores case.
        assertEquals(first, pm().getIndexPm().getIndexEntry(table.getSelectionIndex()).getSendingId());
        // Down looks for the next hit: there is none
        onEdt(() -> pm().getIndexPm().notifySearchNext(false));
        assertFalse(table.hasSelectedRow());
        // The search is cleared again so that later tests see the unfiltered list.
        onEdt(() -> pm().getIndexPm().clearSearch());
    }

    @Test
    @Order(2)
    void aSendingIsOpenedFromTheList() throws Exception {
        assertEquals(second, current().getSendingId());
        // Opening is enabled for the first sending and disabled for the second, which is already
        // the current one.
        OpenSendingAction open = onEdt(() -> new OpenSendingAction(openEntry(first)));
        assertTrue(open.isEnabled());
        assertFalse(onEdt(() -> new OpenSendingAction(openEntry(second))).isEnabled());

        perform(open);

        assertEquals(first, current().getSendingId());
        assertEquals("Kunde GmbH", current().getGoodsDeclaration().getConsignee().getName().getValue());
        assertEquals(AppState.sending, Services.get(IAppService.class).getAppState());
        assertFalse(current().hasPendingChanges());
        // Opening switches the main tabs to the sending tab.
        assertEquals(SENDING_TAB, mainTabs().getSelectedIndex());
    }

    @Test
    @Order(3)
    void refreshReadsWhatAnotherWorkstationSaved() throws Exception {
        // another workstation on the same data folder saves a sending
        Sending other = onEdt(() -> {
            Sending result = NodeFactory.create(Sending.class);
            result.getGoodsDeclaration().getConsignee().getName().setValue("Lager Nord");
            return result;
        });
        // The job runs directly on the test thread, outside the list's pm, so the list still shows
        // two rows until a refresh.
        new SaveSendingInitiallyJob(other, "elsewhere").execute();
        assertEquals(2, pm().getIndexPm().getRowCount());

        perform(Services.get(IActionService.class).getAction(RefreshIndexAction.class));

        assertEquals(3, pm().getIndexPm().getRowCount());
        // The sending read in by the refresh appears as the third row, at index 2.
        assertEquals("Lager Nord", pm().getIndexPm().getIndexEntry(2).getConsigneeName().getValue());
    }

    @Test
    @Order(4)
    void sendingsAreMovedToTheArchive() throws Exception {
        // The archive action takes a list of entries; here the selection holds only the second
        // sending.
        List<IndexEntry> selection = new ArrayList<>();
        selection.add(openEntry(second));
        MoveSendingToArchiveAction archive = onEdt(() -> new MoveSendingToArchiveAction(selection));
        assertTrue(archive.isEnabled());

        perform(archive);

        assertEquals(null, openEntry(second));
        assertNotEquals(null, archivedEntry(second));
        // The file read back from disk carries the archive flag, so the move is stored and not
        // only shown.
        Sending stored = SendingUtil.readSending(second, SendingUtil.getSendingPath(second, true));
        assertTrue(stored.getArchive().getValue());
    }

    @Test
    @Order(5)
    void theArchiveShowsTheChosenYearAndTheOneBefore() throws Exception {
        // Element 0 of the period choice is the current sending's year, which holds the one
        // sending just archived.
        YearItem thisYear = (YearItem) pm().getArchivePm().getSelectedPeriod().getElementAt(0);
        assertEquals(current().getYear(), thisYear.getYear());
        assertEquals(1, pm().getArchivePm().getRowCount());

        onEdt(() -> pm().getArchivePm().getSelectedPeriod().setSelectedItem(
                pm().getArchivePm().getSelectedPeriod().getElementAt(1)));
        // Changing the period reloads the archive through the backend, so the test waits before
        // counting the rows.
        waitForBackend();
        assertEquals(0, pm().getArchivePm().getRowCount());

        onEdt(() -> pm().getArchivePm().getSelectedPeriod().setSelectedItem(thisYear));
        waitForBackend();
        assertEquals(second, pm().getArchivePm().getIndexEntry(0).getSendingId());
    }

    @Test
    @Order(6)
    void anArchivedSendingIsMovedBackToTheOpenList() throws Exception {
        perform(new MoveSendingToOpenSendingsAction(archivedEntry(second)));

        assertEquals(null, archivedEntry(second));
        assertNotEquals(null, openEntry(second));
        // After the move back, the stored archive flag is false again.
        Sending stored = SendingUtil.readSending(second, SendingUtil.getSendingPath(second, true));
        assertFalse(stored.getArchive().getValue());
    }

    @Test
    @Order(7)
    void theSendingsFolderIsOpenedWithTheDesktop() throws Exception {
        OpenFileManagerAction folder = onEdt(() -> new OpenFileManagerAction(openEntry(first)));
        File dir = SendingUtil.getSendingDir(first, true);
        // The action's tooltip is the sending's folder path.
        assertEquals(dir.toString(), folder.getValue(Action.SHORT_DESCRIPTION));

        perform(folder);

        // headless there is no desktop: the program reports the failure of Desktop.open
        assertEquals(1, reports.size());
        // The report starts with text 620 followed by the exception class name; it is cleared so
        // that the next test's check passes.
        assertTrue(reports.get(0).startsWith(Services.getText(620) + ": " + HeadlessException.class.getName()));
        reports.clear();
    }

    @Test
    @Order(8)
    void aSendingIsDeletedAfterTheConfirmation() throws Exception {
        IndexEntry entry = openEntry(first);
        // The job is built here and handed to the action, so that the test can later queue the
        // same job itself.
        DeleteSendingJob job = onEdt(() -> new DeleteSendingJob(entry, false));
        DeleteSendingAction delete = onEdt(() -> new DeleteSendingAction(entry, job));
        assertTrue(delete.isEnabled());

        // the confirmation comes first (headless it cannot open, and nothing is deleted)
        AtomicReference<Throwable> asked = new AtomicReference<>();
        onEdt(() -> {
            try {
                delete.actionPerformed(null);
            } catch (Throwable t) {
                asked.set(t);
            }
        });
        // The dialog threw before any deletion, and the folder is still on disk.
        assertTrue(asked.get() instanceof HeadlessException);
        assertTrue(SendingUtil.getSendingDir(first, true).exists());

        // confirmed: what DeleteSendingAction does after the yes
        onEdt(() -> {
            Services.get(IBackendService.class).put(job);
            // The first sending has been current since the open test, so deleting it also starts a
            // new sending.
            if (Services.get(IAppService.class).getCurrentSending().isSending(entry)) {
                Services.get(IAppService.class).newSending();
            }
        });
        waitForBackend();

        assertFalse(SendingUtil.getSendingDir(first, true).exists());
        assertEquals(null, openEntry(first));
        // Two rows remain: the second sending and the one saved by the other workstation.
        assertEquals(2, pm().getIndexPm().getRowCount());
        assertEquals(AppState.newSending, Services.get(IAppService.class).getAppState());
        assertFalse(current().hasSendingId());
    }

    @Test
    @Order(9)
    void anUnreadableIndexIsReportedAndTheListKeptUntilItIsRebuilt() throws Exception {
        File index = new File(IndexUtil.getIndexDir(false), "index.xml.gz");
        // The index file is overwritten with bytes that cannot be read as an index.
        Files.write(index.toPath(), "not an index".getBytes(StandardCharsets.UTF_8));

        perform(Services.get(IActionService.class).getAction(RefreshIndexAction.class));

        // After the failed refresh, the list keeps its two earlier rows and a single report is
        // raised.
        assertEquals(2, pm().getIndexPm().getRowCount());
        assertEquals(1, reports.size());
        // The expected report text is message 866 filled with texts 102 and 871 joined by " -> ".
        String rebuild = Services.format(866, new String[] { Services.getText(102) + " -> " + Services.getText(871) });
        assertTrue(reports.get(0).startsWith(rebuild + ": "), reports.get(0));
        reports.clear();

        ExportModule.run(new RecreateIndexJob());
        // Rebuilding restores the same two rows, and no file exists under the name FileUtil gives
        // for a corrupt copy of the index.
        assertEquals(2, pm().getIndexPm().getRowCount());
        assertFalse(FileUtil.getCorruptFileName(index).exists());
    }
}
