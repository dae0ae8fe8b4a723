/*
 * Base for jobs that change one stored sending. execute() reads the stored version and lets the
 * subclass decide whether to cancel. Unless it cancels, execute() takes the subclass's
 * ISendingManip and adds a step that increments the version. It applies both to a background copy,
 * saves that copy, and updates either the main index or the archive index. done() then announces
 * the index change and, if the sending with this id is still the current one, replays the same
 * manipulations on it and clears its pending changes. An empty manipulation list marks the job as
 * canceled.
 */
package ch.bellevo.edec.service.backend.jobs.manip;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.util.Check;

public abstract class SendingManipJobBase extends BackendJobBase {

	private volatile Sending backgroundSending;
	/**
	 * Set by execute() from storage. isSendingInConflict depends on it, so that check is only
	 * valid after execute() has read the sending.
	 */
	private Sending storedSending;
	private volatile String sendingId;
	private volatile IIndexUpdater indexUpdater = new NullIndexUpdat();
	private volatile CompoundManip manip = new CompoundManip();

	public SendingManipJobBase(Sending currentSending) {
		super(IConfigService.Module.moduleExport);
		// The job works on a copy, and the live sending is changed only in done().
		backgroundSending = (Sending) currentSending.getCopy(null);
		Check.assertTrue(currentSending.hasSendingId(), "Sending must have a sendingId");
		this.sendingId = currentSending.getSendingId();
	}
	
	public SendingManipJobBase(String sendingId) {
		super(IConfigService.Module.moduleExport);
		Check.assertNotNull(sendingId);
		this.sendingId = sendingId;
		// If the id belongs to the open sending, its in-memory state becomes the base. Otherwise
		// backgroundSending stays null, and execute() falls back to the stored sending.
		if (isCurrentSending(sendingId)) {
			backgroundSending = (Sending) getCurrentSending().getCopy(null);
		}
	}

	@Override
	public void done() {
		// The list is also empty when execute() threw before any manipulation was added, so done()
		// then notifies nothing.
		if (isJobWasCanceled()) {
			return;
		}
		// The index listeners are notified even when another sending is open in the UI.
		indexUpdater.notifyChange();
		if (!isCurrentSending(sendingId)) {
			return;
		}
		// Replaying the version step keeps the open sending's version equal to the saved one.
		manip.execute(getCurrentSending());
		getCurrentSending().clearPendingChanges();
	}

	protected boolean isJobWasCanceled() {
		// True both after cancelExecute returned true and after a failure that happened before
		// doExecute's result was added.
		return manip.isEmpty();
	}

	@Override
	public abstract String getMessage();
	
	@Override
	public final void execute() throws Exception {
		storedSending = readSending(sendingId);
		if (backgroundSending == null) {
			backgroundSending = storedSending;
		}
		// Returning here leaves manip empty, which done() treats as canceled.
		if (cancelExecute(backgroundSending)) {
			return;
		}
		manip.add(doExecute(backgroundSending));
		manip.add(new ISendingManip() {

			@Override
			public void execute(Sending sending) {
				// The new version is based on the stored version, not the background one. For
				// example, stored 4 becomes 5 on both the saved copy and, in done(), the open
				// sending.
				sending.getVersion().setValue(storedSending.getVersion().getValue() + 1);
			}
		});
		// The subclass change runs first and the version bump runs second, both on the background
		// copy that saveSending then writes.
		manip.execute(backgroundSending);
		saveSending(backgroundSending);
		updateIndex();
		postProcessing();
	}

	/**
	 * This method is called after the index update was successful.
	 */
	protected void postProcessing() { }

	/**
	 * do the work in the subclass.
	 * 
	 * The ISendingManip which is returned is applied to the background sending
	 * and, in done(), to the current sending as well.
	 */
	protected abstract ISendingManip doExecute(Sending sending) throws Exception;
	protected abstract boolean cancelExecute(Sending sending) throws Exception;

	private void updateIndex() throws Exception {
		IndexEntry indexEntry = backgroundSending.getIndexEntry();
		// The archive flag picks the target index. Replacing the field makes done() notify the
		// index that was actually written.
		indexUpdater = backgroundSending.getArchive().getValue() ? new ArchiveUpdate(indexEntry) : new IndexUpdate(indexEntry);
		indexUpdater.saveOrUpdateIndex();
	}

	@Override
	public final void handleError(Throwable e) {
		// The routing depends on whether the id is the open sending when the error is handled, not
		// when the job was created.
		if (isCurrentSending(sendingId)) {
			handleErrorForCurrentSending(getCurrentSending(), e);
		}
		else {
			handleErrorForSavedSending(sendingId, e);
		}
	}

	protected abstract void handleErrorForCurrentSending(Sending sending, Throwable e);
	protected abstract void handleErrorForSavedSending(String sendingId, Throwable e);

	@Override
	public boolean needsLocking() {
		return true;
	}

	protected void setSendingId(String sendingId) {
		this.sendingId = sendingId;
	}

	@Override
	public boolean locksActions() {
		return true;
	}

	public String getSendingId() {
		return sendingId;
	}

	protected boolean showDialogIfSendingIsInConflict() throws Exception {
		if (!isSendingInConflict()) {
			return false;
		}
		// The method returns true unless the overwrite dialog returns 0, and it returns false when
		// there is no conflict.
		return DialogUtil.showOverwriteDialogt(null, Services.getText(881), Services.getText(882)) != 0;
	}

	protected boolean isSendingInConflict() {
		// A conflict means the working copy's version differs from storage. For example, a copy
		// taken at version 3 against a stored version of 4 is a conflict.
		return !backgroundSending.getVersion().isEquals(storedSending.getVersion());
	}

}
