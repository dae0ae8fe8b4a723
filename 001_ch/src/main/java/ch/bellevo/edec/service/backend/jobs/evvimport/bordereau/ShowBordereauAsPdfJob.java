/*
 * Reads the full BordereauInfo for an index entry in execute, then in done renders its stored data
 * bytes into a PDF and opens it. The job takes no action lock, is skipped after shutdown and shows
 * a wait cursor.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.evv.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ShowBordereauAsPdfJob extends BackendJobBase {

	private final BordereauEntry entry;
	private BordereauInfo bordereauInfo;

	public ShowBordereauAsPdfJob(BordereauEntry entry) {
		super(IConfigService.Module.moduleImport);
		this.entry = entry;
	}

	@Override
	public void done() {
		// bordereauInfo stays null when execute did not finish reading it, and then nothing is
		// shown.
		if (bordereauInfo == null)
			return;
		try {
			// The PDF is built in memory from the stored message bytes; any failure here is logged
			// and reported instead of thrown.
			ByteArrayInputStream bis = new ByteArrayInputStream(bordereauInfo.getData().getByteArray());
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			PdfWriter.createBordereau(bis, bos);
			DocumentUtil.showPdf(bos.toByteArray(), "Bordereau");
		} catch (Exception e) {
			Services.get(ILoggingService.class).logAndReport(e, "Failed to show receipt");
		}
	}

	@Override
	public void execute() throws Exception {
		bordereauInfo = readBordereauInfo(entry);
	}

	@Override
	public String getMessage() {
		return Services.getText(1471);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, "Error reading receipt");
	}

	@Override
	public boolean locksActions() {
		return false;
	}

	@Override
	public boolean skipAfterShutdown() {
		return true;
	}

	@Override
	public boolean showWaitCursor() {
		return true;
	}
}
