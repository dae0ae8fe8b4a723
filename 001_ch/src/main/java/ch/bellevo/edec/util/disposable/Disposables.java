/*
 * Groups disposables so they can be released together: add registers one and hands it back for
 * inline use, and dispose calls each registered one in insertion order.
 */
package ch.bellevo.edec.util.disposable;

import ch.bellevo.edec.util.Check;

import java.util.LinkedList;
import java.util.List;

/**
 * A collection of disposables, which calls all disposables
 * when disposed itself.
 */
public class Disposables implements IDisposable {


    private final List<IDisposable> fDisposables = new LinkedList<IDisposable>();

    public <T extends IDisposable> T add(T aDisposable) {
        Check.assertNotNull(aDisposable);
        fDisposables.add(aDisposable);
        return aDisposable;
    }

    @Override
    public void dispose() {
        for (IDisposable disposable : fDisposables) {
            disposable.dispose();
        }
        // Emptying the list makes a repeated dispose call do nothing.
        fDisposables.clear();
    }

}
