/*
 * Defines one name and value detail line of a goods item: the name is chosen from the
 * goodsItemDetailName domain and the value is text of at most 50 characters, both mandatory. A
 * static adapter array lays the two out as table columns and is handed out by getTableConfig.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class GoodsItemDetail extends ListEntry {

	@mandatory
	@domainRef(Domain.goodsItemDetailName)
	private SelectionNode name;

	@mandatory
	@maxlen(50)
	private StringNode value;

	public static ITableAdapter[] tableConfig = new ITableAdapter[] { //
			new TableAdapter("name", 1216, SelectionNode.class), //
			new TableAdapter("value", 1217, StringNode.class) //
	};

	public static ITableAdapter[] getTableConfig() {
		// Returns the shared static array itself, so changes made by a caller affect every table
		// that uses it.
		return tableConfig;
	}

	public SelectionNode getName() {
		return name;
	}

	public StringNode getValue() {
		return value;
	}

}
