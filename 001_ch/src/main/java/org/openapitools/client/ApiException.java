package org.openapitools.client;

/**
 * Thrown by a backend call that fails; carries the HTTP status code and the response body, which
 * RestUtil inspects to map known backend errors.
 */
public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    private int code = 0;
    private String responseBody = null;

    public ApiException(int code, String message, String responseBody) {
        super(message);
        this.code = code;
        this.responseBody = responseBody;
    }

    /**
     * Get the HTTP status code.
     *
     * @return HTTP status code
     */
    public int getCode() {
        return code;
    }

    /**
     * Get the HTTP response body.
     *
     * @return Response body in the form of string
     */
    public String getResponseBody() {
        return responseBody;
    }
}
