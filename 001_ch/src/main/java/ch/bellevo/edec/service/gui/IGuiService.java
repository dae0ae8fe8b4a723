/*
 * Contract for the main-window service: building and rebuilding the frame for the configured
 * module, tab selection, cursor state, committing the focused editor, and module-change listeners.
 */
package ch.bellevo.edec.service.gui;

import ch.bellevo.edec.ui.gui.bar.StateDisplay;
import ch.bellevo.edec.ui.gui.bar.StateDisplayFacade;
import ch.bellevo.edec.ui.pm.imp.ImportModel;
import ch.bellevo.edec.ui.pm.templates.TemplateModel;
import ch.bellevo.edec.util.disposable.IDisposable;

import javax.swing.JFrame;

public interface IGuiService {

    void clearFocusInputField();
    TemplateModel getTemplateModel();
    void refreshTemplateModel();
    ImportModel getImportModel();
    void refreshImportModel(boolean force);
    void commitCurrentEditor();
    void shutdown();
    /**
     * Tab constants come from the enums nested in GuiService.
     */
    void selectExportTab(GuiService.ExportTab exportTab);
    void selectImportTab(GuiService.ImportTab tab, String searchText);
    void selectImportOrSending(String consigneeId);
    JFrame createMainFrame();
    void createUi();
    JFrame getMainFrame();
    void setHourGlassCursor(boolean value);
    void setLinkCursor(boolean value);
    StateDisplayFacade getStatusDisplayFacade();
    StateDisplay getStatusDisplay();
    void moduleChanged();
    IDisposable addModuleListener(IModuleListener listener);
    /**
     * In GuiService both queries return false when no import panel exists, as in the export
     * module.
     */
    boolean isTabBordereauSelected();
    boolean isTabReceiptSelected();
}
