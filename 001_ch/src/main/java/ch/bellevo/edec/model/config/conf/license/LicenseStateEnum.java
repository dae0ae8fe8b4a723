/*
 * Defines four license states, without fields or methods attached to any constant.
 */
package ch.bellevo.edec.model.config.conf.license;

public enum LicenseStateEnum {
	DEMO,
	LICENSED,
	STUDENT,
	CLOSED;
}
