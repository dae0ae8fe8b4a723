/*
 * Sends errors to the logging service and formats rule-error lists for display. Web-service
 * failures caused by a refused connection are logged with the underlying cause and an extra hint
 * line, and showErrors joins a list through getErrorString before showing it in an error dialog.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.dialog.DialogUtil;

import java.net.ConnectException;
import java.util.List;

import jakarta.xml.ws.WebServiceException;

public class ErrorUtil {



    public static void handleConnectionError(WebServiceException e) {
        // The ConnectException is unwrapped so the report shows the network cause rather than the
        // web-service wrapper.
        if (e.getCause() instanceof ConnectException) {
            log(e.getCause(),
                Services.getText(622) + "\n" + Services.getText(623));
        } else {
            log(e, Services.getText(622));
        }
    }

    public static void log(Throwable cause, String string) {
        Services.get(ILoggingService.class).logAndReport(cause, string);
    }

    /**
     * Each error is followed by a newline, including the last one; an empty list yields a fixed
     * placeholder text.
     */
    public static String getErrorString(List<String> errorList) {
        if (errorList.isEmpty()) {
            return "No Rule-error available";
        }
        StringBuilder errorText = new StringBuilder();
        for (String error : errorList) {
            errorText.append(error);
            errorText.append("\n");
        }

        return errorText.toString();
    }

    public static void showErrors(String title, List<String> errorList) {
        DialogUtil.showErrorDialog(title, getErrorString(errorList));
    }


}
