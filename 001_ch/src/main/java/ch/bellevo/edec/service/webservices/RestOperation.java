/*
 * Wraps one REST call that may throw ApiException, so RestUtil can run it and translate its
 * failures.
 */
package ch.bellevo.edec.service.webservices;

import org.openapitools.client.ApiException;

public interface RestOperation<T> {

    T apply() throws ApiException;

}
