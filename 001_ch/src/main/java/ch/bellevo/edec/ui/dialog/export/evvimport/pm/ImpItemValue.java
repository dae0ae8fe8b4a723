/*
 * Holds the vvm and vvz goods item nodes that share one key. getCommonNode prefers the vvm node
 * and falls back to the vvz node, and check() requires that at least one of them is set.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.util.Check;

import org.w3c.dom.Node;

public class ImpItemValue {

    private Node vvmINode;

    private Node vvzNode;

    public void setVvm(Node vvmItem) {
        vvmINode = vvmItem;
    }

    public void setVvz(Node vvzItem) {
        vvzNode = vvzItem;
    }

    public Node getVvmNode() {
        return vvmINode;
    }

    public Node getVvzNode() {
        return vvzNode;
    }

    public void check() {
        Check.assertTrue(vvmINode != null || vvzNode != null);

    }

    public Node getCommonNode() {
        if (vvmINode != null) {
            return vvmINode;
        }
        return vvzNode;
    }

}
