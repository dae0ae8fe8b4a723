/*
 * Defines six billing states, without fields or methods; their ordinal values follow declaration
 * order.
 */
package ch.bellevo.edec.model.config.conf.license;

public enum BillingStateEnum {
	CLOSED,
	DUE,
	OVERDUE,
	DUNNING1,
	DUNNING2,
	REVOKED,
}
