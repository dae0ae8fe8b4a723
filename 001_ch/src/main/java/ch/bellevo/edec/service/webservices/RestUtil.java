/*
 * Runs REST calls and turns their ApiException failures into checked domain exceptions or
 * unchecked RuntimeExceptions. Each handler calls the operation once. On failure it looks only at
 * HTTP 400 responses and compares the whole response body to fixed marker strings. Any other code
 * or body is wrapped in a RuntimeException with the ApiException as its cause.
 */
package ch.bellevo.edec.service.webservices;

import org.openapitools.client.ApiException;

public final class RestUtil {

    /**
     * Marker bodies are compared with equals, so the server's body must match them exactly, with
     * no surrounding text.
     */
    private static final String UNKNOWN_GUID_EXCEPTION = "UnknownGuid";
    
    private static final String LICENSE_ALREADY_BOUGHT = "LicenseAlreadyBought";
    
    private static final String UNKNOWN_CUSTOM_DECLARATION = "UnknownCustomsDeclarationNumber";

    
    /**
     * Example: a 400 whose body is UnknownGuid yields UnknownGuidException, while a 404 with the
     * same body falls through to RuntimeException because the status code is checked first.
     */
    public static <T> T executeAndHandleUnknownGuid(RestOperation<T> operation) throws UnknownGuidException {
        try {
            return operation.apply();
        } catch (ApiException e) {
            if (e.getCode() == 400) {
                String body = e.getResponseBody();
                if (body.equals(UNKNOWN_GUID_EXCEPTION)) {
                    throw new UnknownGuidException();
                }
            }
            throw new RuntimeException("REST exception", e);
        }
    }
    
    public static <T> T executeAndHandleUnknownGuidAndUnknownCustomDeclaration(RestOperation<T> operation) throws UnknownGuidException, UnknownCustomsDeclarationNumberException {
        try {
            return operation.apply();
        } catch (ApiException e) {
            if (e.getCode() == 400) {
                String body = e.getResponseBody();
                if (body.equals(UNKNOWN_GUID_EXCEPTION)) {
                    throw new UnknownGuidException();
                }
                if (body.equals(UNKNOWN_CUSTOM_DECLARATION)) {
                    throw new UnknownCustomsDeclarationNumberException();
                }
            }
            throw new RuntimeException("REST exception", e);
        }
    }


    /**
     * Takes a Void operation and returns nothing, so the value returned by apply is discarded.
     */
    public static void executeAndHandleUnknownGuidAndLicenseAlreadyBought(RestOperation<Void> operation) throws UnknownGuidException, LicenseAlreadyBoughtException {
        try {
            operation.apply();
        } catch (ApiException e) {
            if (e.getCode() == 400) {
                String body = e.getResponseBody();
                if (body.equals(UNKNOWN_GUID_EXCEPTION)) {
                    throw new UnknownGuidException();
                }
                if (body.equals(LICENSE_ALREADY_BOUGHT)) {
                    throw new LicenseAlreadyBoughtException();
                }
            }
            throw new RuntimeException("REST exception", e);
        }
    }
    
    /**
     * Catches Exception, so runtime failures thrown by the operation are also rewrapped as a
     * RuntimeException with the message "REST exception".
     */
    public static <T> T execute(RestOperation<T> operation) {
        try {
            return operation.apply();
        } catch (Exception e) {
            throw new RuntimeException("REST exception", e);
        }
    }
}
