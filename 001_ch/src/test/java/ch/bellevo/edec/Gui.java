/*
 * Test helpers that poll rather than block: waitFor checks a condition every 100 ms and asserts
 * once at the end, failing the test on timeout. The two finders reuse it, scanning all windows on
 * each poll and keeping the match in a reference the lambda can set.
 */
package ch.bellevo.edec;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * What the GUI tests do with the program's windows: run on the event dispatch thread, and wait up
 * to 20 seconds for a condition, an option pane or a window to show.
 */
public final class Gui {

    private Gui() {
    }

    public static void onEdt(Runnable runnable) throws Exception {
        // Blocks the test thread until the runnable has finished on the event dispatch thread; it
        // must not be called from that thread itself.
        SwingUtilities.invokeAndWait(runnable);
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 200 sleeps of 100 ms gives the 20 seconds; a condition already true skips
        // sleeping.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // Checked once more so a condition that turned true during the last sleep still passes.
        assertTrue(condition.getAsBoolean());
    }

    public static JOptionPane waitForOptionPane() throws Exception {
        AtomicReference<JOptionPane> found = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    // A later matching dialog overwrites an earlier one, so the last showing one
                    // in the scan is returned.
                    found.set((JOptionPane) ((JDialog) window).getContentPane().getComponent(0));
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    public static Window waitForWindow(Class<? extends Window> type) throws Exception {
        AtomicReference<Window> found = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    found.set(window);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }
}
