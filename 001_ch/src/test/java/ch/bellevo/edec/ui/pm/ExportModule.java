package ch.bellevo.edec.ui.pm;

import ch.bellevo.edec.RecordingLog;
import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.WindowlessGui;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ExportActionService;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendJob;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.dialog.license.pm.LicenseDialogPm;
import ch.bellevo.edec.ui.gui.ExportPanel;
import ch.bellevo.edec.ui.gui.bar.StateDisplay;
import ch.bellevo.edec.ui.gui.bar.StateDisplayFacade;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.gui.control.tabs.TabbedPane;
import ch.bellevo.edec.ui.pm.imp.ImportModel;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.ui.pm.templates.TemplateModel;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The export module for tests: a fresh home with the demo data a new user gets when closing the
 * licence dialog, the program's services, and the export module's panel built as
 * GuiService.createUi builds it, without the window and its menu bar. The JVM is headless, so
 * nothing can wait on a window: where the program would open a dialog, Swing throws a
 * HeadlessException, and what the program reports as an error dialog is recorded in reports.
 */
public final class ExportModule {

    /** Messages of the error dialogs the program would have shown, oldest first. */
    public static final List<String> reports = new CopyOnWriteArrayList<>();

    private static Ui ui;

    private ExportModule() {
    }

    /**
     * Returns the data folder, holding the demo templates, goods items and currencies.
     */
    public static File start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        File home = TestHome.reset();
        Services.setService(ILoggingService.class, new RecordingLog(reports));
        ui = new Ui();
        Services.setService(IGuiService.class, ui);
        onEdt(ui::createUi);
        onEdt(() -> new LicenseDialogPm().deployDemoData());
        waitForBackend();
        return home;
    }

    /**
     * Queues the job as the program does and waits until it and what it posts have run.
     */
    public static void run(IBackendJob job) throws Exception {
        onEdt(() -> Services.get(IBackendService.class).put(job));
        waitForBackend();
    }

    public static void waitForBackend() throws Exception {
        onEdt(() -> { });
        for (int i = 0; i < 400 && Services.get(IBackendService.class).isProcessing(); i++) {
            Thread.sleep(25);
        }
        // done() and what it posts run on the event thread
        onEdt(() -> { });
        onEdt(() -> { });
    }

    public static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    public static <T> T onEdt(Callable<T> callable) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(callable.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    public static Sending current() throws Exception {
        return onEdt(() -> Services.get(IAppService.class).getCurrentSending());
    }

    public static ExportPm pm() {
        return ui.pm;
    }

    public static ExportPanel panel() {
        return ui.panel;
    }

    /** The main tabs: template, import, sending list, sending. */
    public static TabbedPane mainTabs() {
        return find(ui.panel, TabbedPane.class).get(0);
    }

    /** The tabs of the sending: header, goods items, [customs items], forms. */
    public static TabbedPane sendingTabs() {
        for (TabbedPane tabs : find(ui.panel, TabbedPane.class)) {
            if (tabs.getTabCount() > 0 && tabs.getTitleAt(0).equals(Services.getText(1005))) {
                return tabs;
            }
        }
        throw new IllegalStateException("no sending panel");
    }

    /**
     * Selects a row of the shown table over the given model, as a click on the row does.
     */
    public static void selectRow(TablePm<?> model, int row) throws Exception {
        onEdt(() -> {
            for (Table<?> table : find(ui.panel, Table.class)) {
                if (table.getTableModel() == model) {
                    ((JTable) table.getViewport().getView()).setRowSelectionInterval(row, row);
                    return;
                }
            }
            throw new IllegalStateException("table not shown");
        });
    }

    public static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> result = new ArrayList<>();
        collect(container, type, result);
        return result;
    }

    private static <T extends Component> void collect(Container container, Class<T> type, List<T> result) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                result.add(type.cast(child));
            }
            if (child instanceof Container) {
                collect((Container) child, type, result);
            }
        }
    }

    /**
     * The export module branch of GuiService.createUi without the frame and its menu bar.
     */
    private static class Ui extends WindowlessGui {

        private ExportActionService actions;
        private ExportPm pm;
        private TemplateModel templateModel;
        private ImportModel importModel;
        private ExportPanel panel;

        @Override
        public void createUi() {
            actions = new ExportActionService();
            Services.setService(IActionService.class, actions);
            actions.initActionsWithListener();
            pm = new ExportPm();
            statusDisplay = new StateDisplay(pm);
            statusDisplayFacade = new StateDisplayFacade(statusDisplay);
            templateModel = new TemplateModel();
            importModel = new ImportModel();
            panel = new ExportPanel(pm);
            selectExportTab(GuiService.ExportTab.header);
            pm.initialize();
        }

        @Override
        public void selectExportTab(GuiService.ExportTab exportTab) {
            switch (exportTab) {
            case template:
                panel.selectTemplate();
                break;
            case imp:
                panel.selectImport();
                break;
            case sendingList:
                panel.selectSendingList();
                break;
            case header:
                panel.selectHeader();
                break;
            case itemList:
                panel.selectItemList();
                break;
            case forms:
                panel.selectForms();
                break;
            }
        }

        @Override
        public void selectImportOrSending(String consigneeId) {
            if (importModel.selectFiles(consigneeId)) {
                selectExportTab(GuiService.ExportTab.imp);
            } else {
                selectExportTab(GuiService.ExportTab.header);
            }
        }

        @Override
        public TemplateModel getTemplateModel() {
            return templateModel;
        }

        @Override
        public void refreshTemplateModel() {
            templateModel.refresh();
        }

        @Override
        public ImportModel getImportModel() {
            return importModel;
        }

        @Override
        public void refreshImportModel(boolean force) {
            importModel.refresh(force);
        }
    }
}
