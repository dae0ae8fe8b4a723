/*
 * Reads one type of master data in execute and passes it to the DataAction in done. When nothing
 * was read, the action receives an empty node of the type's class created by NodeFactory instead.
 * handleError logs the failure and then calls done, so the action still receives an object after a
 * failed read. The caller decides whether a wait cursor is shown.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.masterdata.DataAction;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.util.Check;

public class ReadMasterDataJob<T extends DataNode> extends BackendJobBase {

	private final DataAction<T> action;
	/**
	 * This field stays null if execute fails before it is assigned, which makes done fall back to
	 * getEmptyObject.
	 */
	private T masterData;
	private final DataType type;
	private boolean showWaitCursor;

	public ReadMasterDataJob(DataType type, boolean showWaitCursor, DataAction<T> action) {
	    super(IConfigService.Module.moduleExport);
		Check.assertNotNull(type);
		Check.assertNotNull(action);
		this.type = type;
		this.showWaitCursor = showWaitCursor;
		this.action = action;
	}

	@Override
	public void execute() throws Exception {
		masterData = (T) readMasterData(type);
	}

	/**
	 * The text is 601 followed by the data type's name.
	 */
	public String getErrorMessage() {
		return Services.getText(601) + " " + type.getName();
	}

	public T getEmptyObject() {
		return (T) NodeFactory.create(type.getType());
	}

	@Override
	public void done() {
		// A null masterData is replaced with an empty object, so the action never receives null.
		action.handle(masterData == null ? getEmptyObject() : masterData);
	}

	@Override
	public String getMessage() {
		return Services.getText(867) + " " + type.getName();
	}

	@Override
	public boolean needsLocking() {
		return true;
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(601));
		// Calling done here delivers the empty object, so callers waiting on the action still
		// receive a value.
		done();
	}

	@Override
	public boolean showWaitCursor() {
		return showWaitCursor;
	}

    @Override
    public boolean locksActions() {
        return false;
    }

}
