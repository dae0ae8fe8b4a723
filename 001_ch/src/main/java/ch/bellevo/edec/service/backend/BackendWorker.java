/*
 * Runs IBackendJob instances one at a time on a background thread that takes them from a
 * double-ended blocking queue. Three counters drive the GUI: a job count that fires busy and idle
 * listeners on its 0↔1 edges, an action-lock count that fires lock and unlock listeners on the
 * EDT, and a wait-cursor count. A job that needs locking first claims a shared lock file. A free
 * file is written at once and refreshed by a keeper thread; a taken one is contested until this
 * worker's guid is read back or the file disappears. Each enqueued job must later pass through
 * jobHasFinished or jobWasSkipped so the counters return to zero.
 */
package ch.bellevo.edec.service.backend;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.gui.bar.StateDisplayFacade;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.ThreadUtil;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 *
 * The BackendWorker executes queued jobs asynchronously on a dedicated worker thread.
 */
public class BackendWorker implements Runnable {

   /**
    * Base pause in ms for challenge; each round waits this plus a random share of this times the
    * number of distinct rival guids seen.
    */
   private static final int CHALLANCE_INTERVAL = 3000;

   /**
    * jam adds at the front, put at the back; the worker thread blocks in takeFirst while it is
    * empty.
    */
   private LinkedBlockingDeque<IBackendJob> queue = new LinkedBlockingDeque<IBackendJob>();

   private Thread workerThread;
   /**
    * Non-null only while a lock file is held and being refreshed.
    */
   private Thread lockKeeperThread;

   private Timer timer;

   private final String user;
   /**
    * Random per instance and written into the lock file, so challenge can tell whether the file it
    * reads back was last written by this worker.
    */
   private final String guid;

   /**
    * Number of counted jobs wanting the wait cursor; the hourglass is set on 0→1 and cleared on
    * 1→0.
    */
   private volatile int cursorCount = 0;

   /**
    * Counts a job from enqueueing until jobHasFinished or jobWasSkipped.
    */
   private volatile int jobCount = 0;

   private volatile int actionLockCount = 0;

   private ListenerList<IActionLockListener> listeners = new ListenerList<IActionLockListener>();
   private ListenerList<IBackendWorkerListener> backendWorkerlisteners = new ListenerList<IBackendWorkerListener>();

   /**
    * Message of the latest action-locking job, shown in red when put refuses a job.
    */
   private String lastJobMessage;

   /**
    * Limits FileNotFoundException reports from writeLockFile to the first one; later ones return
    * silently.
    */
   private boolean lockFileErrorOccurred = false;

   private final String version;

   private volatile boolean shutdown;

   /**
    * Also a guard: jobHasFinished and jobWasSkipped do nothing while it is null.
    */
   private IBackendJob currentJob;

   public BackendWorker() {
      user = Services.get(IConfigService.class).getUserName();
      version = Services.get(IConfigService.class).getVersionString();
      this.guid = UUID.randomUUID().toString();
      // The thread starts inside the constructor, so jobs can be queued as soon as construction
      // returns.
      createAndStartWorkerThread();
   }

   private void createAndStartWorkerThread() {
      workerThread = new Thread(this, "backend");
      workerThread.start();
   }

   /**
    * puts the job at the beginning of the queue
    *
    * @param job
    */
   public void jam( IBackendJob job ) {
      // jam ignores an existing action lock. Counters rise before addFirst, so the worker cannot
      // finish the job before they were incremented.
      incrementJobCount();
      if ( doLock(job) )
         lockActions(job);
      if ( job.showWaitCursor() )
         showCursor();
      queue.addFirst(job);
   }


