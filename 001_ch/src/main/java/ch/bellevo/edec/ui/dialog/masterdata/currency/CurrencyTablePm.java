/*
 * Table model for the currency list, using the column setup that Currency declares in its static
 * tableConfig.
 */
package ch.bellevo.edec.ui.dialog.masterdata.currency;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.Currency;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class CurrencyTablePm extends TablePm<Currency> {
	public CurrencyTablePm(ListNode<Currency> listNode) {
		super(listNode, Currency.class, Currency.tableConfig);
	}
}
