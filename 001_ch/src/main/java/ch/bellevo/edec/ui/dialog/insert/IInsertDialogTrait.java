/*
 * Maps a master-data node to the list entries that an insert dialog shows as table rows.
 */
package ch.bellevo.edec.ui.dialog.insert;

import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.DataNode;

public interface IInsertDialogTrait<T extends DataNode> {
  public <R extends ListEntry> ListNode<R> getListEntries(T data);
}
