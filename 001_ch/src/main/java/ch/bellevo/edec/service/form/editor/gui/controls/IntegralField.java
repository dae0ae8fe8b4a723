/*
 * Text field for an integral node that accepts whole numbers and reverts invalid text to the
 * node's value.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.node.IntegralNode;

public class IntegralField extends InputField {

    private final IntegralNode node;

    public IntegralField(IntegralNode aNode) {
        super(aNode);
        node = aNode;
    }

    @Override
    protected void save() {
        try {
            // Parsing goes through int, so text outside the int range, such as 3000000000, fails
            // and restores the node's text.
            long text = Integer.parseInt(getText());
            node.setValue(text);
        } catch (NumberFormatException e) {
            setText(node.getStringValue());
        }
    }
}
