/*
 * Receives lock with the first action-locking job's message and unlock after the last one, on the
 * EDT.
 */
package ch.bellevo.edec.service.backend;

public interface IActionLockListener {

   void lock( String jobName );

   void unlock();

}
