/*
 * Keeps a last fetch date per account number as a list of BordereauZazFetchInfo entries.
 * updateLastFetchDate either creates the entry for an unseen account or lets the existing entry
 * decide whether to move forward. getlastFetchDate reads the date back as a java.util.Date.
 */
package ch.bellevo.edec.model.evvimport.bordereau;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.util.DateUtil;

import java.util.Date;

public class BordereauFetchInfo extends ModelNode implements RootNode {

	@listType(BordereauZazFetchInfo.class)
	private ListNode<BordereauZazFetchInfo> bordereauZazFetchInfoList;

	@Override
	public int getSchemaVersion() {
		return 1;
	}

	public void updateLastFetchDate(String accountNumber, EdecDateNode date) {
		// A new account gets an entry from NodeFactory that is added to the list before its fields
		// are set, so this path never adds a second entry for the same account. An existing entry
		// keeps its date unless the new one is later.
		BordereauZazFetchInfo zazFetchInfo = findZazFetchInfo(accountNumber);
		if (zazFetchInfo == null) {
			zazFetchInfo = NodeFactory.create(BordereauZazFetchInfo.class);
			bordereauZazFetchInfoList.add(zazFetchInfo);
			zazFetchInfo.getAccountNumber().setValue(accountNumber);
			zazFetchInfo.getLastFetchDate().apply(date);
		} else {
			zazFetchInfo.updateLastFetchDate(date);
		}
	}

	private BordereauZazFetchInfo findZazFetchInfo(String accountNumber) {
		for (BordereauZazFetchInfo current: getBordereauZazFetchInfoList()) {
			// Linear search that returns the first entry whose stored account number equals the
			// argument. A null argument matches nothing.
			if (current.getAccountNumber().getValue().equals(accountNumber)) {
				return current;
			}
		}
		return null;
	}

	public ListNode<BordereauZazFetchInfo> getBordereauZazFetchInfoList() {
		return bordereauZazFetchInfoList;
	}

	public Date getlastFetchDate(String accountNumber) {
		BordereauZazFetchInfo fetchInfo = findZazFetchInfo(accountNumber);
		if (fetchInfo == null) {
			return null;
		}
		// Returns null both for an unknown account and for an entry without a date. Otherwise the
		// value comes from getFixedLastFetchDate, not from the raw stored date.
		return fetchInfo.getLastFetchDate().isInitialized() ? DateUtil
				.toDate(fetchInfo.getFixedLastFetchDate()) : null;
	}
}
