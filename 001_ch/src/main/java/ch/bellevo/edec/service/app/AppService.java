/*
 * Keeps the sending open in the editor together with its AppState, and handles requests to open,
 * save, close and exit. Opening and saving are handed to IBackendService as jobs. openSending,
 * openTemplate and newSending set the state first and the sending second, so every registered
 * IAppChangedListener gets stateChanged before sendingChanged. Before any request that replaces
 * the sending or exits, askSavePendingChanges lets the user save, discard or cancel. save() then
 * picks the save job that matches the current state.
 */
package ch.bellevo.edec.service.app;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.OpenSendingJob;
import ch.bellevo.edec.service.backend.jobs.SaveSendingInitiallyJob;
import ch.bellevo.edec.service.backend.jobs.SaveSendingJob;
import ch.bellevo.edec.service.backend.jobs.template.OpenTemplateJob;
import ch.bellevo.edec.service.backend.jobs.template.SaveTemplateJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.action.NewAction;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JOptionPane;

public class AppService implements IAppService {

    /**
     * Created lazily by getCurrentSending, so callers never get null. Replaced only through
     * setCurrentSending.
     */
    private Sending currentSending;
    private ListenerList<IAppChangedListener> listeners = new ListenerList<>();
    /**
     * Starts as newSending to match the empty sending that getCurrentSending creates lazily.
     * Changed only through changeTemplateState.
     */
    private AppState appState = AppState.newSending;

    /**
     * Non-null only while appState is template: every path that sets another state stores null
     * here.
     */
    private File currentTemplate;

    @Override
    public void handleExitRequest() {
        Check.checkEDT();
        // The editor is committed first so that edits not yet in the model count in
        // hasPendingChanges. Shutdown happens only if the user did not cancel the save question.
        Services.get(IGuiService.class).commitCurrentEditor();
        if (askSavePendingChanges()) {
            Services.get(IGuiService.class).shutdown();
        }
    }

    @Override
    public Sending getCurrentSending() {
        Check.checkEDT();
        // The first access creates an empty sending and switches on its business-logic listeners,
        // the same as setCurrentSending does.
        if (currentSending == null) {
            currentSending = NodeFactory.create(Sending.class);
            currentSending.activateBusinessLogicListeners();
        }
        return currentSending;
    }

    @Override
    public IDisposable addChangeListener(IAppChangedListener listener) {
        Check.checkEDT();
        return listeners.add(listener);
    }

    @Override
    public void changeTemplateState(File template) {
        // A null file means a saved sending and a file means a template. The newSending state can
        // only be set through the private overload.
        changeTemplateState(template, template == null ? AppState.sending : AppState.template);
    }

    private void changeTemplateState(File template, AppState appState) {
        currentTemplate = template;
        this.appState = appState;
        // Each listener gets the new state and the template, which is null unless the state is
        // template.
        for (IAppChangedListener listener : listeners) {
            listener.stateChanged(appState, template);
        }
    }

    @Override
    public void openTemplate(File location, Sending sending) {
        // The state changes before the sending, so listeners already see the template state when
        // sendingChanged arrives.
        changeTemplateState(location);
        setCurrentSending(sending);
    }

    @Override
    public void openSending(Sending sending) {
        changeTemplateState(null);
        setCurrentSending(sending);
    }

    @Override
    public void newSending() {
        changeTemplateState(null, AppState.newSending);
        setCurrentSending(NodeFactory.create(Sending.class));
    }

    private void setCurrentSending(Sending sending) {
        Check.checkEDT();
        // Business-logic listeners are switched on before the sending becomes current and before
        // sendingChanged is fired.
        sending.activateBusinessLogicListeners();
        this.currentSending = sending;
        for (IAppChangedListener listener : listeners) {
            listener.sendingChanged(sending);
        }
    }

    @Override
    public boolean askSavePendingChanges() {
        // Without pending changes no dialog is shown and the caller goes on.
        if (!getCurrentSending().hasPendingChanges()) {
            return true;
        }

        // Yes saves through save() and lets the caller go on. No discards the changes and also
        // returns true. Any other result returns false, so handleExitRequest, requestOpenSending
        // and requestOpenTemplate stop.
        switch (DialogUtil.showSaveDialogt(Services.get(IGuiService.class).getMainFrame(), getSaveText(), Services.getText(203))) {
            case JOptionPane.YES_OPTION:
                save();
                return true;

            case JOptionPane.NO_OPTION:
                return true;

            default:
                return false;
        }
    }

    private String getSaveText() {
        // In the template state currentTemplate is non-null, so getName always has a file here.
        if (getAppState() == AppState.template) {
            return String.format(Services.getText(801), getCurrentTemplate().getName());
        }
        return String.format(Services.getText(802), createNameSuggestion());
    }

