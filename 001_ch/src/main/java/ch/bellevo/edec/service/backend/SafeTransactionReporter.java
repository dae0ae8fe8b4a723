/*
 * Wraps a TransactionReporter so that reporting a transaction never aborts the caller when the
 * backend call fails. Each report call loads the backlog file and appends the new report. It then
 * sends entries from the newest backwards, dropping each one that succeeds and stopping at the
 * first failure, and writes whatever remains back to the file. The static methods go through one
 * shared instance that talks to CustomerManagementFacade and keeps its backlog at the path from
 * IConfigService. isBacklogCritical reads the same file to judge whether unsent reports have piled
 * up.
 */
package ch.bellevo.edec.service.backend;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.FileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Mischt sich in den Reporter und erstellt ein Backlog, falls Handshake fehlschlägt.
 * Bewahrt das Anwenderprogramm vor Abbruch bei Handshake-Probleme des Transaktions-Reportings.
 */
public final class SafeTransactionReporter implements TransactionReporter {

    /**
     * The method reference fixes the config service when the class is initialised, but the backlog
     * path is asked for again on every load and write.
     */
    private static final SafeTransactionReporter instance = new SafeTransactionReporter(
            Services.get(IConfigService.class)::getTransactionExportBacklogFile,
            new TransactionReporter() {
                @Override
                public void reportTransactionExport(String guid, String customsDeclarationNumber, int module,
                        boolean productive)
                        throws Exception {
                    CustomerManagementFacade.reportTransactionExport(guid, customsDeclarationNumber, module, productive);
                }

                @Override
                public void reportTransactionImport(String guid, String customsDeclarationNumber,
                        boolean productive)
                        throws Exception {
                    CustomerManagementFacade.reportTransactionImport(guid, customsDeclarationNumber,
                            productive);
                }
            });

    /**
     * The static entry points use the shared instance, so all of their callers share one backlog
     * file.
     */
    public static void saveReportTransactionExport(String guid, String customsDeclarationNumber, int module,
            boolean productive) {
        instance.reportTransactionExport(guid, customsDeclarationNumber, module, productive);
    }

    public static void saveReportTransactionImport(String guid, String customsDeclarationNumber,
            boolean productive) {
        instance.reportTransactionImport(guid, customsDeclarationNumber, productive);
    }

    public static boolean isBacklogCritical() {
        return isCritical(instance.loadBacklog());
    }

    /**
     * Both an old head and a long backlog are needed; the head is the oldest entry because new
     * reports are appended at the end. With 11 entries and a head aged 30 by DateUtil.getAge it is
     * critical; with 10 entries it is not, whatever their age.
     */
    private static boolean isCritical(List<TransactionReport> backlog) {
        return !backlog.isEmpty() && DateUtil.getAge(backlog.get(0).getTimeStamp()) >= 30
                && backlog.size() > 10;
    }

    private final TransactionReporter reporter;
    private final Supplier<Path> failedTransactionFilePath;

    public SafeTransactionReporter(Supplier<Path> failedTransactionFilePath,
            TransactionReporter reporter) {
        this.reporter = reporter;
        this.failedTransactionFilePath = failedTransactionFilePath;
    }

    @Override
    public void reportTransactionExport(String guid, String customsDeclarationNumber, int module,
            boolean productive) {
        reportTransaction(guid, customsDeclarationNumber, module, productive);
    }

    @Override
    public void reportTransactionImport(String guid, String customsDeclarationNumber, boolean productive) {
        // module 3 marks an import transaction
        int module = 3;
        reportTransaction(guid, customsDeclarationNumber, module, productive);
    }

    private void reportTransaction(String guid, String customsDeclarationNumber, int module,
            boolean productive) {
        // Reports left over from earlier failures are retried on every new report, together with
        // it.
        LinkedList<TransactionReport> failedTransactions = loadBacklog();
        failedTransactions.addLast(
                new TransactionReport(guid, customsDeclarationNumber, module, productive, new Date()));
        // Sending from the tail tries the newest report first. A failure stops the loop, so the
        // older entries keep their order in the file and none past the failed one is tried.
        while (!failedTransactions.isEmpty()) {
            boolean sent = sendToBackend(failedTransactions.peekLast());
            if (!sent) {
                break;
            }
            failedTransactions.removeLast();
        }
        // The backlog is written even when the list is empty, which leaves an empty file and so an
        // empty backlog on the next load.
        writeTransactionBacklog(failedTransactions);
    }

    private void writeTransactionBacklog(Collection<TransactionReport> failedTransactions) {
        Path logPath = failedTransactionFilePath.get();
        FileUtil.recursiveDelete(logPath.toFile());
        try (BufferedWriter writer = Files.newBufferedWriter(logPath)) {
            TransactionFile.write(failedTransactions, writer);
        } catch (IOException e) {
            Services.get(ILoggingService.class).logSilent(e,
                    "transaction backlog could not be saved to a file");
        }
    }

    /**
     * Any Exception from the backend becomes false instead of being thrown, which lets the loop
     * above stop without aborting the caller. Module 3 goes out as an import; every other module
     * goes out as an export with its module.
     */
    private boolean sendToBackend(TransactionReport report) {
        try {
            if (report.isImport()) {
                reporter.reportTransactionImport(report.getGuid(), report.getCustomsDeclarationNumber(),
                        report.isProductive());
            } else {
                reporter.reportTransactionExport(report.getGuid(), report.getCustomsDeclarationNumber(),
                        report.getModule(), report.isProductive());
            }
            return true;
        } catch (Exception e) {
            Services.get(ILoggingService.class).logSilent(e, "Could not send transaction to CRM");
            return false;
        }
    }

    /**
     * A missing file means no backlog, and an unreadable one is logged and also treated as empty.
     */
    public LinkedList<TransactionReport> loadBacklog() {
        Path logPath = failedTransactionFilePath.get();
        if (!Files.exists(logPath)) {
            return new LinkedList<>();
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(Files.newInputStream(logPath), StandardCharsets.UTF_8))) {
            return TransactionFile.parse(reader);
        } catch (IOException e) {
            Services.get(ILoggingService.class).logSilent(e,
                    "transaction backlog could not be loaded from file");
            return new LinkedList<>();
        }
    }

}
