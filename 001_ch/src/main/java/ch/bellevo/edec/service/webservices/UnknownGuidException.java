/*
 * Checked exception that RestUtil raises when a 400 response body is UnknownGuid.
 */
package ch.bellevo.edec.service.webservices;

public class UnknownGuidException extends Exception {
}
