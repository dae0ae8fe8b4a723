package ch.bellevo.edec.service.backend;

/**
 * Fired on the 0→1 and 1→0 transitions of BackendWorker's job count.
 */
public interface IBackendWorkerListener {

   void busy();

   void idle();

}
