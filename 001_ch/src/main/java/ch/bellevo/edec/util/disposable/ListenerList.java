package ch.bellevo.edec.util.disposable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners in registration order. Iterating works on a snapshot, so a listener may remove itself
 * while being notified.
 */
public class ListenerList<T> implements Iterable<T> {

    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    /**
     * Returns a disposable that removes the listener again.
     */
    public IDisposable add(final T listener) {
        listeners.add(listener);
        return () -> remove(listener);
    }

    public void remove(final T listener) {
        listeners.remove(listener);
    }

    @Override
    public Iterator<T> iterator() {
        return listeners.iterator();
    }

}
