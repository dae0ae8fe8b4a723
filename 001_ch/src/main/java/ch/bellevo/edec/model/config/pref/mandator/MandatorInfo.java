/*
 * Wraps the list of Mandator entries; the field is called paths, but getMandators exposes it.
 */
package ch.bellevo.edec.model.config.pref.mandator;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class MandatorInfo extends ModelNode {

    @listType(Mandator.class)
    private ListNode<Mandator> paths;

    public ListNode<Mandator> getMandators() {
        return paths;
    }

}