    @Override
    public void saveSendingFirstTime(String historyEntry) {
        // The editor is committed before the job is put, so the job gets the latest input. The
        // state switches to sending right after the put.
        Services.get(IGuiService.class).commitCurrentEditor();
        Services.get(IBackendService.class).put(new SaveSendingInitiallyJob(getCurrentSending(), historyEntry));
        changeTemplateState(null, AppState.sending);
    }

    @Override
    public void saveCurrentSending() {
        // A sending that was never saved has no id, so nothing happens here. save() routes such
        // sendings to saveSendingFirstTime instead.
        if (!getCurrentSending().hasSendingId()) {
            return;
        }
        Services.get(IGuiService.class).commitCurrentEditor();

        // Clears any template so the editor counts as a saved sending from now on.
        changeTemplateState(null);
        Sending backgroundSending = getCurrentSending();
        Services.get(IBackendService.class).put(new SaveSendingJob(backgroundSending));
    }

    @Override
    public void requestOpenSending(IndexEntry selected) {
        // While the backend locks actions, the request is dropped without a dialog.
        if (Services.get(IBackendService.class).isActionsLocked()) {
            return;
        }
        // Picking the sending that is already open only switches to the header tab, with no save
        // question.
        if (getCurrentSending().isSending(selected)) {
            Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.header);
            return;
        }
        if (!askSavePendingChanges()) {
            return;
        }
        // Queued with force true, whereas the save jobs go through put(job), which uses force
        // false.
        Services.get(IBackendService.class).put(new OpenSendingJob(selected), true);
    }

    @Override
    public void requestOpenTemplate(File file) {
        if (Services.get(IBackendService.class).isActionsLocked()) {
            return;
        }
        if (!askSavePendingChanges()) {
            return;
        }
        Services.get(IBackendService.class).put(new OpenTemplateJob(file), true);
    }

    @Override
    public void saveTemplateAs(boolean saveSendingAsTemplate) {
        FileDialog dialog = new FileDialog(Services.get(IGuiService.class).getMainFrame(), Services.getText(803), FileDialog.SAVE);
        File suggestion = Services.get(IConfigService.class).getTemplateDir(false);
        dialog.setDirectory(suggestion.getPath());
        dialog.setFile(createNameSuggestion());
        dialog.setVisible(true);
        String file = dialog.getFile();
        String path = dialog.getDirectory();

        // FileDialog returns null for the file and the directory when the user cancels, so nothing
        // is saved.
        if (path == null) {
            return;
        }
        if (file == null) {
            return;
        }

        File target = new File(path, file);
        // Adds the xml extension to the chosen name via FileUtil.addExtension.
        target = FileUtil.addExtension(target, "xml");

        // The SaveTemplateJob is put before the state is switched to the new file and before an
        // OpenTemplateJob for that same file is queued with force.
        saveTemplate(target, saveSendingAsTemplate);
        changeTemplateState(target);
        Services.get(IBackendService.class).put(new OpenTemplateJob(target), true);
    }

    private String createNameSuggestion() {
        // The consignee name is used when it is set; an empty name falls back to the trader
        // declaration number.
        String customer = getCurrentSending().getGoodsDeclaration().getConsignee().getName().getValue();
        if (!customer.isEmpty()) {
            return customer;
        }
        return getCurrentSending().getTraderDeclarationNumber();
    }

    @Override
    public void saveTemplate() {
        // Fails when no template is open, that is in the newSending or sending state.
        Check.assertNotNull(currentTemplate, "No template open");
        saveTemplate(currentTemplate, false);
    }

    private void saveTemplate(File target, boolean saveSendingAsTemplate) {
        // saveSendingAsTemplate is passed to SaveTemplateJob unchanged; saveTemplate() always
        // passes false.
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        Services.get(IBackendService.class).put(new SaveTemplateJob(target, sending, saveSendingAsTemplate));
    }

    @Override
    public AppState getAppState() {
        return appState;
    }

    @Override
    public void save() {
        // The job depends on the state. A new sending gets SaveSendingInitiallyJob with a fixed
        // history text, a saved sending gets SaveSendingJob, and a template gets SaveTemplateJob
        // on the open file.
        switch (getAppState()) {
        case newSending:
            saveSendingFirstTime("Created from new sending");
            break;

        case sending:
            saveCurrentSending();
            break;

        case template:
            saveTemplate();
            break;

        default:
            break;
        }
    }

    @Override
    public File getCurrentTemplate() {
        return currentTemplate;
    }

    @Override
    public void closeCurrentSending() {
        // Closing is delegated to the registered NewAction, which is called with a null event.
        Services.get(IActionService.class).getAction(NewAction.class).actionPerformed(null);
    }

}
