/*
 * Stores one account's last fetch date and lets updates move it only forward.
 */
package ch.bellevo.edec.model.evvimport.bordereau;

import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.util.Date;

public class BordereauZazFetchInfo extends ListEntry {
	@mandatory
	private StringNode accountNumber;
	@mandatory
	private EdecDateNode lastFetchDate;

	public StringNode getAccountNumber() {
		return accountNumber;
	}

	public EdecDateNode getLastFetchDate() {
		return lastFetchDate;
	}

	public EdecDateNode getFixedLastFetchDate() {
		Check.assertTrue(getLastFetchDate().isInitialized(), "lastFetchDate not initialized");
		EdecDateNode result = getLastFetchDate();
		// If the stored date lies after the current time, the result is a new node with the same
		// year and day and getMonth() - 1. The stored node itself is left unchanged.
		if (DateUtil.toDate(result).after(new Date())) {
			result = new EdecDateNode(result.getYear(), result.getMonth() - 1, result.getDay());
		}
		return result;
	}

	public void updateLastFetchDate(EdecDateNode value) {
		if (!getLastFetchDate().isInitialized()) {
			getLastFetchDate().apply(value);
		} else if (getFixedLastFetchDate().before(value)) {
			getLastFetchDate().apply(value);
		}
	}
}
