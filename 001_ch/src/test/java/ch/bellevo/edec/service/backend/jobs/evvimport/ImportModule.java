package ch.bellevo.edec.service.backend.jobs.evvimport;

import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.RecordingLog;
import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.WindowlessGui;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.action.ImportActionService;
import ch.bellevo.edec.service.backend.IBackendJob;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.RecreateBordereauIndexJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.RecreateReceiptIndexJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.gui.EvvImportPanel;
import ch.bellevo.edec.ui.gui.bar.StateDisplay;
import ch.bellevo.edec.ui.gui.bar.StateDisplayFacade;
import ch.bellevo.edec.ui.gui.control.searchtable.SearchTable;
import ch.bellevo.edec.ui.pm.EvvImportPm;
import ch.bellevo.edec.util.ReflectionUtil;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.SwingUtilities;

/**
 * The import module for tests: a fresh home whose data folder holds the test data (src/test/
 * resources/evvimport: two bordereaux of 2026 and their receipts, stored as the fetch chain
 * stores them, as plain XML), the program's services with the import module's panel built
 * without a window, and a logging service that records what the program would show as an error
 * dialog. No window opens, with or without a display: dialogs get no owner frame and fail while
 * being built, and the job reports that failure; tests read the reports.
 */
public final class ImportModule {

    /**
     * Messages of the error dialogs the program would have shown, oldest first, each followed by
     * the stack trace of its exception.
     */
    public static final List<String> reports = new CopyOnWriteArrayList<>();

    private static Ui ui;

    private ImportModule() {
    }

    /**
     * Returns the data folder. The module is the import module; nothing is indexed yet.
     */
    public static File start() throws Exception {
        File home = TestHome.reset();
        Path data = Paths.get(ImportModule.class.getResource("/evvimport").toURI());
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, home.toPath().resolve(data.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        File temp = new File(home, "tmp");
        temp.mkdirs();
        System.setProperty("java.io.tmpdir", temp.getPath());
        Services.setService(ILoggingService.class, new RecordingLog(reports));
        ui = new Ui();
        Services.setService(IGuiService.class, ui);
        Services.get(IConfigService.class).getPreferences().getModuleSelection().setValue("1");
        onEdt(ui::createUi);
        return home;
    }

    /**
     * Configuration › Recreate index after its yes/no question: the jobs RecreateIndexImportAction
     * queues.
     */
    public static void rebuildIndexes() throws Exception {
        Services.get(IBackendService.class).put(new RecreateBordereauIndexJob());
        Services.get(IBackendService.class).put(new RecreateReceiptIndexJob(), true);
        waitForBackend();
    }

    public static void run(IBackendJob job) throws Exception {
        Services.get(IBackendService.class).put(job);
        waitForBackend();
    }

    public static void waitForBackend() throws Exception {
        onEdt(() -> { });
        for (int i = 0; i < 300 && Services.get(IBackendService.class).isProcessing(); i++) {
            Thread.sleep(50);
        }
        // done() and what it posts run on the event thread
        onEdt(() -> { });
        onEdt(() -> { });
    }

    public static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    public static EvvImportPm pm() {
        return ui.pm;
    }

    public static EvvImportPanel panel() {
        return ui.panel;
    }

    /**
     * The four tables of the panel: bordereau list and archive, then receipt list and archive.
     */
    public static List<SearchTable> tables() {
        List<SearchTable> result = new ArrayList<>();
        collect(ui.panel, result);
        return result;
    }

    /**
     * The PDF viewer was asked to open a PDF: there is none here, so Desktop.open failed (text 619)
     * or, where a viewer is installed, nothing was reported.
     */
    public static void assertViewerReached() {
        assertTrue(reports.size() <= 1, reports::toString);
        assertTrue(reports.isEmpty() || reports.get(0).startsWith("619: "), reports::toString);
        reports.clear();
    }

    /**
     * The document number each page shows.
     */
    public static List<String> documentNumbers(File pdf) throws Exception {
        List<String> result = new ArrayList<>();
        PdfReader reader = new PdfReader(pdf.getPath());
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            String text = new PdfTextExtractor(reader).getTextFromPage(page);
            Matcher number = Pattern.compile("documentNumber\\s+(\\S+)").matcher(text);
            result.add(number.find() ? number.group(1) : null);
        }
        reader.close();
        return result;
    }

    private static void collect(Container container, List<SearchTable> result) {
        for (Component child : container.getComponents()) {
            if (child instanceof SearchTable) {
                result.add((SearchTable) child);
            } else if (child instanceof Container) {
                collect((Container) child, result);
            }
        }
    }

    /**
     * The import module branch of GuiService.createUi without the frame and its menu bar.
     */
    private static class Ui extends WindowlessGui {

        private ImportActionService actions;
        private EvvImportPm pm;
        private EvvImportPanel panel;

        @Override
        public void createUi() {
            if (pm != null) {
                ReflectionUtil.recursiveDispose(pm);
            }
            if (actions == null) {
                actions = new ImportActionService();
            }
            Services.setService(IActionService.class, actions);
            actions.initActionsWithListener();
            pm = new EvvImportPm();
            statusDisplay = new StateDisplay(pm);
            statusDisplayFacade = new StateDisplayFacade(statusDisplay);
            panel = new EvvImportPanel(pm);
            selectImportTab(GuiService.ImportTab.bordereau, null);
            actions.tabChanged(0);
            pm.initialize();
        }

        @Override
        public void selectImportTab(GuiService.ImportTab tab, String searchText) {
            if (tab == GuiService.ImportTab.bordereau) {
                panel.selectBordereau();
            } else {
                panel.selectDocs(searchText);
            }
        }

        @Override
        public boolean isTabBordereauSelected() {
            return panel.isTabBordereauSelected();
        }

        @Override
        public boolean isTabReceiptSelected() {
            return panel.isTabReceiptSelected();
        }
    }
}
