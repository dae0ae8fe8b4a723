/*
 * Decides how a failure while fetching eVVs is handled, based on the silent flag and the exception
 * type. The error can be logged silently, reported to the user, handed to EvvErrorHandler, or
 * raised through Check.fail.
 */
package ch.bellevo.edec.service.backend.jobs.evv;

import ch.e_dec.services.edecreceiptservice.v3.ReceiptRequestFault;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.ezv.evv.EvvErrorHandler;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;

import java.net.ConnectException;
import java.net.UnknownHostException;

import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.soap.SOAPFaultException;

public class FetchEvvJobErrorHandler {

   private final boolean silent;

   public FetchEvvJobErrorHandler(boolean silent) {
      this.silent = silent;
   }

   public void handleError(Throwable e) {
      // In silent mode every error, whatever its type, is only logged and never reported.
      if (silent) {
         Services.get(ILoggingService.class).logSilent(e, "Error while fetching eVVs");
         return;
      }
      if (e instanceof WebServiceException) {
         // For an unknown host or a refused connection the cause itself is reported. Any other web
         // service error, SOAP faults included, reports the exception itself. All of these cases
         // use the same two message texts.
         if (e.getCause() instanceof UnknownHostException) {
            Services.get(ILoggingService.class).logAndReport(e.getCause(),
                  Services.getText(627) + "\n" + Services.getText(623));
            return;
         }
         if (e.getCause() instanceof ConnectException) {
            Services.get(ILoggingService.class).logAndReport(e.getCause(),
                  Services.getText(627) + "\n" + Services.getText(623));
            return;
         }
         if (e instanceof SOAPFaultException) {
            Services.get(ILoggingService.class).logAndReport(e,
                  Services.getText(627) + "\n" + Services.getText(623));
            return;
         }
         Services.get(ILoggingService.class).logAndReport(e,
               Services.getText(627) + "\n" + Services.getText(623));
         return;
      } else if (e instanceof ReceiptRequestFault) {
         // A receipt fault from the service is passed to a new EvvErrorHandler; only its
         // constructor is called, and the instance is not kept.
         new EvvErrorHandler((ReceiptRequestFault) e);
      } else {
         Check.fail(e, Services.getText(823));
      }
   }

}
