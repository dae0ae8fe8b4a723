package ch.bellevo.edec.util;

/**
 * An error the program cannot recover from; thrown by {@link Check#fatal}.
 */
public class FatalException extends RuntimeException {

    public FatalException(Throwable cause) {
        super(cause);
    }

    public FatalException(String message, Throwable cause) {
        super(message, cause);
    }

    public FatalException(String message) {
        super(message);
    }

}
