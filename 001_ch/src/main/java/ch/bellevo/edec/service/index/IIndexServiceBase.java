/*
 * Contract for a service that caches one current index plus per-year archive parts of the same
 * type and lets listeners subscribe to changes. Delivered data comes in through indexChanged and
 * archiveChanged. Each add returns an IDisposable handle for its subscription.
 */
package ch.bellevo.edec.service.index;

import ch.bellevo.edec.model.infra.indexhandling.IndexBase;
import ch.bellevo.edec.model.infra.indexhandling.IndexEntryBase;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.util.Collection;

public interface IIndexServiceBase <X extends IndexEntryBase, T extends IndexBase<X>>{

    void readIndex();

    T getCachedIndex();

    T getCachedArchive(int year);

    void readArchive(Collection<Integer> years);

    void indexChanged(T index);

    void archiveChanged(int year, T archivePart);

    IDisposable add(IIndexChangeListener<X, T> indexChangeListener);

    IDisposable add(IArchiveChangeListener<X, T> archiveChangeListener);

    void clearIndices();

    void reloadIndices();
}
