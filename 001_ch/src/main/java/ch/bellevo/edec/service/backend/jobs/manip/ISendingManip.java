/*
 * One change to a Sending, applied in place through execute.
 */
package ch.bellevo.edec.service.backend.jobs.manip;

import ch.bellevo.edec.model.sending.Sending;

public interface ISendingManip {

	void execute(Sending sending);

}
