/*
 * Holds one notification of a goods item: a mandatory code from the notificationCode domain. Its
 * single table column names its own cell editor and renderer classes from the GUI table package,
 * which ties this model class to those UI types.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.ui.gui.control.table.NotificationCellEditor;
import ch.bellevo.edec.ui.gui.control.table.NotificationCellRenderer;

public class Notification extends ListEntry {

	public static ITableAdapter[] tableConfig = new ITableAdapter[] { //
			new TableAdapter("notificationCode", 1219, SelectionNode.class, NotificationCellEditor.class,
					NotificationCellRenderer.class) //
	};

	@mandatory
	@domainRef(Domain.notificationCode)
	private SelectionNode notificationCode;

	public SelectionNode getNotificationCode() {
		return notificationCode;
	}

}
