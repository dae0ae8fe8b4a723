/*
 * Callback that receives the entry a user picked in an insert dialog.
 */
package ch.bellevo.edec.ui.dialog.insert;

import ch.bellevo.edec.model.infra.node.INode;

public interface ISelectionHandler<T extends INode> {
  public void selected(T entry);
}
