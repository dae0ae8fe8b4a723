/*
 * Gives leaf nodes that hold one value their inject and apply logic, reading the other node's
 * value through IPrimitive.getValue and storing it with setValue.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.InjectionSpec;

public abstract class PrimitiveBase extends NodeBase implements IPrimitive {

    @Override
    public void inject(INode other, InjectionSpec spec) {
        IPrimitive node = (IPrimitive) other;
        // The spec is checked in order: is this target taken, may an initialized value be
        // overwritten, is an uninitialized source copied. repair runs once the first two checks
        // pass, even if nothing was applied.
        if (!spec.injectTarget(this, other)) {
            return;
        }
        if (!spec.overwrite() && this.isInitialized()) {
            return;
        }
        if (spec.useUninitialized() || node.isInitialized()) {
            apply(other, spec.isDirty());
        }
        spec.repair(getParent(), this, other);
    }

    @Override
    public void apply(INode other) {
        IPrimitive node = (IPrimitive) other;
        setValue(node.getValue(), true);
    }

    public void apply(INode other, boolean dirty) {
        IPrimitive node = (IPrimitive) other;
        setValue(node.getValue(), dirty);
    }
}
