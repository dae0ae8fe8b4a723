/*
 * Colors each table cell by error state: the cell's node is walked up to its nearest ListEntry
 * ancestor, whose error info picks an error or normal background, with separate colors for
 * selected cells.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.ui.gui.Design;

import java.awt.Component;

import javax.swing.JTable;

import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

public class ErrorHighlighter extends AbstractHighlighter {

    @Override
    protected Component doHighlight(Component component, ComponentAdapter adapter) {
        INode node = (INode) adapter.getValue();
        // Empty cells keep the renderer's colors unchanged.
        if (node == null) {
            return component;
        }

        JTable table = (JTable) adapter.getComponent();

        if (getParent(node).getErrorInfo().hasError()) {
            component.setBackground(adapter.isSelected() ? Design.ERROR_SELECTED_COLOR : Design.ERROR_COLOR);
        } else {
            // The background is reset because JTable reuses renderer components, so an earlier
            // error color would otherwise carry over.
            component.setBackground(adapter.isSelected() ? table .getSelectionBackground() : table.getBackground());
        }

        return component;
    }

    /**
     * The search starts at the parent, so a ListEntry node never matches itself; with no ListEntry
     * ancestor the node itself is returned.
     */
    private INode getParent(INode node) {
        INode retVal = node;
        while (retVal != null) {
            retVal = retVal.getParent();
            if (retVal instanceof ListEntry) {
                return retVal;
            }
        }

        return node;
    }
}
