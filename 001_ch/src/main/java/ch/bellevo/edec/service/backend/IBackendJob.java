/*
 * A unit of work for BackendWorker, plus flags deciding lock-file use, action locking, wait
 * cursor, skipping after shutdown and interruptibility.
 */
package ch.bellevo.edec.service.backend;

import java.io.File;

public interface IBackendJob {

   void execute() throws Exception;

   void done();

   String getMessage();

   boolean needsLocking();

   void handleError( Throwable e );

   boolean showWaitCursor();

   boolean locksActions();

   File getLockFile();

   File getVersionFile();

   boolean skipAfterShutdown();

   boolean isInterruptible();

}
