/*
 * Shows a vertical split pane with a sortable table of list entries on top and a detail editor for
 * the selected entry below, and tracks whether the master data has changed since the last save.
 * The constructor registers a change listener on the master data, builds the table from the table
 * model, and makes the detail container a selection listener of that model, so each new selection
 * rebinds the editor. saveChanges lets the current detail model save, persists the whole master
 * data through the data service, then clears the flag. dispose unregisters the listener and
 * disposes the current detail model.
 */
package ch.bellevo.edec.ui.dialog.masterdata;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.gui.control.table.SortableTable;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.IDisposable;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

public class ContentPanel<T extends DataNode, E extends ListEntry> extends JSplitPane {

    /**
     * Set by any change notification from masterData and cleared only by saveChanges.
     */
    private boolean pendingChanges = false;
    /**
     * Handle for the change listener, kept so dispose can unregister it.
     */
    private IDisposable disposable;
    private T masterData;
    private Table<E> table;
    private DetailPanelContainer<E> detailPanelContainer;

    public ContentPanel(TablePm<E> pm,
            T masterData,
            Class<? extends IMasterdataPm> pmType,
            Class<? extends JComponent> guiType) {
        super(JSplitPane.VERTICAL_SPLIT);
        this.masterData = masterData;
        addChangeLIstener();
        table = new SortableTable<E>(pm, 190, pm.getConfig());
        setLeftComponent(table);
        detailPanelContainer = new DetailPanelContainer<E>(pmType, guiType);
        setRightComponent(detailPanelContainer);
        // This link is what makes a row selection swap the detail editor's model.
        pm.addSelectionListener(detailPanelContainer);
        table.setFocus(1);
    }

    private void addChangeLIstener() {
        disposable = masterData.addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                pendingChanges = true;
            }
        });
    }

    public void saveChanges() {
        detailPanelContainer.saveChanges();
        // The detail model's saveChanges runs before the master data is handed to the data
        // service.
        Services.get(IDataService.class).saveMasterData(masterData);
        // Cleared only after the save call returns, so if saveMasterData throws, the flag stays
        // set.
        pendingChanges = false;
    }

    public boolean noPendingChanges() {
        return !pendingChanges;
    }

    public void dispose() {
        disposable.dispose();
        detailPanelContainer.dispose();

    }

}
