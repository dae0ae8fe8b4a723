/*
 * Caches the current index and per-year archive parts, and sends changes to two listener lists.
 * Reads check the cache first: readIndex and readArchive hand cached values straight to listeners,
 * and otherwise call the abstract reload methods that subclasses implement. Delivered data enters
 * only through indexChanged and archiveChanged, which store it and then notify. clearIndices
 * empties both caches and sends clear to every listener. reloadIndices needs readArchive to have
 * run first, because it re-requests exactly the years recorded there.
 */
package ch.bellevo.edec.service.index;

import ch.bellevo.edec.model.infra.indexhandling.IndexBase;
import ch.bellevo.edec.model.infra.indexhandling.IndexEntryBase;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class IndexServiceBase<X extends IndexEntryBase, T extends IndexBase<X>>  implements IIndexServiceBase<X, T> {
    private ListenerList<IIndexChangeListener<X, T>> indexListeners = new ListenerList<>();
    private ListenerList<IArchiveChangeListener<X, T>> archiveListeners = new ListenerList<>();

    private T index;
    /**
     * Holds the collection passed to the last readArchive call, kept by reference. It is null
     * until then, and reloadIndices depends on it.
     */
    private Collection<Integer> years;
    /**
     * Archive parts keyed by year. Only archiveChanged fills it; clearIndices and reloadIndices
     * empty it.
     */
    private Map<Integer, T> archive = new HashMap<>();


    @Override
    public IDisposable add(IIndexChangeListener<X, T> indexChangeListener) {
        return this.indexListeners.add(indexChangeListener);
    }

    @Override
    public IDisposable add(IArchiveChangeListener<X, T> archiveChangeListener) {
        return this.archiveListeners.add(archiveChangeListener);
    }

    private void notifyIndexChanged(T index) {
        for (IIndexChangeListener<X, T> indexChangeListener : this.indexListeners) {
            indexChangeListener.changed(index);
        }
    }

    private void notifyArchiveChanged(int year, T index) {
        for (IArchiveChangeListener<X, T> archiveChangeListener : this.archiveListeners) {
            archiveChangeListener.changed(year, index);
        }
    }


    @Override
    public void readArchive(Collection<Integer> years) {
        Check.checkEDT();
        for (Integer year : years) {
            readArchvie(year);
        }
        // Stored after the loop so that reloadIndices later re-requests the same years.
        this.years  = years;
    }

    private void readArchvie(Integer year) {
        // A cached year is re-sent to archive listeners at once. An unknown year is requested from
        // the subclass, and it is cached only when archiveChanged is called for it.
        if (this.archive.containsKey(year)) {
            notifyArchiveChanged(year, this.archive.get(year));
        } else {
            reloadArchive(year);
        }
    }

    @Override
    public T getCachedIndex() {
        return this.index;
    }


    @Override
    public T getCachedArchive(int year) {
        T result = this.archive.get(year);
        // Callers may ask only for years already stored by archiveChanged and not cleared since.
        Check.assertNotNull(result);
        return result;
    }


    protected abstract void reloadArchive(Integer year);
    protected abstract void reloadIndex();


    @Override
    public void readIndex() {
        Check.checkEDT();
        if (this.index != null) {
            notifyIndexChanged(this.index);
        } else {
            reloadIndex();
        }
    }

    @Override
    public void archiveChanged(int year, T archivePart) {
        Check.checkEDT();
        this.archive.put(year, archivePart);
        notifyArchiveChanged(year, archivePart);
    }


    @Override
    public void indexChanged(T index) {
        Check.checkEDT();
        this.index = index;
        notifyIndexChanged(index);
    }

    @Override
    public void clearIndices() {
        this.archive.clear();
        this.index = null;
        notifyClearArchive();
        notifyClearIndex();
    }

    private void notifyClearIndex() {
        for (IIndexChangeListener<X, T> indexChangeListener : this.indexListeners) {
            indexChangeListener.clear();
        }
    }

    private void notifyClearArchive() {
        for (IArchiveChangeListener<X, T> archiveChangeListener : this.archiveListeners) {
            archiveChangeListener.clear();
        }

    }

    @Override
    public void reloadIndices() {
        reloadIndex();
        Check.assertNotNull(this.years, "years is null. readArchive(Set) was never called.");
        // The archive is emptied before the reload requests, so getCachedArchive fails for a year
        // until archiveChanged stores it again.
        this.archive.clear();
        for (Integer year : this.years) {
            reloadArchive(year);
        }
    }

}