   /**
    * puts the job at the end of the queue, unless there are actions locked
    *
    * @param job
    */
   public void put( IBackendJob job, boolean force ) {
      // Only an action-locking job is refused while another holds the lock, unless forced.
      // Example: A locks, then put(B, false) with B locking shows the refusal text and leaves
      // every counter unchanged.
      if ((!force) && isActionsLocked() && doLock(job)) {
         getStateDisplay().stateWork(new StringBuilder().append("<font color=red>").append(Services.getText(900)).append("<br>").append(
               lastJobMessage).append("</font>").toString());
         return;
      }

      incrementJobCount();

      if ( doLock(job) ) lockActions(job);
      if ( job.showWaitCursor() ) showCursor();

      queue.addLast(job);
   }

   private boolean doLock( IBackendJob job ) {
      return job.locksActions();
   }

   private StateDisplayFacade getStateDisplay() {
      return Services.get(IGuiService.class).getStatusDisplayFacade();
   }

   public synchronized boolean isActionsLocked() {
      return actionLockCount > 0;
   }

   private synchronized void incrementJobCount() {
      checkJobCount();
      jobCount++;
      // busy fires synchronously on the enqueuing thread, only on the 0→1 transition.
      if ( jobCount == 1 ) notifyBackendWorkerListener(true);
   }

   private synchronized void lockActions( IBackendJob job ) {
      actionLockCount++;
      lastJobMessage = job.getMessage();
      // Listeners hear only the first lock; later locks just replace lastJobMessage.
      if ( actionLockCount == 1 ) triggerActionLockListeners(true, job.getMessage());
   }

   /**
    * Called only from the synchronized finish methods, which guard the counter.
    */
   private void unlockActions() {
      actionLockCount--;
      if ( actionLockCount == 0 ) triggerActionLockListeners(false, null);
   }

   private void triggerActionLockListeners( final boolean lock, final String jobName ) {
      SwingUtilities.invokeLater(new Runnable() {

         @Override
         public void run() {
            notifyInEdt(lock, jobName);
         }
      });
   }

   /**
    * Runs on the EDT through invokeLater, so listeners see events in posting order.
    */
   private void notifyInEdt( final boolean lock, final String jobName ) {
      for ( IActionLockListener listener : listeners ) {
         if ( lock ) listener.lock(jobName);
         else listener.unlock();
      }
   }

   private void notifyBackendWorkerListener( final boolean busy ) {
      for ( IBackendWorkerListener listener : backendWorkerlisteners ) {
         if ( busy ) listener.busy();
         else listener.idle();
      }
   }

   private void checkJobCount() {
      Check.assertTrue(jobCount >= 0, "Unexpected Job Count " + jobCount);
   }

   /**
    * Worker loop; a thread replaced by interruptCurrentJob ends at the interrupt check or in the
    * catch.
    */
   @Override
   public void run() {
      IBackendJob job = null;
      while (true) {
         if (Thread.interrupted()) return;

         try {
            job = queue.takeFirst();
            currentJob = job;
            // ShutdownMessage is never executed. While other jobs remain it is re-appended behind
            // them, so the thread ends only when it is the last entry.
            if ( job instanceof ShutdownMessage ) {
               if ( queue.isEmpty() ) return;
               queue.add(job);
               continue;
            }
            executeJobs(job);
         } catch (Exception e) {
            // An interrupted thread has been replaced by interruptCurrentJob, so it ends without
            // reporting the error.
            if ( Thread.currentThread().isInterrupted()) return;
            handleError(job, e);
         }
      }
   }


   /**
    * Finishes the running job's bookkeeping on the calling thread and starts a fresh worker on the
    * same queue. The old thread may keep executing until it notices the interrupt; its finally
    * then skips jobHasFinished.
    */
   public void interruptCurrentJob() {
      if (currentJob == null) return;
      workerThread.interrupt();
      jobHasFinished(currentJob);
      currentJob = null;
      createAndStartWorkerThread();
   }

   private void showCursor() {
      if ( cursorCount == 0 ) {
         showCursor(true);
      }
      cursorCount++;
   }

