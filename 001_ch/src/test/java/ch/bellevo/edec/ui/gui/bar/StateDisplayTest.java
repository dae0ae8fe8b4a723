package ch.bellevo.edec.ui.gui.bar;

import static ch.bellevo.edec.Gui.onEdt;
import static ch.bellevo.edec.Gui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.pref.mandator.Mandator;
import ch.bellevo.edec.model.config.pref.mandator.MandatorInfo;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.LockFile;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.util.FileUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.UUID;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTree;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The status display of the main window: the mandator switch (13.2) and watching and cancelling a
 * background job that waits for another user of the shared folder (13.5).
 */
class StateDisplayTest {

    private static File rootA;
    private static File rootB;

    @BeforeAll
    static void mainWindowWithTwoMandators() throws Exception {
        File home = TestHome.reset();
        rootA = new File(home.getParentFile(), "mandator A");
        rootB = new File(home.getParentFile(), "mandator B");
        // left over by an earlier build into the same target folder
        FileUtil.recursiveDelete(rootA);
        FileUtil.recursiveDelete(rootB);
        // chosen in the options with the folder chooser, so they exist
        assertTrue(rootA.mkdirs() && rootB.mkdirs());
        IConfigService config = Services.get(IConfigService.class);
        onEdt(() -> {
            Services.get(IGuiService.class).createMainFrame().setVisible(true);
            // as Configuration › Options › Mandators leaves them
            MandatorInfo info = (MandatorInfo) config.getMandatorInfo().getCopy(null);
            for (File root : new File[] { rootA, rootB }) {
                Mandator mandator = NodeFactory.create(Mandator.class);
                mandator.getName().setValue(root.getName());
                mandator.getRootFolder().setValue(root.getPath());
                info.getMandators().add(mandator);
            }
            config.saveMandatorInfo(info);
            config.changeRootFolder(rootA.getPath(), false);
        });
        waitFor(() -> !Services.get(IBackendService.class).isProcessing());
    }

    @Test
    void choosingAnotherMandatorSwitchesTheRootFolderAndTheLists() throws Exception {
        @SuppressWarnings("unchecked")
        JComboBox<Mandator> mandators = (JComboBox<Mandator>) display().getComponent(1);
        assertTrue(mandators.isVisible());
        assertEquals(rootA.getName(), mandators.getSelectedItem().toString());

        onEdt(() -> mandators.setSelectedIndex(1));
        assertEquals(rootB.getPath(), Services.get(IConfigService.class).getRootFolder());
        JTree[] templates = new JTree[1];
        onEdt(() -> templates[0] = (JTree) find(Services.get(IGuiService.class).getMainFrame(), JTree.class));
        waitFor(() -> templates[0].getModel().getRoot().toString().startsWith(rootB.getPath()));
    }

    @Test
    void jobWaitingForAnotherUserCanBeCancelled() throws Exception {
        // Our own jobs (e.g. reading the lists after the mandator switch) must be done before the
        // colleague takes the lock: a finishing job deletes the lock file it held.
        waitFor(() -> !Services.get(IBackendService.class).isProcessing());
        File lock = Services.get(IConfigService.class).getLockFilePath(IConfigService.Module.moduleExport);
        Thread colleague = holdLock(lock, "kollege");
        WaitingJob job = new WaitingJob();
        StateDisplay display = display();
        try {
            waitFor(lock::exists);
            Services.get(IBackendService.class).put(job);
            JLabel message = (JLabel) display.getComponent(3);
            JLabel cancel = (JLabel) display.getComponent(5);
            waitFor(() -> message.isVisible() && message.getText().contains("kollege") && cancel.isEnabled());

            onEdt(() -> cancel.dispatchEvent(new MouseEvent(cancel, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 4, 4, 1, false)));
            waitFor(() -> !Services.get(IBackendService.class).isProcessing());
            waitFor(() -> !display.isContentVisible());
            // longer than one round of waiting for the lock
            Thread.sleep(4000);
            assertFalse(job.ran);
        } finally {
            colleague.interrupt();
            colleague.join();
        }
        // the cancelled job keeps no lock of its own alive
        lock.delete();
        Thread.sleep(3000);
        assertFalse(lock.exists());
    }

    /**
     * Another program on the same folder: it rewrites its lock like the backend's lock keeper until
     * interrupted, then releases it.
     */
    private static Thread holdLock(File file, String user) {
        LockFile lock = new LockFile(user, UUID.randomUUID().toString());
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    lock.write(file);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                file.delete();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        thread.start();
        return thread;
    }

    /**
     * A job on the export folder that can be cancelled, like sending a declaration.
     */
    private static class WaitingJob extends BackendJobBase {

        private volatile boolean ran;

        WaitingJob() {
            super(IConfigService.Module.moduleExport);
        }

        @Override
        public void execute() {
            ran = true;
        }

        @Override
        public void done() {
        }

        @Override
        public String getMessage() {
            return "sending";
        }

        @Override
        public void handleError(Throwable e) {
        }

        @Override
        public boolean locksActions() {
            return false;
        }

        @Override
        public boolean isInterruptible() {
            return true;
        }
    }

    private static StateDisplay display() throws Exception {
        StateDisplay[] display = new StateDisplay[1];
        onEdt(() -> display[0] = (StateDisplay) find(Services.get(IGuiService.class).getMainFrame(), StateDisplay.class));
        return display[0];
    }

    private static Component find(Container container, Class<?> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
