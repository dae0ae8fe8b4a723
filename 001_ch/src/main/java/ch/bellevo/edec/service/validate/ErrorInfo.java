/*
 * Immutable error summary. It reports an error when a message is present or the count is above
 * zero. NO_ERROR has count 0 and no message, so it reports none.
 */
package ch.bellevo.edec.service.validate;

public class ErrorInfo {
    
    public static final ErrorInfo NO_ERROR = new ErrorInfo(0, null);
    
    private final int errorCount;
    private String message;

    public ErrorInfo(int errorCount, String message) {
        this.errorCount = errorCount;
        this.message = message;
    }

    public boolean hasError() {
        if (message != null) {
            return true;
        }
        return errorCount > 0;
    }

    public String getMesage() {
        return message;
    }

    public int getErrorCount() {
        return errorCount;
    }

}
