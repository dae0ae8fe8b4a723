/*
 * Index that holds receipt entries in a mandatory list of ReceiptEntry; getEntryList exposes the
 * stored list and getSchemaVersion reports version 1.
 */
package ch.bellevo.edec.model.evvimport.receipt;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.indexhandling.IndexBase;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class ReceiptIndex extends IndexBase<ReceiptEntry> {
    @mandatory @listType(ReceiptEntry.class)
    private ListNode<ReceiptEntry> entryList;

    @Override
    public int getSchemaVersion() {
        return 1;
    }

    @Override
    public ListNode<ReceiptEntry> getEntryList() {
        return entryList;
    }
}
