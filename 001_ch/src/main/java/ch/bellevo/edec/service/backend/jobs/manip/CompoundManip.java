/*
 * A composite ISendingManip that runs the added manipulations in the order they were added.
 * isEmpty tells a caller whether any manipulation was added.
 */
package ch.bellevo.edec.service.backend.jobs.manip;

import ch.bellevo.edec.model.sending.Sending;

import java.util.ArrayList;
import java.util.List;

public class CompoundManip implements ISendingManip {

	private List<ISendingManip> manips = new ArrayList<>();

	public void add(ISendingManip manip) {
		manips.add(manip);
	}

	@Override
	public void execute(Sending sending) {
		for (ISendingManip m: manips) {
			m.execute(sending);
		}
	}

	public boolean isEmpty() {
		return manips.isEmpty();
	}

}
