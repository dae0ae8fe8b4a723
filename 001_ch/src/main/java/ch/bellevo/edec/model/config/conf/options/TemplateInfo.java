/*
 * Holds one boolean node, autoPatch, with no declared default, returned as is by its getter.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ModelNode;

public class TemplateInfo extends ModelNode {

    private BooleanNode autoPatch;

    public BooleanNode getAutoPatch() {
        return autoPatch;
    }
    
}
