/*
 * Archives exactly the set passed in, which the constructor rejects through Check if it is null;
 * an empty set makes the base job write and notify nothing.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.util.Check;

import java.util.Set;

public class ArchiveMultipleReceiptsJob extends AbstractArchiveReceiptsJob {

	private volatile Set<ReceiptEntry> receips;

	public ArchiveMultipleReceiptsJob(Set<ReceiptEntry> receips) {
		Check.assertNotNull(receips);
		this.receips = receips;
	}

	@Override
	protected Set<ReceiptEntry> getReceiptsToArchive() {
		return receips;
	}

}
