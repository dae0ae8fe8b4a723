package ch.bellevo.edec.service.index.sending;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.index.IIndexServiceBase;

/**
 * Index service for the list of sendings.
 */
public interface IIndexService extends IIndexServiceBase<IndexEntry, Index> {

}
