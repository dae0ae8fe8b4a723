/*
 * A single switchable change: apply copies source into target through the target node's apply, but
 * only while doIt is set.
 */
package ch.bellevo.edec.service.backend.jobs.template;

import ch.bellevo.edec.model.infra.node.INode;

public class Patch implements IPatch {

    private INode target;

    private INode source;

    /**
     * On by default, so a patch applies unless a user unticks it in the dialog.
     */
    private boolean doIt = true;

    private final String description;

    public Patch(String description, INode target, INode source) {
        this.description = description;
        this.target = target;
        this.source = source;
    }

    @Override
    public void apply() {
        if (!doIt) {
            return;
        }
        target.apply(source);
    }

    @Override
    public void setDoIt(boolean doIt) {
        this.doIt = doIt;
    }

    @Override
    public boolean isDoIt() {
        return doIt;
    }

    @Override
    public String getDescription() {
        return description;
    }

}
