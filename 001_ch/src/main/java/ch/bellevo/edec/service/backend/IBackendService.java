/*
 * Mirrors BackendWorker's public operations and adds put(job) without the force flag; jam queues
 * ahead of everything, put behind.
 */
package ch.bellevo.edec.service.backend;

import ch.bellevo.edec.util.disposable.IDisposable;

public interface IBackendService {

   void put(IBackendJob job, boolean force);

   void put(IBackendJob job);

   void jam(IBackendJob job);

   void shutdown();

   IDisposable add(IActionLockListener listener);

   IDisposable add(IBackendWorkerListener listener);

   boolean isActionsLocked();

   boolean isProcessing();

   void interruptCurrentJob();

}
