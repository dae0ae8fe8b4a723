/*
 * Performs the same read-modify-write as ArchiveUpdate, but against the main index through
 * IndexUtil.readIndex and writeIndex. notifyChange asserts that index is set, so it may only run
 * after saveOrUpdateIndex or deleteEntry. The fields are volatile, which makes an index written by
 * one thread visible to another thread calling notifyChange.
 */
package ch.bellevo.edec.service.backend.jobs.manip;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.util.Check;

public class IndexUpdate implements IIndexUpdater {
	
	private volatile Index index;
	private volatile IndexEntry indexEntry;

	public IndexUpdate(IndexEntry indexEntry) {
		this.indexEntry = indexEntry;
	}

	@Override
	public void notifyChange() {
		Check.assertNotNull(index);
		Services.get(IIndexService.class).indexChanged(index);
	}

	@Override
	public void saveOrUpdateIndex() throws Exception {
		index = IndexUtil.readIndex();
		index.updateIndexEntry(indexEntry);
		IndexUtil.writeIndex(index);
	}

	@Override
	public void deleteEntry() throws Exception {
		index = IndexUtil.readIndex();
		index.removeIndexEntry(indexEntry);
		IndexUtil.writeIndex(index);
	}

}
