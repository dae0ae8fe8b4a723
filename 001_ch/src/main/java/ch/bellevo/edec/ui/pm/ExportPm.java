/*
 * Holds the export module's index and archive tables, which share one search document, plus the
 * sending currently opened. createNewSendingPm replaces that sending model, and hasCurrentSending
 * reports whether one has been created, since nothing here sets it back to null. dispose releases
 * whatever was registered through add.
 */
package ch.bellevo.edec.ui.pm;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.sending.SendingPm;
import ch.bellevo.edec.ui.pm.sendinglist.ArchiveTablePm;
import ch.bellevo.edec.ui.pm.sendinglist.IndexTablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class ExportPm implements IModulePm {

	private Disposables disposables = new Disposables();
	private IndexTablePm indexPm;
	private ArchiveTablePm archivePm;
	private SendingPm currentSendingPm;
	
	public ExportPm() {
		SimpleDocument searchModel = new SimpleDocument();
		searchModel.setText(Services.getText(1556));
		indexPm = new IndexTablePm(searchModel);
		archivePm = new ArchiveTablePm(searchModel);
	}
	
	
	
	@Override
	public void dispose() {
		disposables.dispose();
	}

	@Override
	public void add(IDisposable disposable) {
		disposables.add(disposable);
	}

	public SendingPm getCurrentSendingPm() {
		return currentSendingPm;
	}

	public boolean hasCurrentSending() {
		return currentSendingPm != null;
	}
	
	public Disposables getDisposables() {
		return disposables;
	}

	public void createNewSendingPm(Sending sending) {
		currentSendingPm = new SendingPm(sending);
	}

	public IndexTablePm getIndexPm() {
		return indexPm;
	}

	public ArchiveTablePm getArchivePm() {
		return archivePm;
	}

	/**
	 * Delegates to both table models; call once after construction.
	 */
	@Override
	public void initialize() {
		indexPm.initialize();
		archivePm.initialize();
	}

	
}
