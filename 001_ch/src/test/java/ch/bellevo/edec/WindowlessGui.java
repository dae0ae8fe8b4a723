package ch.bellevo.edec;

import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.gui.IModuleListener;
import ch.bellevo.edec.ui.gui.bar.StateDisplay;
import ch.bellevo.edec.ui.gui.bar.StateDisplayFacade;
import ch.bellevo.edec.ui.pm.imp.ImportModel;
import ch.bellevo.edec.ui.pm.templates.TemplateModel;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.JFrame;

/**
 * The GUI service for tests that build one module's panel as GuiService.createUi builds it, without
 * the frame and its menu bar. A subclass builds its module in createUi and answers that module's
 * members; the other module's members are not there.
 */
public abstract class WindowlessGui implements IGuiService {

    protected StateDisplay statusDisplay;
    protected StateDisplayFacade statusDisplayFacade;
    private final ListenerList<IModuleListener> moduleListeners = new ListenerList<>();

    @Override
    public void moduleChanged() {
        createUi();
        for (IModuleListener listener : moduleListeners) {
            listener.moduleChanged();
        }
    }

    @Override
    public IDisposable addModuleListener(IModuleListener listener) {
        return moduleListeners.add(listener);
    }

    @Override
    public StateDisplay getStatusDisplay() {
        return statusDisplay;
    }

    @Override
    public StateDisplayFacade getStatusDisplayFacade() {
        return statusDisplayFacade;
    }

    // no window: nothing to set a cursor on, no focused field, no owner for dialogs

    @Override
    public void setHourGlassCursor(boolean value) {
    }

    @Override
    public void setLinkCursor(boolean value) {
    }

    @Override
    public void clearFocusInputField() {
    }

    @Override
    public void commitCurrentEditor() {
    }

    @Override
    public JFrame getMainFrame() {
        return null;
    }

    @Override
    public JFrame createMainFrame() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    // the export module's parts

    @Override
    public TemplateModel getTemplateModel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void refreshTemplateModel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImportModel getImportModel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void refreshImportModel(boolean force) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void selectExportTab(GuiService.ExportTab exportTab) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void selectImportOrSending(String consigneeId) {
        throw new UnsupportedOperationException();
    }

    // the import module's parts

    @Override
    public void selectImportTab(GuiService.ImportTab tab, String searchText) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTabBordereauSelected() {
        return false;
    }

    @Override
    public boolean isTabReceiptSelected() {
        return false;
    }
}
