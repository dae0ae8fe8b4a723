package org.openapitools.client;

/**
 * Connection settings for the backend REST API: holds the base URI that every request is resolved
 * against.
 */
public class ApiClient {

    private String baseUri;

    public ApiClient() {
    }

    /**
     * Sets the base URI, e.g. "https://host:8080/path", that requests are sent to.
     *
     * @param baseUri base URI of the backend
     * @return this client
     */
    public ApiClient updateBaseUri(String baseUri) {
        this.baseUri = baseUri;
        return this;
    }
}
