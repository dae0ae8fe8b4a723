/*
 * Checks when the delete and archive actions of the sending-list popup are enabled, using index
 * entries built in memory. The backend service is replaced by a stub that only records the jobs
 * handed to it. entry builds a Sending with a chosen mode, age and AL and eVV states and returns
 * its index entry; deletable and archivable construct the actions on the EDT and read isEnabled.
 * The archive test then runs the action on a mixed selection and reads back, through reflection,
 * which sendings were queued.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IActionLockListener;
import ch.bellevo.edec.service.backend.IBackendJob;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.IBackendWorkerListener;
import ch.bellevo.edec.service.backend.jobs.DeleteSendingJob;
import ch.bellevo.edec.service.backend.jobs.MoveSendingToArchiveJob;
import ch.bellevo.edec.util.Const;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules the sending-list popup applies before deleting or archiving: delete is refused for
 * production sendings younger than 25 days and for every sending with an eVV; archiving skips
 * production sendings younger than 30 days that have an AL but no eVV.
 */
class SendingListRulesTest {

    /** Records what the popup actions queue instead of running it. */
    private static final List<IBackendJob> queued = new ArrayList<>();

    /**
     * Runs once before any action is built, so every action finds the stub rather than a real
     * backend.
     */
    @BeforeAll
    static void givenAFreshConfiguration() {
        TestHome.reset();
        // Every put variant and jam only records the job. Listener registrations return do-nothing
        // disposables, and the stub reports neither locked actions nor processing, so the actions
        // see an idle backend.
        Services.setService(IBackendService.class, new IBackendService() {

            @Override
            public void put(IBackendJob job, boolean force) {
                queued.add(job);
            }

            @Override
            public void put(IBackendJob job) {
                queued.add(job);
            }

            @Override
            public void jam(IBackendJob job) {
                queued.add(job);
            }

            @Override
            public void shutdown() {
            }

            @Override
            public IDisposable add(IActionLockListener listener) {
                return () -> { };
            }

            @Override
            public IDisposable add(IBackendWorkerListener listener) {
                return () -> { };
            }

            @Override
            public boolean isActionsLocked() {
                return false;
            }

            @Override
            public boolean isProcessing() {
                return false;
            }

            @Override
            public void interruptCurrentJob() {
            }
        });
    }

    /** The list entry of a saved sending in the given mode, created the given days ago. */
    private static IndexEntry entry(int number, OperatingMode mode, int daysOld, ALState al, EVVState evv) {
        Sending sending = NodeFactory.create(Sending.class);
        // The ids differ only in the number, so queued jobs can be matched back to their entries.
        sending.setSendingId("2026-01-01-" + number);
        // The age is daysOld whole days plus one minute, so 25 days lies just past the 25-day mark
        // rather than exactly on it, where timing could tip the check. The cast to long makes the
        // product run in long arithmetic, so hundreds of days in milliseconds do not overflow int.
        sending.getCreationDate().setValue(new Date(System.currentTimeMillis() - daysOld * (long) Const.MS_DAY - 60000), false);
        sending.getState().setOperatingMode(mode);
        sending.getState().setAlState(al);
        sending.getState().setEvvState(evv);
        return sending.getIndexEntry();
    }

    private static boolean deletable(IndexEntry entry) throws Exception {
        // The action is only built and asked whether it is enabled; its job is never run.
        return onEdt(() -> new DeleteSendingAction(entry, new DeleteSendingJob(entry, false)).isEnabled());
    }

    private static boolean archivable(IndexEntry entry) throws Exception {
        return onEdt(() -> new MoveSendingToArchiveAction(Arrays.asList(entry)).isEnabled());
    }

    /**
     * Returns the callable's result from the EDT. A checked exception is wrapped in
     * IllegalStateException, which invokeAndWait passes to the caller inside an
     * InvocationTargetException.
     */
    private static <T> T onEdt(java.util.concurrent.Callable<T> callable) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(callable.call());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return result.get();
    }

    @Test
    void deleteIsRefusedForYoungProductionSendingsAndForAnyWithAnEvv() throws Exception {
        // Traced: production at 24 days is refused and at 25 allowed, so the limit is 25 days.
        // Test and undefined sendings are allowed at age 0. Any sending with a complete eVV is
        // refused, even at 400 days.
        assertFalse(deletable(entry(1, OperatingMode.production, 24, ALState.complete, EVVState.undefined)));
        assertTrue(deletable(entry(2, OperatingMode.production, 25, ALState.complete, EVVState.undefined)));
        assertTrue(deletable(entry(3, OperatingMode.test, 0, ALState.complete, EVVState.undefined)));
        assertTrue(deletable(entry(4, OperatingMode.undefined, 0, ALState.undefined, EVVState.undefined)));
        assertFalse(deletable(entry(5, OperatingMode.test, 400, ALState.complete, EVVState.complete)));
        assertFalse(deletable(entry(6, OperatingMode.production, 400, ALState.complete, EVVState.complete)));
    }

    @Test
    void archivingSkipsYoungProductionSendingsWithAnAlButNoEvv() throws Exception {
        // Traced: production with AL complete and no eVV is refused at 29 days and allowed at 30.
        // With an eVV it is allowed at age 0, as are test mode and an AL that is only validated.
        IndexEntry waitingForEvv = entry(1, OperatingMode.production, 29, ALState.complete, EVVState.undefined);
        IndexEntry old = entry(2, OperatingMode.production, 30, ALState.complete, EVVState.undefined);
        IndexEntry withEvv = entry(3, OperatingMode.production, 0, ALState.complete, EVVState.complete);
        IndexEntry test = entry(4, OperatingMode.test, 0, ALState.complete, EVVState.undefined);
        IndexEntry notSent = entry(5, OperatingMode.production, 0, ALState.validated, EVVState.undefined);
        assertFalse(archivable(waitingForEvv));
        assertTrue(archivable(old));
        assertTrue(archivable(withEvv));
        assertTrue(archivable(test));
        assertTrue(archivable(notSent));

        // on a multi-selection the action stays enabled and skips the young production sending
        List<IndexEntry> selection = Arrays.asList(waitingForEvv, old, withEvv, test, notSent);
        // Cleared so that only the jobs of this action are counted.
        queued.clear();
        onEdt(() -> {
            MoveSendingToArchiveAction action = new MoveSendingToArchiveAction(selection);
            assertTrue(action.isEnabled());
            // Called directly with a null event, as a click in the popup would trigger it.
            action.actionPerformed(null);
            return null;
        });

        List<String> archived = new ArrayList<>();
        // Each queued job is cast to MoveSendingToArchiveJob; any other job type would make the
        // cast fail.
        for (IBackendJob job : queued) {
            archived.add(sendingId((MoveSendingToArchiveJob) job));
        }
        // Entry 1, the 29-day production sending, is missing, and the other entries keep the order
        // of the selection.
        assertEquals(Arrays.asList("2026-01-01-2", "2026-01-01-3", "2026-01-01-4", "2026-01-01-5"), archived);
    }

    private static String sendingId(MoveSendingToArchiveJob job) throws Exception {
        // The id is read from the job's private sendingId field by reflection, so renaming that
        // field breaks this helper.
        Field field = MoveSendingToArchiveJob.class.getDeclaredField("sendingId");
        field.setAccessible(true);
        return (String) field.get(job);
    }
}
