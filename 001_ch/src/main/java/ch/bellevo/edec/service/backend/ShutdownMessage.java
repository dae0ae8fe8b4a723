/*
 * Marks shutdown for BackendWorker, which recognises it by type and stops its thread once this is
 * the only queued entry. All flags are false and the lock and version files are null, so
 * enqueueing it counts a job without touching the action lock or the cursor.
 */
package ch.bellevo.edec.service.backend;

import java.io.File;

public class ShutdownMessage implements IBackendJob {

   @Override
   public void done() {
   }

   @Override
   public void execute() {
   }

   @Override
   public String getMessage() {
      return null;
   }

   @Override
   public boolean needsLocking() {
      return false;
   }

   @Override
   public void handleError( Throwable e ) {
   }

   @Override
   public boolean showWaitCursor() {
      return false;
   }

   @Override
   public boolean locksActions() {
      return false;
   }

   @Override
   public File getLockFile() {
      return null;
   }

   @Override
   public File getVersionFile() {
      return null;
   }

   @Override
   public boolean skipAfterShutdown() {
      return false;
   }

   @Override
   public boolean isInterruptible() {
      return false;
   }

}
