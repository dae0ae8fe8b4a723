/*
 * Sends a sending's AZA through IEZVService and applies the response to the sending. doExecute
 * makes the remote call with the background copy and saves acceptance data. It then returns a
 * manipulation that writes declarant TIN, status, transmission time, customs declaration number,
 * version and operating mode into whichever sending it receives. When an acceptance comes back for
 * correction code key 1, postProcessing reports one export transaction through
 * CustomerManagementFacade.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.e_dec.services.edecservice.v4.GoodsDeclarationsFault;
import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.aza.AzaErrorHandler;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Date;

import jakarta.xml.ws.WebServiceException;

/**
 * Sends an AZA and manipulates the sending
 */
public class SendAZAJob extends SendingManipJobBase {

	private final String guid;


	// these fields are set at the construction of the job directly, so that they are not
	// dependent on a sending
	private OperatingMode mode;
	private String tin;
	/**
	 * Volatile, because both are set by doExecute and read by postProcessing.
	 */
	private volatile boolean reportTransaction = false;
	private volatile String customsDeclarationNumber;


	/**
	 * GUID, operating mode and TIN come from the configuration at the moment the job is created.
	 */
	public SendAZAJob(Sending sending) {
		this(sending, Services.get(IConfigService.class).getGuid(),
			Services.get(IConfigService.class).getOperatingModeForActiveModule(),
			Services.get(IConfigService.class).getEdecExportIdentification());
	}

	public SendAZAJob(Sending sending, String guid, OperatingMode operatingMode,
		String tin) {
		super(sending);
		this.guid = guid;
		this.mode = operatingMode;
		this.tin = tin;
	}
	@Override
	protected void postProcessing() {
		if (reportTransaction) {
			// The transaction count is always 1, and the last argument is true only in production
			// mode.
			CustomerManagementFacade.reportTransactionExport(guid, customsDeclarationNumber, 1, mode==OperatingMode.production);
		}
	}

	@Override
	public boolean isInterruptible() {
		return true;
	}

	@Override
	protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
		AzaResponse response = Services.get(IEZVService.class).sendAza(backgroundSending);
		// Checked after the remote call returns, so an interrupted job throws before saving the
		// acceptance or returning a manipulation.
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedException();
		}
		if (response.hasAl()) {
			saveAl(backgroundSending, response);
			// Only correction code key 1 is reported; for any other key reportTransaction stays
			// false and postProcessing does nothing.
			if (backgroundSending.getGoodsDeclaration().getCorrectionCode().getValue().getKeyAsInt() == 1) {
			    reportTransaction = true;
			    customsDeclarationNumber = response.getAcceptance().getCustomsDeclarationNumber();
			}
		}
		return new ISendingManip() {
			@Override
			public void execute(Sending sending) {
				manipulatorFunction(response, sending, mode);
			}
		};
	}

	private void manipulatorFunction(AzaResponse response, Sending sending, OperatingMode mode) {
		// The TIN captured at construction overwrites any declarant TIN already on the sending.
		sending.getGoodsDeclaration().getDeclarant().getTin().setValue(tin);
		sending.addHistoryEntry("Sent to EZV");
		if (response.hasStatus()) {
			sending.setStatus(response.getStatus().getStatus().intValue());
			setTransmissionTimestamp(response, sending);
		}
		if (response.hasAl()) {
			sending.getState().setAlState(ALState.complete);
			sending.getGoodsDeclaration().getCustomsDeclarationNumber().setValue(response.getAcceptance().getCustomsDeclarationNumber());
			sending.setCustomsDeclarationVersion(response.getAcceptance().getCustomsDeclarationVersion().longValue());
			sending.getState().setOperatingMode(mode);
		}
	}

	private void setTransmissionTimestamp(AzaResponse response, Sending sending) {
		// A sending that already has a transmission date keeps it, even when a later status
		// arrives.
		if (!sending.getTransmissionDate().isInitialized()) {
			Date timestamp = DateUtil.getTimestamp(response.getStatus().getStatusDate(), response.getStatus().getStatusTime());
			sending.getTransmissionDate().setValue(timestamp, true);
		}
	}

	@Override
	public String getMessage() {
		return Services.getText(883);
	}

	@Override
	public void handleErrorForCurrentSending(Sending sending, Throwable e) {
		// A WebServiceException, whatever its cause, is logged and reported with the standard
		// message and returns before the AL state is touched.
		if (e instanceof WebServiceException) {
			if (e.getCause() instanceof UnknownHostException) {
				Services.get(ILoggingService.class).logAndReport(e, getStandardErrorMessage());
			} else if (e.getCause() instanceof ConnectException) {
				Services.get(ILoggingService.class).logAndReport(e, getStandardErrorMessage());
			} else {
				Services.get(ILoggingService.class).logAndReport(e, getStandardErrorMessage());
			}
			return;
		}
		// Any other failure marks the AL state as error unless an AL is already recorded; a
		// GoodsDeclarationsFault then goes to AzaErrorHandler, anything else to Check.fail.
		if (!sending.getState().hasAl()) {
			sending.getState().setAlState(ALState.error);
		}
		if (e instanceof GoodsDeclarationsFault) {
			new AzaErrorHandler(sending, (GoodsDeclarationsFault) e);
		} else {
			Check.fail(e, Services.getText(884));
		}
	}

	private String getStandardErrorMessage() {
		return Services.getText(628);
	}

	@Override
	protected void handleErrorForSavedSending(String SendingId, Throwable e) {
		log(e, Services.getText(884));
	}

	@Override
	protected boolean cancelExecute(Sending backgroundSending) {
		return false;
	}

}
