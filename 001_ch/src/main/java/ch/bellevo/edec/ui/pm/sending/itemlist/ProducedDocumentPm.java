/*
 * Shows a list node of ProducedDocument entries as a single table model configured from
 * ProducedDocument.tableConfig. Error listeners and error info are routed to that same list node.
 * Each listener registration is held in disposables, so one dispose() call releases them all.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.ProducedDocument;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class ProducedDocumentPm implements IPm, IDisposable {

    private final TablePm<ProducedDocument> producedDocuments;
    private final ListNode<ProducedDocument> data;
    private final Disposables disposables = new Disposables();

    /**
     * The table is built over the same node that add and getErrorInfo use, so both describe one
     * list.
     */
    public ProducedDocumentPm(ListNode<ProducedDocument> data) {
        this.data = data;
        producedDocuments = new TablePm<ProducedDocument>(data, ProducedDocument.class,
                ProducedDocument.tableConfig);
    }

    public TablePm<ProducedDocument> getProducedDocuments() {
        return producedDocuments;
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
