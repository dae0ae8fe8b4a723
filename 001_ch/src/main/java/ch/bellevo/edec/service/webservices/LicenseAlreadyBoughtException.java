/*
 * Checked exception that RestUtil raises when a 400 response body is LicenseAlreadyBought.
 */
package ch.bellevo.edec.service.webservices;

public class LicenseAlreadyBoughtException extends Exception {
}
