/*
 * Keeps an in-memory cache of master data nodes per DataType, loaded and saved through jobs handed
 * to the backend service. A load job's callback calls setMasterData, which stores the node,
 * notifies that type's listeners and then drains the jobs queued by executeOnMasterdata while the
 * type was not cached. A change of the configuration root empties the cache but keeps listeners
 * and queued jobs, so the next access reloads from the new root.
 */
package ch.bellevo.edec.service.masterdata;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.JobUtil;
import ch.bellevo.edec.service.backend.jobs.ReadMasterDataJob;
import ch.bellevo.edec.service.backend.jobs.SaveMasterDataJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DataService implements IDataService {

    /**
     * Holds at most one node per type, and a type counts as cached exactly when it has a key here.
     */
    private Map<DataType, DataNode> masterDataMap = new HashMap<>();
    private Map<DataType, ListenerList<IDataListener>> listenerMap = new HashMap<>();
    /**
     * Jobs waiting for their type to be loaded; a set, so registering the same job object twice
     * before loading runs it only once.
     */
    private Map<DataType, Set<IMasterDataJob<?>>> masterDataJobs = new HashMap<>();

    public DataService() {
        // Only rootChanged matters here: data read from the old root must not be served after the
        // root moves.
        Services.get(IConfigService.class).add(new IConfigServiceListener() {
            @Override
            public void rootChanged() {
                masterDataMap.clear();
            }

            @Override
            public void modeChanged(boolean isDemo) {}

            @Override
            public void configurationChanged() {}

        });
    }

    private <T extends DataNode> void fireMasterDataListener(final T value) {
        for (IDataListener<T> listener: getListenerList(value.getType())) {
            listener.changed(value);
        }
    }

    @Override
    public <T extends DataNode> T getMasterData(final DataType type) {
        final T result = (T) masterDataMap.get(type);
        if (result != null) {
            return result;
        }
        // On a miss the caller gets a fresh empty node at once while a read job is queued, and
        // each call made before that job finishes queues another read; the real data arrives later
        // through listeners.
        loadData(type, false);
        return (T) NodeFactory.create(type.getType());
    }

    @Override
    public <T extends DataNode> void loadData(final DataType type, final boolean showWaitCursor) {
        final ReadMasterDataJob<T> job = new ReadMasterDataJob<T>(type, showWaitCursor, new DataAction<T>() {

            @Override
            public void handle(final T masterData) {
                setMasterData(masterData);
            }
        });
        Services.get(IBackendService.class).put(job);
    }

    @Override
    public <T extends DataNode> void saveMasterData(final T masterData) {
        Services.get(IBackendService.class).put(new SaveMasterDataJob(masterData));
        // The cache and listeners are updated right away, before the queued save job has written
        // the file.
        setMasterData(masterData);
    }

    @Override
    public void saveMasterDataNow(final DataNode masterData) {
        try {
            // Runs on the calling thread and touches neither cache nor listeners; checked
            // exceptions come back wrapped in RuntimeException.
            new SaveMasterDataJob(masterData).execute();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T extends DataNode> void setMasterData(final T masterData) {
        masterDataMap.put(masterData.getType(), masterData);
        // Listeners are notified before pending jobs run, as executeOnMasterdata promises.
        fireMasterDataListener(masterData);

        final Iterator<IMasterDataJob<?>> iter = getJobList(masterData.getType()).iterator();
        while (iter.hasNext()) {
            final IMasterDataJob<T> current = (IMasterDataJob<T>) iter.next();
            current.execute(masterData);
            // A job is removed only after it returns, so if one throws, it and the jobs not yet
            // reached stay queued for the next set of this type.
            iter.remove();
        }
    }

    @Override
    public <T extends DataNode> IDisposable addDataListener(final DataType type, final IDataListener<?> listener) {
        return getListenerList(type).add(listener);
    }

    private <T extends DataNode> ListenerList<IDataListener> getListenerList(final DataType type) {
        ListenerList<IDataListener> result = listenerMap.get(type);
        if (result == null) {
            result = new ListenerList<IDataListener>();
            listenerMap.put(type, result);
        }
        return result;
    }

    @Override
    public <T extends DataNode> boolean isCashed(final DataType type) {
        return masterDataMap.containsKey(type);
    }

    @Override
    public <T extends DataNode> T readSync(final DataType type) throws Exception {
        // Bypasses cache and listeners; a missing file yields a new empty node instead of an
        // error.
        final File file = JobUtil.getMasterDataPath(type, true);
        if (!file.exists()) {
            return (T) NodeFactory.create(type.getType());
        }
        final XMLReader reader = new XMLReader();
        return (T) reader.read(new FileInputStream(file), type.getType());
    }

    @Override
    public <T extends DataNode> void executeOnMasterdata(final DataType type, final IMasterDataJob<T> job) {
        if (isCashed(type)) {
            job.execute((T) getMasterData(type));
            return;
        }
        // The job is queued after the load request and runs when setMasterData next receives a
        // node of this type.
        loadData(type, true);

        getJobList(type).add(job);
    }

    private Set<IMasterDataJob<?>> getJobList(final DataType type) {
        Set<IMasterDataJob<?>> result = masterDataJobs.get(type);
        if (result == null) {
            result = new HashSet<IMasterDataJob<?>>();
            masterDataJobs.put(type, result);
        }
        return result;
    }

}
