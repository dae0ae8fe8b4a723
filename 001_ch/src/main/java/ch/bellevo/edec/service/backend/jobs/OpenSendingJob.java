/*
 * Loads the sending for an index entry in execute. Afterwards, done clears its pending changes,
 * hands it to IAppService to open and switches the export view to the header tab. The job shows a
 * wait cursor and locks actions while it runs.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;

public class OpenSendingJob extends BackendJobBase {

	/**
	 * Only execute assigns this field, so done requires execute to have completed.
	 */
	private volatile Sending sending;
	private final IndexEntry indexEntry;

	public OpenSendingJob(IndexEntry indexEntry) {
	    super(IConfigService.Module.moduleExport);
		this.indexEntry = indexEntry;
	}

	@Override
	public void done() {
	    // Pending changes are cleared before opening, so the freshly loaded sending starts out
	    // unchanged.
	    sending.clearPendingChanges();
	    Services.get(IAppService.class).openSending(sending);
	    Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.header);
	}

	@Override
	public void execute() throws Exception {
		sending = readSending(indexEntry);
	}

	@Override
	public String getMessage() {
		// The message is text 862 followed by the trader declaration number as a string.
		return Services.getText(862) + " " + indexEntry.getTraderDeclarationNumber().getStringValue();
	}

	@Override
	public boolean needsLocking() {
		return true;
	}

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(604));
    }

    @Override
    public boolean showWaitCursor() {
        return true;
    }

    @Override
    public boolean locksActions() {
        return true;
    }

}
