/*
 * Presents a list node of Notification entries as a table model. Error listeners and error info
 * come from the same list node that the table shows. Registrations made through add are kept in
 * disposables and released together by dispose().
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Notification;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class NotificationPm implements IPm, IDisposable {

    private final TablePm<Notification> notifications;
    private final ListNode<Notification> data;
    private final Disposables disposables = new Disposables();

    public NotificationPm(ListNode<Notification> data) {
        this.data = data;
        notifications = new TablePm<Notification>(data, Notification.class, Notification.tableConfig);
    }

    public TablePm<Notification> getNotifications() {
        return notifications;
    }

    /**
     * Each call stacks another listener, and nothing is removed until dispose() runs.
     */
    public void add(IErrorListener errorListener) {
        disposables.add(data.addErrorListener(errorListener));
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    /**
     * Delegates to the list node on every call rather than caching a result.
     */
    public ErrorInfo getErrorInfo() {
        return data.getErrorInfo();
    }
}
