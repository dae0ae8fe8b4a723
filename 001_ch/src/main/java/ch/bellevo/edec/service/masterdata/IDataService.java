package ch.bellevo.edec.service.masterdata;

import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.util.disposable.IDisposable;

/**
 * getMasterData never blocks: on a miss it starts a load and returns an empty, uncached node.
 * readSync reads the file directly, bypasses the cache and listeners, and returns an empty node
 * when no file exists.
 */
public interface IDataService {

    <T extends DataNode> T getMasterData(DataType type);

    /**
     * Saves the data to corresponding file, and triggers the listeners.
     */
    <T extends DataNode> void saveMasterData(T masterData);

    /**
     * Saves the data to the corresponding file immediately.
     */
    void saveMasterDataNow(final DataNode masterData);

    /**
     * Sets the data, triggers the listeners and runs the pending jobs. Does not save the data.
     */
    <T extends DataNode> void setMasterData(T obj);

    /**
     * @return true if the data is already loaded.
     */
    <T extends DataNode> boolean isCashed(DataType type);

    /**
     * Loads the data for the given {@link DataType}.
     */
    <T extends DataNode> void loadData(final DataType type, boolean showWaitCursor);

    /**
     * Adds a listener that is notified whenever the data of the given DataType is set.
     */
    <T extends DataNode> IDisposable addDataListener(DataType type, IDataListener<?> listener);

    <T extends DataNode> T readSync(DataType type) throws Exception;

    /**
     * Executes the job on the required {@link DataType}. If the DataType is already loaded, the job is executed immediately,
     * otherwise it is run after the data is loaded and all listeners had been called.
     */
    <T extends DataNode> void executeOnMasterdata(DataType type, IMasterDataJob<T> job);

}
