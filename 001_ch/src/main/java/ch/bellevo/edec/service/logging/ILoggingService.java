/*
 * Logging contract. In LoggingService, logSilent only writes the log, while logAndReport also
 * shows an error dialog.
 */
package ch.bellevo.edec.service.logging;

public interface ILoggingService {
    void logSilent(String... messages);
    void logSilent(Throwable t, String... messages);
    void logSilentWithBugMail(Throwable t, String... messages);
    void logUncaughtException(Throwable t, String threadName);
    void logAndReport(String title, String... message);
    void logAndReport(Throwable t, String... message);
    void logAndReport(String message);
}
