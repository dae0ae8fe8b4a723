/*
 * Contract for the service that owns the sending in the editor and its AppState (new, saved or
 * template). It opens, saves and closes sendings and templates, asks about pending changes, and
 * tells every IAppChangedListener about changes; the listener stays registered until the returned
 * IDisposable is disposed.
 */
package ch.bellevo.edec.service.app;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.io.File;

public interface IAppService {

    void handleExitRequest();

    Sending getCurrentSending();

    void openTemplate(File template, Sending sending);

    void openSending(Sending sending);

    void newSending();

    void closeCurrentSending();

    IDisposable addChangeListener(IAppChangedListener listener);

    void changeTemplateState(File file);

    boolean askSavePendingChanges();

    void saveSendingFirstTime(String historyEntry);

    void saveCurrentSending();

    void requestOpenSending(IndexEntry selected);

    void requestOpenTemplate(File file);

    void saveTemplateAs(boolean saveSendingAsTemplate);

    void saveTemplate();

    AppState getAppState();

    void save();

    File getCurrentTemplate();

}
