/*
 * Common abstract base for every change notice a list node fires.
 */
package ch.bellevo.edec.model.infra.node.list;

import ch.bellevo.edec.model.infra.event.IChangeInfo;

public abstract class ListChanged implements IChangeInfo {
}
