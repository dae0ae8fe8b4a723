/*
 * A no-op ISendingManip. getInstance returns a new instance on every call.
 */
package ch.bellevo.edec.service.backend.jobs.manip;

import ch.bellevo.edec.model.sending.Sending;

public class NullSendingManip implements ISendingManip {

	@Override
	public void execute(Sending sending) {}

	public static ISendingManip getInstance() {
		return new NullSendingManip();
	}

}
