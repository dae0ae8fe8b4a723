/*
 * Callback that receives a year's archive part when it is delivered, and a signal when the archive
 * is cleared.
 */
package ch.bellevo.edec.service.index;

import ch.bellevo.edec.model.infra.indexhandling.IndexBase;
import ch.bellevo.edec.model.infra.indexhandling.IndexEntryBase;

public interface IArchiveChangeListener <X extends IndexEntryBase, T extends IndexBase<X>>{
    void changed(int year, T archivePart);
    void clear();
}
