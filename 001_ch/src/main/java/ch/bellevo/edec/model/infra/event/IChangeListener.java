/*
 * Callback told which node changed and the change info describing it.
 */
package ch.bellevo.edec.model.infra.event;

import ch.bellevo.edec.model.infra.node.INode;

public interface IChangeListener {
	void changed(INode node, IChangeInfo info);
}
