/*
 * Collects bordereau list entries for every configured non-empty account number, from that
 * account's last fetch date up to now, and then queues a CalculateBordereauListJob with the
 * collected list. Import id, account numbers and operating mode are read from the configuration
 * when the job is built, not when it runs. Each account's span is queried in date ranges. The last
 * fetch date advances as old enough ranges are completed, so a later run resumes from there.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauFetchInfo;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FetchBordereauListJob extends BackendJobBase {

	private volatile FetchBordereauErrorHandler errorHandler;
	private volatile String importID;
	private volatile List<String> accountNumbers;
	private volatile OperatingMode mode;
	/**
	 * Recreated at the start of each execute, filled by the getBordereauList calls and handed to
	 * the next job in done.
	 */
	private ArrayList<IEZVService.BordereauListEntry> bordereauList;
	private final boolean silent;

	public FetchBordereauListJob(boolean silent) {
		super(IConfigService.Module.moduleImport);
		this.silent = silent;
		errorHandler = new FetchBordereauErrorHandler(silent);
		importID = Services.get(IConfigService.class).getEdecImportIdentification();
		accountNumbers = Services.get(IConfigService.class).getAccountNumbers();
		mode = Services.get(IConfigService.class).getOperatingModeForActiveModule();
	}

	@Override
	public void done() {
		Services.get(IBackendService.class).put(new CalculateBordereauListJob(bordereauList, importID, mode, silent), true);
	}

	@Override
	public void execute() throws Exception {
		bordereauList = new ArrayList<>();
		for (String accountNumber : accountNumbers) {
			// Empty entries in the configured list are skipped rather than queried.
			if (accountNumber.isEmpty())
				continue;
			getBordereauListEntries(accountNumber);
		}
	}

	@Override
	public boolean isInterruptible() {
		return true;
	}

	private void getBordereauListEntries(String accountNumber) throws Exception {
		Date startDate = getStartDate(accountNumber);
		Date endDate = new Date();
		// DateUtil.getRanges splits the span from the start date to now; each range is queried
		// separately and its entries are appended into bordereauList.
		List<DateUtil.DateRange> ranges = DateUtil.getRanges(startDate, endDate, 10);
		for (DateUtil.DateRange current : ranges) {
			Services.get(IEZVService.class).getBordereauList(mode, importID, accountNumber, current.start, current.end, false, bordereauList);
			
			if (Thread.currentThread().isInterrupted())
				throw new InterruptedException();

			if (DateUtil.getAge(current.end) > 20) {
				// range end lies far enough back (age > 20) -> store it as last fetch date
				BordereauFetchInfo fetchInfo = readBordereauFetchInfo();
				fetchInfo.updateLastFetchDate(accountNumber, new EdecDateNode(DateUtil.formatEzvDate(current.end)));
				saveBordereauFetchInfo(fetchInfo);
			}
		}
	}

	/**
	 * Prefers the account's stored last fetch date; when none is stored, it falls back to the EVV
	 * import start date from the license info.
	 */
	private Date getStartDate(String accountNumber) throws Exception {
		BordereauFetchInfo fetchInfo = readBordereauFetchInfo();
		Date lastFetchDate = fetchInfo.getlastFetchDate(accountNumber);
		if (lastFetchDate != null)
			return lastFetchDate;
		return Services.get(IConfigService.class).getLicenseInfo().getEvvImportStartDate().getValue();
	}

	@Override
	public String getMessage() {
		return Services.getText(1431);
	}

	@Override
	public boolean needsLocking() {
		return false;
	}

	@Override
	public boolean locksActions() {
		return true;
	}

	@Override
	public void handleError(Throwable e) {
		errorHandler.handleError(e);
	}
}
