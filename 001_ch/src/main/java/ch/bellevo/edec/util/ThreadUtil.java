package ch.bellevo.edec.util;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Small helpers for sleeping and for running code on the event dispatch thread.
 */
public class ThreadUtil {

    /**
     * Sleeps for the given milliseconds. An interrupt ends the sleep early and is kept as the
     * thread's interrupted flag, so the caller can still see it.
     */
    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs the runnable on the event dispatch thread and waits until it has finished. Must not be
     * called on the event dispatch thread. An exception thrown by the runnable is rethrown here;
     * an interrupt stops the wait and is kept as the thread's interrupted flag.
     */
    public static void invokeAndWait(Runnable runnable) {
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw Check.fail(e.getCause());
        }
    }

}
