/*
 * Holds the vvm and vvz nodes found for one item. Either may be missing, but check asserts that at
 * least one is set.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.pm;

import ch.bellevo.edec.util.Check;

import org.w3c.dom.Node;

public class ExpItemValue {
    private Node vvmINode;
    private Node vvzNode;

    public void setVvm(final Node vvmItem) {
        this.vvmINode = vvmItem;
    }

    public void setVvz(final Node vvzItem) {
        this.vvzNode = vvzItem;
    }

    public Node getVvmNode() {
        return this.vvmINode;
    }

    public Node getVvzNode() {
        return this.vvzNode;
    }

    public void check() {
        Check.assertTrue(this.vvmINode != null || this.vvzNode != null);
    }

    public Node getCommonNode() {
        // Prefers the vvm node and falls back to the vvz node, so the result is null only when
        // neither was set.
        if (this.vvmINode != null) {
            return this.vvmINode;
        }
        return this.vvzNode;
    }

}
