/*
 * Keeps the list of dialog mementos and finds them by data-type string. The getter creates a
 * missing entry; hasMemento only tests for one.
 */
package ch.bellevo.edec.model.config.pref.memento;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class MasterdataDialogMementos extends ModelNode {

    @listType(MasterdataDialogMemento.class)
    @mandatory
    private ListNode<MasterdataDialogMemento> mementos;

    /**
     * Searches the list linearly, comparing each stored data type with the argument. On a miss it
     * creates a memento through NodeFactory, sets its key and appends it. A second call with the
     * same key therefore returns that same entry, and this method adds at most one entry per key.
     */
    public MasterdataDialogMemento getMasterdataDialogMemento(String dataType) {
        for (MasterdataDialogMemento current : mementos) {
            if (current.getDataType().getValue().equals(dataType)) {
                return current;
            }
        }
        MasterdataDialogMemento result = NodeFactory.create(MasterdataDialogMemento.class);
        result.getDataType().setValue(dataType);
        mementos.add(result);
        return result;
    }

    /**
     * Runs the same search as the getter but never creates anything. Use it to check for a memento
     * without adding one as a side effect.
     */
    public boolean hasMemento(String dataType) {
        for (MasterdataDialogMemento current : mementos) {
            if (current.getDataType().getValue().equals(dataType)) {
                return true;
            }
        }
        return false;
    }


}
