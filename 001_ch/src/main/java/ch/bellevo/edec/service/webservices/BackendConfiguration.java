/*
 * Builds OpenAPI clients for the backend service; getApiClient returns a fresh ApiClient on each
 * call, with its base URI set from BACKEND_URL.
 */
package ch.bellevo.edec.service.webservices;

import org.openapitools.client.ApiClient;

public final class BackendConfiguration {

    private static final String LOCAL_BACKEND_URL = "http://localhost:8080";

    private static final String PRODUCTION_BACKEND_URL = "https://service-backend.example";

    /**
     * Base URI given to every client that getApiClient creates.
     */
    public static final String BACKEND_URL = PRODUCTION_BACKEND_URL;

    public static ApiClient getApiClient() {
        ApiClient result = new ApiClient();
        result.updateBaseUri(BACKEND_URL);
        return result;
    }

}
