/*
 * Scans one import directory and turns each file into a SendingInfo entry, which the table model
 * receives once the job is done. execute() runs first and fills the result list; done() then
 * passes the whole list to ImportTableModel together with the force flag. Files ending in ".xml"
 * are parsed by XMLReader, and files ending in ".edec" are parsed by TextReader. Any other file is
 * skipped without an entry. A file that throws is logged, and it still produces an entry made of
 * an empty Sending plus the exception, so one broken file does not stop the remaining ones.
 */
package ch.bellevo.edec.service.backend.jobs.imp;

import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.pm.imp.SendingInfo;
import ch.bellevo.edec.ui.pm.imp.table.ImportTableModel;
import ch.bellevo.edec.util.Check;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ReadImportsJob extends BackendJobBase implements IBackendJob {

	private final ImportTableModel importTableModel;
	private final File importDir;
	/**
	 * Filled only by readImport during execute(). It is read once by done(). Its order follows the
	 * order returned by listFiles, which the JDK does not guarantee.
	 */
	private final List<SendingInfo> result = new ArrayList<SendingInfo>();
	private final boolean force;

	public ReadImportsJob(File importDir, ImportTableModel importTableModel, boolean force) {
		super(IConfigService.Module.moduleExport);
		this.force = force;
		Check.assertNotNull(importDir);
		Check.assertNotNull(importTableModel);
		this.importDir = importDir;
		this.importTableModel = importTableModel;
	}

	@Override
	public void done() {
		// Publishes everything collected by execute(), including the error entries. The force flag
		// is passed through unchanged.
		importTableModel.setSendingList(result, force);
	}

	@Override
	public void execute() throws Exception {
		// listFiles returns null when importDir is not a directory or cannot be read, and then the
		// job ends with an empty result.
		if (importDir.listFiles() == null) {
			return;
		}
		for (File current : importDir.listFiles()) {
			// Files ending in ".imported" are excluded. This check is case-sensitive, unlike the
			// lower-cased format checks in readSending.
			if (!current.getName().endsWith(".imported")) {
				readImport(current);
			}
		}
	}

	private void readImport(File file) {
		try {
			LoggingContext context = new LoggingContext();
			Sending readSending = readSending(context, file);
			// A null result means the extension matched neither format, so the file is left out of
			// the result instead of being listed as an error.
			if (readSending == null) {
				return;
			}
			// The context holds the parse messages logged while reading, and it travels with the
			// entry.
			result.add(new SendingInfo(file, readSending, context));
		}
		catch (Exception e) {
			Services.get(ILoggingService.class).logSilent(e, "Error when importing " + file);
			// Error entries get a freshly created empty Sending, so the table always receives a
			// non-null Sending object.
			result.add(new SendingInfo(file, createErrorSending(), e));
		}
	}

	private Sending readSending(LoggingContext context, File file) throws Exception {
		// The extension test is case-insensitive, so "A.XML" and "a.Edec" are both accepted.
		if (file.getName().toLowerCase().endsWith(".xml")) {
			return readXml(context, file);
		}
		if (file.getName().toLowerCase().endsWith(".edec")) {
			return readAscii(context, file);
		}
		return null;
	}

	private Sending readAscii(LoggingContext context, File file) throws IOException {
		Sending sending = NodeFactory.create(Sending.class);
		// TextReader fills this pre-created Sending in place and returns the same instance.
		return new TextReader(sending).read(context, file);
	}

	private Sending readXml(LoggingContext context, File file) throws Exception {
		XMLReader reader = new XMLReader();
		return reader.read(openFile(file), Sending.class, context);
	}

	private Sending createErrorSending() {
		return NodeFactory.create(Sending.class);
	}

	private InputStream openFile(File current) throws FileNotFoundException {
		return new FileInputStream(current);
	}

	@Override
	public String getMessage() {
		return Services.getText(830);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(831));
	}

	@Override
	public boolean locksActions() {
		return false;
	}

	@Override
	public boolean isInterruptible() {
		return false;
	}

}
