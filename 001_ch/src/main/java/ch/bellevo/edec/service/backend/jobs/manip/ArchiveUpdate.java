/*
 * Writes or removes one IndexEntry in the yearly archive index. The entry's year is read in the
 * constructor, and each change reads that year's archive, modifies it and writes it back.
 * notifyChange reports the index read by the last change, so it must follow saveOrUpdateIndex or
 * deleteEntry.
 */
package ch.bellevo.edec.service.backend.jobs.manip;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.index.sending.IIndexService;

public class ArchiveUpdate implements IIndexUpdater {

	private int year;
	private Index index;
	private final IndexEntry indexEntry;

	public ArchiveUpdate(IndexEntry indexEntry) {
		this.indexEntry = indexEntry;
		year = indexEntry.getYear();
	}

	@Override
	public void notifyChange() {
		// index is null until one of the two update methods has run.
		Services.get(IIndexService.class).archiveChanged(year, index);
	}

	@Override
	public void saveOrUpdateIndex() throws Exception {
		index = IndexUtil.readArchive(year);
		index.updateIndexEntry(indexEntry);
		IndexUtil.writeArchive(year, index);
	}


	@Override
	public void deleteEntry() throws Exception {
		index = IndexUtil.readArchive(year);
		index.removeIndexEntry(indexEntry);
		IndexUtil.writeArchive(year, index);
	}

}
