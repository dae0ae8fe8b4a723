/*
 * A facade over one BackendWorker that is created with the service. Every call is passed straight
 * to it: queueing, jamming, listener registration, lock and processing queries, interrupting the
 * current job, and shutdown.
 */
package ch.bellevo.edec.service.backend;

import ch.bellevo.edec.util.disposable.IDisposable;

public class BackendService implements IBackendService {

    private BackendWorker worker = new BackendWorker();

    @Override
    public void shutdown() {
        worker.shutdown();
    }

    @Override
    public void put(IBackendJob job) {
        // A plain put queues the job without force.
        put(job, false);
    }

    @Override
    public void put(IBackendJob job, boolean force) {
        worker.put(job, force);
    }

    @Override
    public void jam(IBackendJob job) {
        worker.jam(job);
    }

    @Override
    public IDisposable add(IActionLockListener listener) {
        return worker.add(listener);
    }

    @Override
    public IDisposable add(IBackendWorkerListener listener) {
        return worker.add(listener);
    }

    @Override
    public boolean isActionsLocked() {
        return worker.isActionsLocked();
    }

    @Override
    public boolean isProcessing() {
        return worker.isProcessing();
    }

    @Override
    public void interruptCurrentJob() {
        worker.interruptCurrentJob();
    }

}
