/*
 * Checked exception that RestUtil raises for a 400 body of UnknownCustomsDeclarationNumber.
 */
package ch.bellevo.edec.service.webservices;

public class UnknownCustomsDeclarationNumberException extends Exception {
}
