/*
 * Decides how an error from fetching bordereaux is reported. In silent mode every error is only
 * logged through logSilent and nothing else happens. Otherwise, web service errors are reported to
 * the user with a fixed two-part message. A BordereauRequestFault is handed to
 * BordereauErrorHandler, and anything else goes to Check.fail.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.e_dec.services.edecbordereauservice.v1.BordereauRequestFault;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.ezv.bordereau.BordereauErrorHandler;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;

import java.net.ConnectException;
import java.net.UnknownHostException;

import jakarta.xml.ws.WebServiceException;

public class FetchBordereauErrorHandler {

    private final boolean silent;

    public FetchBordereauErrorHandler(boolean silent) {
        this.silent = silent;
    }

    public void handleError(Throwable e) {
        if (silent) {
            Services.get(ILoggingService.class).logSilent(e, "Error while fetching Bordereau");
            return;
        }
        // For an unknown host or a refused connection the cause is reported, so the log shows the
        // network error itself; other web service errors report the wrapper. The message text is
        // the same in all three branches.
        if (e instanceof WebServiceException) {
            if (e.getCause() instanceof UnknownHostException) {
                Services.get(ILoggingService.class).logAndReport(
                        e.getCause(),
                        Services.getText(627)
                            + "\n"
                            + Services.getText(623));
            } else if (e.getCause() instanceof ConnectException) {
                Services.get(ILoggingService.class).logAndReport(
                        e.getCause(),
                        Services.getText(627)
                            + "\n"
                            + Services.getText(623));
            } else {
                Services.get(ILoggingService.class).logAndReport(
                        e,
                        Services.getText(627)
                            + "\n"
                            + Services.getText(623));
            }
        } else if (e instanceof BordereauRequestFault) {
            // The handler is built only for what its constructor does; the instance is not kept.
            new BordereauErrorHandler((BordereauRequestFault) e);
        } else {
            // Any other error is passed to Check.fail with a one-element argument array.
            Check.fail(e, new Object[]{Services.getText(888)});
        }
    }

}
