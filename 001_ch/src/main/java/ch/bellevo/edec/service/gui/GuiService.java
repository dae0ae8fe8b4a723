/*
 * Builds and owns the application's single Swing main window and switches its content between an
 * export module and an import module, chosen by the configuration service. createMainFrame makes
 * the frame and then calls createUi, which disposes any previous presentation model, registers the
 * matching action service as the global IActionService, builds the panels, menu and status
 * display, and initializes the new model. moduleChanged reruns createUi and then notifies the
 * registered listeners. A keyboard focus listener remembers the last focused input field; a
 * one-second timer saves it and commitCurrentEditor commits it. Cursor changes apply to every open
 * window, and the wait cursor takes precedence over the link cursor.
 */
package ch.bellevo.edec.service.gui;

import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ExportActionService;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.action.ImportActionService;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.service.text.ITextServiceListener;
import ch.bellevo.edec.ui.gui.EvvImportPanel;
import ch.bellevo.edec.ui.gui.ExportPanel;
import ch.bellevo.edec.ui.gui.bar.ExportMenu;
import ch.bellevo.edec.ui.gui.bar.ImportMenu;
import ch.bellevo.edec.ui.gui.bar.StateDisplay;
import ch.bellevo.edec.ui.gui.bar.StateDisplayFacade;
import ch.bellevo.edec.ui.gui.control.IInputField;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.EvvImportPm;
import ch.bellevo.edec.ui.pm.ExportPm;
import ch.bellevo.edec.ui.pm.IModulePm;
import ch.bellevo.edec.ui.pm.imp.ImportModel;
import ch.bellevo.edec.ui.pm.templates.TemplateModel;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.ReflectionUtil;
import ch.bellevo.edec.util.SystemUtil;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class GuiService implements IGuiService {

    /**
     * Tabs of the import panel; selectImportTab maps each constant to an EvvImportPanel selection
     * call.
     */
    public enum ImportTab {
        bordereau,
        receipts
    }

    /**
     * Tabs of the export panel; selectExportTab maps each constant to one ExportPanel select
     * method.
     */
    public enum ExportTab {
        template, imp, sendingList, header, itemList, forms
    }

    /**
     * True while the wait cursor is shown; setLinkCursor checks it so that hovering a link cannot
     * replace the wait cursor.
     */
    private boolean hourGlassCursor = false;

    private Timer timer;
    /**
     * Last focused IInputField, written by the focus listener, saved by the commit timer and
     * committed by commitCurrentEditor; createUi and clearFocusInputField reset it to null.
     */
    private IInputField focusInputField;

    private JFrame frame;
    private StateDisplay statusDisplay;
    private StateDisplayFacade statusDisplayFacade;
    private IModulePm modulePm;
    private ExportPanel exportPanel;
    private TemplateModel templateModel;
    private ImportModel importModel;
    /**
     * Both action services are created once with this service and reused; each run of createUi
     * registers one of them as the global IActionService.
     */
    private IActionService exportActionSercice = new ExportActionService();
    private IActionService importActionSercice = new ImportActionService();
    private EvvImportPanel importPanel;
    private ListenerList<IModuleListener> moduleListeneres = new ListenerList<IModuleListener>();

    /**
     * Starts the commit timer and registers the focus and language listeners once per instance;
     * the frame itself is made later by createMainFrame.
     */
    public GuiService() {
        startCommitTimer();
        addFocusListener();
        addLanguageListener();
    }

    /**
     * Supplies three icon sizes (32, 24 and 16 pixels) so the platform can pick the best fit for
     * each place the window icon is shown.
     */
    public static void addIcons(Window frame) {
        ArrayList<Image> imageList = new ArrayList<Image>();
        imageList.add(IconLoader.getIcon("icon/logo/icon-32x32.png").getImage());
        imageList.add(IconLoader.getIcon("icon/logo/icon-24x24.png").getImage());
        imageList.add(IconLoader.getIcon("icon/logo/icon-16x16.png").getImage());
        frame.setIconImages(imageList);
    }

    private void addLanguageListener() {
        Services.get(ITextService.class).add(new ITextServiceListener() {
                @Override
                public void languageChanged() {
                    // Looks up IActionService when the event fires rather than capturing it, so
                    // the language change reaches whichever export or import action service
                    // createUi registered last.
                    Services.get(IActionService.class).languageChanged();
                }
            }
        );
    }

    @Override
    public JFrame createMainFrame() {
        Check.checkEDT();
        String windowTitle = "ExpoVit e-dec " + Services.get(IConfigService.class).getVersionString() + "  " + SystemUtil.getDeployString();
        frame = new JFrame(windowTitle);
        addIcons(frame);
        // Closing does not happen automatically; windowClosing routes the request to the app
        // service's handleExitRequest instead.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                Services.get(IAppService.class).handleExitRequest();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // Runs once the frame is disposed, for example by shutdown; any failure in the
                // backend shutdown is swallowed so that closing continues.
                try {
                    Services.get(IBackendService.class).shutdown();
                }
                catch (Exception e1) {
                }
            }
        });
        // createUi needs frame to be assigned first, because it replaces the content pane and menu
        // bar.
        createUi();
        return frame;
    }

    @Override
    public void createUi() {
        // A non-null modulePm means a UI was built before: the old content is removed and the old
        // model is recursively disposed, and the fields of both modules are cleared so none of
        // them points at stale panels.
        if (this.modulePm != null) {
            frame.getContentPane().removeAll();
            ReflectionUtil.recursiveDispose(this.modulePm);
            this.modulePm = null;
            this.templateModel = null;
            this.importModel = null;
            this.exportPanel = null;
            this.focusInputField = null;
            this.importPanel = null;
            this.focusInputField = null;
        }
        if (Services.get(IConfigService.class).isModuleExport()) {
            // The export action service is registered and initialised before the panels and menu
            // are built.
            Services.setService(IActionService.class, this.exportActionSercice);
            this.exportActionSercice.initActionsWithListener();
            this.modulePm = new ExportPm();
            this.statusDisplay = new StateDisplay(modulePm);
            this.statusDisplayFacade = new StateDisplayFacade(statusDisplay);
            this.templateModel = new TemplateModel();
            this.importModel = new ImportModel();
            this.exportPanel = new ExportPanel((ExportPm)modulePm);
            this.frame.setContentPane(exportPanel);
            LicenseInfo licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
            // An EVV export license without an e-dec export license opens the sending list tab;
            // every other combination, including holding both licenses, opens the header tab.
            if (licenseInfo.hasLicenseForModuleEvvExport() && ! licenseInfo.hasLicenseForModuleEdecExport()) {
                selectExportTab(ExportTab.sendingList);
            }
            else {
                selectExportTab(ExportTab.header);
            }
            frame.setJMenuBar(new ExportMenu().createMenuBar(this.modulePm));
        }
        else {
            Services.setService(IActionService.class, this.importActionSercice);
            this.importActionSercice.initActionsWithListener();
            this.modulePm = new EvvImportPm();
            this.statusDisplay = new StateDisplay(modulePm);
            this.statusDisplayFacade = new StateDisplayFacade(statusDisplay);
            this.templateModel = new TemplateModel();
            this.importModel = new ImportModel();
            this.importPanel = new EvvImportPanel((EvvImportPm)modulePm);
            this.frame.setContentPane(importPanel);
            selectImportTab(ImportTab.bordereau, null);
            // Reports tab index 0 to the action service right after the bordereau tab is selected.
            Services.get(IActionService.class).tabChanged(0);
            frame.setJMenuBar(new ImportMenu().createMenuBar(this.modulePm));
        }
        // Initialisation runs last, after the panels, status display and menu bar exist for the
        // new model.
        modulePm.initialize();
    }

    @Override
    public StateDisplay getStatusDisplay() {
        Check.checkEDT();
        return statusDisplay;
    }

    @Override
    public StateDisplayFacade getStatusDisplayFacade() {
        // statusDisplay and the facade are assigned together in createUi, so this check fails
        // until a UI has been built.
        Check.assertNotNull(statusDisplay);
        return statusDisplayFacade;
    }

    @Override
    public JFrame getMainFrame() {
        Check.checkEDT();
        return frame;
    }

    // periodically saves the currently focused input field
    private void startCommitTimer() {
        // The Swing timer fires every 1000 ms on the event dispatch thread, which the check
        // asserts. It saves the remembered field only while that field is visible, so a field on a
        // hidden tab is skipped.
        timer = new Timer(1000, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    Check.checkEDT();
                    if (focusInputField == null) {
                        return;
                    }
                    if (! focusInputField.isVisible()) {
                        return;
                    }
                    focusInputField.save();
                }
            });
        timer.setRepeats(true);
        timer.start();
    }

    @Override
    public void clearFocusInputField() {
        this.focusInputField = null;
    }

    @Override
    public boolean isTabBordereauSelected() {
        // importPanel is null in the export module, so both tab queries answer false there.
        if (this.importPanel == null) {
            return false;
        }
        return this.importPanel.isTabBordereauSelected();
    }

    @Override
    public boolean isTabReceiptSelected() {
        if (this.importPanel == null) {
            return false;
        }
        return this.importPanel.isTabReceiptSelected();
    }

    @Override
    public void shutdown() {
        // The commit timer stops even when no frame exists, so no more saves run during shutdown.
        this.timer.stop();
        if (frame == null) {
            return;
        }
        // Disposing the frame triggers windowClosed, which shuts the backend down.
        frame.dispose();
        // force the exit if the application is still running after 20 seconds
        Timer timer = new Timer(20000, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    System.exit(0);
                }
            });
        timer.setRepeats(false);
        timer.start();
    }

    @Override
    public TemplateModel getTemplateModel() {
        return this.templateModel;
    }

    @Override
    public ImportModel getImportModel() {
        return this.importModel;
    }

    /**
     * Both refresh methods require createUi to have run, because the models are null before that.
     */
    @Override
    public void refreshTemplateModel() {
        this.templateModel.refresh();
    }

    @Override
    public void refreshImportModel(boolean force) {
        this.importModel.refresh(force);
    }

    private void addFocusListener() {
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusManager.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent e) {
                    String prop = e.getPropertyName();
                    if ("focusOwner".equals(prop)) {
                        // Only input fields are remembered. When focus moves to any other
                        // component, the previous field stays, so the timer keeps saving it.
                        if(e.getNewValue() instanceof IInputField) {
                            focusInputField = (IInputField)e.getNewValue();
                        }
                    }
                }
            });
    }

    @Override
    public void commitCurrentEditor() {
        if (focusInputField != null) {
            focusInputField.commit();
        }
    }

    @Override
    public void selectImportTab(ImportTab tab, String searchText) {
        switch (tab) {
        case bordereau:
            this.importPanel.selectBordereau();
            break;
        case receipts:
            this.importPanel.selectDocs(searchText);
            break;
        }
    }

    @Override
    public void selectExportTab(ExportTab exportTab) {
        switch (exportTab) {
        case template:
            this.exportPanel.selectTemplate();
            break;
        case imp:
            this.exportPanel.selectImport();
            break;
        case sendingList:
            this.exportPanel.selectSendingList();
            break;
        case header:
            this.exportPanel.selectHeader();
            break;
        case itemList:
            this.exportPanel.selectItemList();
            break;
        case forms:
            this.exportPanel.selectForms();
            break;
        }
    }

    @Override
    public void selectImportOrSending(String consigneeId) {
        // For example, when selectFiles returns true for the consignee, the import tab opens; when
        // it returns false, the header tab opens.
        if (importModel.selectFiles(consigneeId)) {
            selectExportTab(ExportTab.imp);
        }
        else {
            selectExportTab(ExportTab.header);
        }
    }

    @Override
    public void setHourGlassCursor(boolean value) {
        // Example: setHourGlassCursor(true) followed by setLinkCursor(true) leaves the wait cursor
        // in place; only setHourGlassCursor(false) clears the flag and restores the default
        // cursor.
        hourGlassCursor = value;
        if (hourGlassCursor) {
            setHourGlassCursor();
        }
        else {
            setNormalCursor();
        }
    }

    @Override
    public void setLinkCursor(boolean value) {
        if (hourGlassCursor) {
            return;
        }
        if (value) {
            setLinkCursor();
        }
        else {
            setNormalCursor();
        }
    }

    private void setHourGlassCursor() {
        // getWindows covers all windows of the application, so dialogs show the same cursor as the
        // main frame.
        for (Window current : JFrame.getWindows()) {
            current.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    private void setNormalCursor() {
        for (Window current : JFrame.getWindows()) {
            current.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    private void setLinkCursor() {
        for (Window current : JFrame.getWindows()) {
            current.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
    }

    @Override
    public void moduleChanged() {
        // The UI is rebuilt before the listeners run, so they see the new module's models and
        // action service.
        createUi();
        for (IModuleListener current : this.moduleListeneres) {
            current.moduleChanged();
        }
    }

    @Override
    public IDisposable addModuleListener(IModuleListener listener) {
        return this.moduleListeneres.add(listener);
    }
}
