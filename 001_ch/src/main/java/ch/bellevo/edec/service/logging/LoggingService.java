/*
 * Writes messages and throwables to a java.util.logging logger backed by a rotating file. The
 * report variants also show an error dialog, and some send a bug report. Uncaught exceptions take
 * the heaviest path: log, dialog, optional shutdown and bug report, with a guard against re-entry.
 * Dialog bodies are built from the message parts plus the text of the whole cause chain.
 */
package ch.bellevo.edec.service.logging;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.webservices.bugreport.SendBugReportFacade;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.util.Check;

import java.io.FileNotFoundException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Logs to the log file configured in the config service.
 */
public class LoggingService implements ILoggingService {
    private Logger logger;
    private FileHandler fh;
    private boolean logUncauthIsActive = false;

    public LoggingService() {
        try {
            this.logger = Logger.getLogger("expovit");
            // Rotates across two files of up to 1000000 bytes each and appends to existing
            // content. The configured path string is used as the FileHandler pattern.
            this.fh = new FileHandler(getLogFilePath(), 1000000, 2, true);
            this.fh.setFormatter(new SimpleFormatter());
            this.logger.addHandler(this.fh);
            this.logger.setLevel(Level.ALL);
        } catch (Exception e) {
            showErrorDialog(e, "Failed to open log file: " + getLogFilePath());
            SendBugReportFacade.send(false, e);
        }
    }

    @Override
    public void logSilentWithBugMail(Throwable t, String... message) {
        logSilent(t, message);
        SendBugReportFacade.send(false, t, message);
    }


    private String getLogFilePath() {
        return Services.get(IConfigService.class).getLogFilePath().getPath();
    }



    /**
     * Throwable variants log at SEVERE; the message-only variant logs at WARNING.
     */
    @Override
    public synchronized void logSilent(Throwable t, String... messages) {
        String message = Check.createMessage(messages);
        logger.log(Level.SEVERE, message, t);
    }

    @Override
    public synchronized void logSilent(String... messages) {
        String message = Check.createMessage(messages);
        logger.log(Level.WARNING, message);
    }


    @Override
    public synchronized void logUncaughtException(Throwable t, String threadName) {
        // Synchronization makes other threads wait, but the lock is reentrant. This flag stops a
        // nested call from the same thread from opening a second dialog and sending a second
        // report.
        if (this.logUncauthIsActive) {
            return;
        }
        this.logUncauthIsActive = true;

        try {
            logSilent(t, threadName);
            showErrorDialog(t, Services.getText(613), Services.getText(614));
            // Shutdown happens only when askSavePendingChanges returns true. The bug report call
            // follows this check in both cases.
            if (Services.get(IAppService.class).askSavePendingChanges()) {
                Services.get(IGuiService.class).shutdown();
            }
            SendBugReportFacade.send(true, t);
        } catch (Exception e) {
            SendBugReportFacade.send(true, e);
            Services.get(IGuiService.class).shutdown();
        } finally {
            this.logUncauthIsActive = false;
        }
    }


    @Override
    public synchronized void logAndReport(String title, String... message) {
        logSilent(message);
        showErrorDialog(title, message);
    }

    @Override
    public void logAndReport(String message) {
        logAndReport(Services.getText(613), message);
    }

    @Override
    public synchronized void logAndReport(Throwable t, String... message) {
        logSilent(t, message);
        showErrorDialog(t, Services.getText(613), message);
        SendBugReportFacade.send(false, t);
    }

    private void showErrorDialog(String title, String... message) {
        String msg = Check.createMessage(message);
        // Resolves to the fixed-arity String overload, which Java prefers over varargs, so this
        // call does not recurse.
        showErrorDialog(title, msg);
    }

    private void showErrorDialog(Throwable t, String title, String...message) {
        // The dialog body is the joined message, a blank line, text 615 on its own line, then the
        // cause-chain text.
        String msg = Check.createMessage(message) + "\n\n"  + Services.getText(615) + "\n" + getExceptionMessage(t);
        showErrorDialog(title, msg);
    }

    public static String getExceptionMessage(Throwable t) {
        StringBuilder result = new StringBuilder();
        Throwable current = t;
        // Walks the cause chain. For example, IOException("disk") caused by
        // FileNotFoundException("a.txt") gives "disk\nFile not found: a.txt\n".
        while (current != null) {
            if (current.getMessage() != null) {
                if (current instanceof FileNotFoundException) {
                    result.append("File not found: ");
                }
                result.append(current.getMessage());
                result.append("\n");
            }
            current = current.getCause();
        }
        String resultStr = result.toString();
        // If no throwable in the chain has a message, the top throwable's simple class name is
        // returned, such as NullPointerException.
        if (resultStr.isEmpty()) {
            return  t.getClass().getSimpleName();
        } else {
            return resultStr;
        }
    }


    private void showErrorDialog(String title, String message) {
        DialogUtil.showErrorDialog(title, message);
    }


}
