package ch.bellevo.edec;

import ch.bellevo.edec.service.logging.ILoggingService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

/**
 * The logging service for tests that build the program without its window: what the program would
 * show as an error dialog is recorded instead, each message followed by the stack trace of its
 * exception. Silent logging is dropped.
 */
public final class RecordingLog implements ILoggingService {

    private final List<String> reports;

    public RecordingLog(List<String> reports) {
        this.reports = reports;
    }

    @Override
    public void logSilent(String... messages) {
    }

    @Override
    public void logSilent(Throwable t, String... messages) {
    }

    @Override
    public void logSilentWithBugMail(Throwable t, String... messages) {
    }

    @Override
    public void logUncaughtException(Throwable t, String threadName) {
        logAndReport(t, threadName);
    }

    @Override
    public void logAndReport(String title, String... message) {
        reports.add(title + ": " + String.join(" ", message));
    }

    @Override
    public void logAndReport(Throwable t, String... message) {
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        reports.add(String.join(" ", message) + ": " + trace);
    }

    @Override
    public void logAndReport(String message) {
        reports.add(message);
    }
}
