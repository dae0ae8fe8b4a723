/*
 * Shared no-op disposable for places that need an IDisposable but have nothing to release.
 */
package ch.bellevo.edec.util.disposable;

public class NullDisposable implements IDisposable {

    public static final IDisposable INSTANCE = new NullDisposable();

    private NullDisposable() {
    }

    @Override
    public void dispose() {
    }

}
