/*
 * Document-state renderer for bordereau rows; returning null lets the table's selection or normal
 * background apply.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau;

import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.ui.gui.evvimport.DocRenderer;

import java.awt.Color;

public class BordereauDocRenderer extends DocRenderer {

    @Override
    protected Color getSpecialBgColor(IntegralNode node, boolean isSelected) {
        return null;
    }
}
