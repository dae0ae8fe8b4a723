/*
 * Holds a max heap setting as a string node, so no numeric format is imposed here.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class VmInfo extends ModelNode {
    private StringNode maxHeap;

    public StringNode getMaxHeap() {
        return maxHeap;
    }
}
