/*
 * Gives a new sending its id and stores it. The constructor rejects a sending that already has an
 * id and keeps a background copy. execute builds one manipulation, applies it to the copy, saves
 * the copy and saves or updates its index entry. done notifies the index updater, applies the same
 * manipulation to the live sending and clears its pending changes. The manipulation holds one
 * precomputed id, so both objects end up with the same id.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.manip.IIndexUpdater;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.IndexUpdate;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.SendingUtil;

/**
 * Saves a sending which had not yet been saved. The job expects the sending
 * to not have an id. After saving the sending is stored in the index.
 */
public class SaveSendingInitiallyJob extends BackendJobBase {

	private String historyEntry;
	private Sending currentSending;
	/**
	 * Volatile like manip and indexUpdater, because all three are written in execute and read in
	 * done.
	 */
	private volatile Sending backgroundSending;
	private volatile ISendingManip manip;
	private volatile IIndexUpdater indexUpdater;

	public SaveSendingInitiallyJob(Sending currentSending, String historyEntry) {
		super(IConfigService.Module.moduleExport);
		this.historyEntry = historyEntry;
		checkSendingNotInitialized(currentSending);
		this.backgroundSending = (Sending)currentSending.getCopy(null);
		this.currentSending = currentSending;
	}

	private void checkSendingNotInitialized(Sending currentSending) {
		if (currentSending.hasSendingId()) {
			Check.fail("Sending was already initialized ", currentSending.getSendingId(),
				". State ", Services.get(IAppService.class).getAppState());
		}
	}

	@Override
	public void done() {
		indexUpdater.notifyChange();
		// The check inside the manipulation passes here only because the live sending still has no
		// id; setSendingId runs after that check.
		manip.execute(currentSending);
		currentSending.clearPendingChanges();
	}

	@Override
	public final void execute() throws Exception {
		manip = doExecute(backgroundSending);
		manip.execute(backgroundSending);
		saveSending(backgroundSending);
		IndexEntry indexEntry = backgroundSending.getIndexEntry();
		indexUpdater = new IndexUpdate(indexEntry);
		indexUpdater.saveOrUpdateIndex();
	}

	protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
		// Computed once from the background copy, so every application of the returned
		// manipulation sets this same id.
		String sendingId = SendingUtil.createSendingId(backgroundSending);
		// Set some fields manually, so copies are already updated
		ISendingManip manip = new ISendingManip() {
			@Override
			public void execute(Sending sending) {
				checkSendingNotInitialized(currentSending);
				sending.addHistoryEntry(historyEntry);
				sending.setSendingId(sendingId);
				// An existing trader declaration number is kept; only an empty one defaults to the
				// sending id.
				if (sending.getGoodsDeclaration().getTraderDeclarationNumber().isInitialized()) {
					return;
				}
				sending.getGoodsDeclaration().getTraderDeclarationNumber().setValue(sendingId);
			}
		};
		return manip;
	}

	@Override
	public String getMessage() {
		return Services.getText(879);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(880));
	}

	@Override
	public boolean locksActions() {
		return true;
	}

}
