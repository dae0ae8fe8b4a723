/*
 * Renders receipt document cells, taking the special background colour from the ReceiptEntry that
 * owns each cell's node for the document type fixed at construction.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.ui.gui.evvimport.DocRenderer;

import java.awt.Color;

@SuppressWarnings("serial")
public class ReceiptDocRenderer extends DocRenderer {
    private final ReceiptDocumentType type;

    public ReceiptDocRenderer(ReceiptDocumentType type) {
        this.type = type;
    }

    @Override
    protected Color getSpecialBgColor(IntegralNode node, boolean isSelected) {
        // The cast requires every rendered node's parent to be a ReceiptEntry.
        ReceiptEntry es = (ReceiptEntry) node.getParent();
        return es.getSpecialColor(type, isSelected);
    }

}
