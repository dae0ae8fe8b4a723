/*
 * Exposes a list node of SpecialMention entries to the UI as a table model whose columns come from
 * SpecialMention.tableConfig. Error listeners and error info go to the same list node. Listener
 * registrations are kept in disposables and all released by a single dispose() call.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.SpecialMention;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class SpecialMentionsPm implements IPm, IDisposable {

    private final TablePm<SpecialMention> specialMentions;
    private final ListNode<SpecialMention> data;
    private final Disposables disposables = new Disposables();

    /**
     * The node is passed to the table and also stored as data, so both refer to the same list.
     */
    public SpecialMentionsPm(ListNode<SpecialMention> data) {
        this.data = data;
        specialMentions = new TablePm<SpecialMention>(data, SpecialMention.class,
                SpecialMention.tableConfig);
    }

    public TablePm<SpecialMention> getSpecialMentions() {
        return specialMentions;
    }

    public void add(IErrorListener errorListener) {
        disposables.add(data.addErrorListener(errorListener));
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public ErrorInfo getErrorInfo() {
        return data.getErrorInfo();
    }
}
