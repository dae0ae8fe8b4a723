/*
 * Builds the notifications tab of the goods item detail: a single titled table with an info icon
 * beside it. setModel binds the table to the NotificationPm's notifications.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.Notification;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.NotificationPm;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class NotificationsTab extends DefaultPanel {

    private Table<Notification> table;

    public NotificationsTab() {
        setLayout(new MigLayout("fill", "[fill, grow]", "[]"));
        add(createBlock1(), "grow");
    }

    public void setModel(NotificationPm pm) {
        table.setModel(pm.getNotifications());
    }

    private JPanel createBlock1() {
        JPanel result = new JPanel();
        result.setOpaque(false);
        // The table takes the 60% column and the icon the fixed 30 px column. The 40% column stays
        // empty, which keeps the table from using the full width.
        result.setLayout(new MigLayout("fill", "[left, fill, 60%][left, 30px!][40%]", ""));
        result.setBorder(new TitledBorder(getText(1297)));
        result.add(table = new Table<>(72, Notification.tableConfig), "grow");
        result.add(new InfoIcon(164, true));
        return result;
    }


}
