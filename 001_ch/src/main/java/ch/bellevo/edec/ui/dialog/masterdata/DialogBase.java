/*
 * Base for a master-data dialog of one data type. The constructor subscribes to the data service
 * for that type, asks it to load the data, and builds the dialog, which at first shows only a
 * placeholder. When the listener receives the data, it gives the dialog the data and a table model
 * from the subclass's createTablePm. It then disposes its own subscription, so it handles a single
 * delivery. show opens the dialog, and any exception while opening is logged and reported to the
 * user.
 */
package ch.bellevo.edec.ui.dialog.masterdata;

import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataListener;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.IDisposable;

import javax.swing.JComponent;

public abstract class DialogBase<T extends DataNode, E extends ListEntry> {

    private MasterDataDialog<T, E> dialog;

    private IDisposable disposable;

    public DialogBase(String name, Class<? extends IMasterdataPm> pmType,
            Class<? extends JComponent> guiType, DataType dataType, boolean doValidation) {
        // The listener is registered before loadData is requested.
        disposable = getDataService().addDataListener(dataType, createDataListener());
        getDataService().loadData(dataType, true);
        dialog = new MasterDataDialog<T, E>(name, pmType, guiType, doValidation);
    }

    private IDataListener<T> createDataListener() {
        return new IDataListener<T>() {

            @Override
            public void changed(T data) {
                dialog.setModel(data, createTablePm(data));
                // Unsubscribes after the first delivery, so later notifications do not rebuild the
                // dialog's content.
                disposable.dispose();
            }
        };
    }

    /**
     * Subclasses wrap the delivered data in the table model shown at the top of the dialog.
     */
    public abstract TablePm<E> createTablePm(T data);

    private IDataService getDataService() {
        return Services.get(IDataService.class);
    }

    public void show() {
        try {
            dialog.setVisible(true);
        }
        catch (Exception e) {
            Services.get(ILoggingService.class).logAndReport(e, "Failed to open dialog. Retry.");
        }
    }

    @Override
    protected void finalize() {
    }

}
