/*
 * Sends a throwable either to a silent log entry or to the logging service's full
 * uncaught-exception handling. That handling runs on the calling thread and receives its name.
 */
package ch.bellevo.edec.service.logging;

import ch.bellevo.edec.service.Services;

import java.awt.IllegalComponentStateException;

public class ExpoVitEdecExceptionHandler {

    public ExpoVitEdecExceptionHandler() {
    }

    public void handle(Throwable t) {
        if (isIgnorableException(t)) {
            Services.get(ILoggingService.class).logSilent(t, "EDT-handler: ignorable Exception");
            return;
        }
        Services.get(ILoggingService.class).logUncaughtException(t, Thread.currentThread().getName());
    }

    public static boolean isIgnorableException(Throwable t) {
        if (t instanceof IllegalComponentStateException) {
            return true;
        }

        // Guards the [0] lookups below, since with no frames the throwable cannot be matched to a
        // method.
        if (t.getStackTrace().length == 0) {
            return false;
        }

        // Only array index errors from the listed Swing methods are ignored
        if (!(t instanceof ArrayIndexOutOfBoundsException)) {
            return false;
        }

        // Only the top frame counts: an ArrayIndexOutOfBoundsException thrown inside charsWidth is
        // ignored, but one thrown elsewhere that merely passes through charsWidth is not.
        if (t.getStackTrace()[0].getMethodName().equals("tabForCoordinate")) {
            return true;
        }

        if (t.getStackTrace()[0].getMethodName().equals("charsWidth")) {
            return true;
        }

        return false;
    }


}