   private void hideCursor() {
      cursorCount--;
      if ( cursorCount == 0 ) {
         showCursor(false);
      }
   }

   private void showCursor( final boolean waitCursor ) {
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            if ( waitCursor ) {
               Services.get(IGuiService.class).setHourGlassCursor(true);
            } else {
               Services.get(IGuiService.class).setHourGlassCursor(false);
            }
         }
      });
   }


   /**
    * The job's error handler runs later on the EDT; job must be non-null.
    */
   private void handleError( final IBackendJob job, final Throwable e ) {
      Check.assertNotNull(job);
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            job.handleError(e);
         }
      });
   }

   /**
    * Order: status display, lock file, execution. The finally restores the counters even when
    * execute throws, and run then passes the exception to handleError.
    */
   private void executeJobs( IBackendJob job ) throws Exception {
      // After shutdown, jobs that ask to be skipped are counted off without display, lock or
      // execution.
      if (shutdown && job.skipAfterShutdown()) {
         jobWasSkipped(job);
         return;
      }
      try {
         showDialog(job.getMessage(), job.isInterruptible());
         if ( job.needsLocking() ) {
            acquireLock(job.getLockFile(), job.getVersionFile());
         }
         executeJob(job);
      } finally {
         if ( !Thread.currentThread().isInterrupted()) jobHasFinished(job);
      }
   }

   /**
    * Synchronized, so the interrupting thread and the worker never update counters and currentJob
    * at once.
    */
   private synchronized void jobHasFinished( IBackendJob job ) {
      if ( currentJob == null ) return;
      decrementJobCount();
      if ( doLock(job) ) unlockActions();
      if ( job.needsLocking() ) releaseLock(job.getLockFile());
      if ( job.showWaitCursor() ) hideCursor();
      hideDialog();
      currentJob = null;
   }

   private synchronized void jobWasSkipped( IBackendJob job ) {
      // Like jobHasFinished, but no lock was acquired, so none is released.
      if ( currentJob == null ) return;
      decrementJobCount();
      if ( doLock(job) ) unlockActions();
      if ( job.showWaitCursor() ) hideCursor();
      hideDialog();
      currentJob = null;
   }

   private synchronized void decrementJobCount() {
      // The check follows the decrement, so a count falling below zero fails the assertion; idle
      // fires on 1→0.
      jobCount--;
      checkJobCount();
      if ( jobCount == 0 ) notifyBackendWorkerListener(false);
   }

   public synchronized boolean isProcessing() {
      return jobCount > 0;
   }

   private void executeJob( IBackendJob job ) throws Exception {
      job.execute();
      // done is not signalled for a job cancelled during execute.
      if ( Thread.currentThread().isInterrupted()) return;
      signalJobDone(job);
   }

   private void signalJobDone( final IBackendJob job ) {
      ThreadUtil.invokeAndWait(new Runnable() {
         @Override
         public void run() {
            job.done();
         }
      });
   }

   /**
    * Hides the status display 600 ms later, and only if no job is counted by then; a job queued
    * within that window keeps it visible.
    */
   private void hideDialog() {
      if ( isProcessing() ) return; // don't hide, there are jobs pending
      timer = new Timer(600, new ActionListener() {
         @Override
         public void actionPerformed( ActionEvent e ) {
            if (isProcessing()) return; // don't hide, there are jobs pending
            getStateDisplay().hide();
         }
      });
      timer.setRepeats(false);
      timer.start();
   }

   private void showDialog( final String message, final boolean isInterruptable ) {
      getStateDisplay().setVisible(message, isInterruptable);
   }

   private void stopKeeping() {
      if ( lockKeeperThread == null ) return;
      lockKeeperThread.interrupt();
      lockKeeperThread = null;
   }

   /**
    * The keeper rewrites the file every 1500 ms under this monitor, so rivals reading it in
    * challenge keep seeing this guid; the check inside the block stops a write after an interrupt
    * that arrived between sleep and monitor entry.
    */
   private void startKeeping( final File lockFile ) {
      lockKeeperThread = new Thread(new Runnable() {

         @Override
         public void run() {
            while (true) {
               try {
                  Thread.sleep(1500);
               } catch (InterruptedException e) {
                  return;
               }
               synchronized (BackendWorker.this) {
                  if ( Thread.currentThread().isInterrupted() ) return;
                  writeLockFile(lockFile);
               }
            }
         }
      });
      lockKeeperThread.setPriority(Thread.MAX_PRIORITY);
      lockKeeperThread.start();
   }

   /**
    * Callers hold this monitor, so the keeper is not mid-write here; the interrupt makes it return
    * before writing again, and the file is deleted afterwards.
    */
   private void releaseLock( File lockFile ) {
      stopKeeping();
      lockFile.delete();
   }

   /**
    * A free file is claimed at once and gets the version file; a taken one is contested first, and
    * the version file is not written.
    */
   private void acquireLock( File lockFile, File versionFile ) throws InterruptedException {
      if ( !lockFile.exists() ) {
         writeLockFile(lockFile);
         startKeeping(lockFile);
         writeVersionFile(versionFile);
         return;
      }
      challenge(lockFile);
      // Cancelled while waiting: interruptCurrentJob has finished the job, so it must not run.
      if ( Thread.currentThread().isInterrupted() ) throw new InterruptedException();
      writeLockFile(lockFile);
      startKeeping(lockFile);
   }

   private void writeVersionFile(File versionFile) {
      FileWriter writer = null;
      try {
         writer = new FileWriter(versionFile);
         writer.write(version);
      } catch (Exception e) {
         Services.get(ILoggingService.class).logSilent(e, "Silent: Failed to writer version file");
      } finally {
         FileUtil.close(writer);
      }
   }

   /**
    * Example: the first pause is exactly 3000 ms; after one rival guid 3000–5999 ms, after two
    * 3000–8999 ms. It returns when the file reads as absent (null) or shows this worker's guid.
    */
   private void challenge( File lockFile ) {
      Set<String> challengers = new HashSet<String>();
      LockFile lock = LockFile.read(lockFile);
      if ( lock == null ) return;
      // Shows the user named in the existing lock file.
      getStateDisplay().stateWait(lock.getUser());
      while (true) {
         writeLockFile(lockFile);
         int random = (int) (Math.random() * CHALLANCE_INTERVAL * challengers.size()) + CHALLANCE_INTERVAL;
         ThreadUtil.sleep(random); // wait longer the more challengers compete for the lock
         lock = LockFile.read(lockFile);
         if ( lock == null ) return;
         if ( lock.getGuid().equals(guid) ) return;
         challengers.add(lock.getGuid());
      }
   }

   /**
    * This method is synchronized, because it is called from both the worker and the lock keeper thread
    */
   private synchronized void writeLockFile( File lockFile ) {
      // FileNotFoundException is reported once with the lock file's directory; any other
      // IOException is always reported.
      try {
         LockFile lock = new LockFile(user, guid);
         lock.write(lockFile);
      } catch (FileNotFoundException e) {
         if ( lockFileErrorOccurred ) return;
         lockFileErrorOccurred = true;
         throw Check.fail(e, Services.getText(629), lockFile.getParent());
      } catch (IOException e) {
         throw Check.fail(e);
      }
   }

   /**
    * Must be called on the EDT; the returned IDisposable unregisters the listener.
    */
   public IDisposable add( IActionLockListener listener ) {
      Check.checkEDT();
      return listeners.add(listener);
   }


   public IDisposable add( IBackendWorkerListener listener ) {
      Check.checkEDT();
      return backendWorkerlisteners.add(listener);
   }

   public void shutdown() {
      // The flag is set before enqueueing, and the forced put lets the message pass an action
      // lock.
      shutdown = true;
      put(new ShutdownMessage(), true);
   }

}
