/*
 * Reads the full BordereauInfo for an index entry in execute, then opens an
 * EditInvoiceNumberDialog on it in done.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;

import javax.swing.SwingUtilities;

public class ShowEditInvoiceNumberJob extends BackendJobBase {

	private final BordereauEntry indexEntry;
	private BordereauInfo bordereau;

	public ShowEditInvoiceNumberJob(BordereauEntry indexEntry) {
		super(IConfigService.Module.moduleImport);
		this.indexEntry = indexEntry;
	}

	@Override
	public void done() {
		// Swing components must be created and shown on the event dispatch thread, so the dialog
		// is posted there with invokeLater.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				EditInvoiceNumberDialog dialog = new EditInvoiceNumberDialog(bordereau);
				dialog.setVisible(true);
			}
		});
	}

	@Override
	public void execute() throws Exception {
		bordereau = readBordereauInfo(indexEntry);
	}

	@Override
	public String getMessage() {
		return Services.getText(1434);
	}

	@Override
	public void handleError(Throwable e) {
		log(e);
	}

	@Override
	public boolean locksActions() {
		return true;
	}
}
