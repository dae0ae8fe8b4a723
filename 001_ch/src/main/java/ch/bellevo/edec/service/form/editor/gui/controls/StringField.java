/*
 * Text field bound to a string node. On Enter or focus loss it writes the text as is, including
 * empty text.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.node.StringNode;

public class StringField extends InputField {

    private final StringNode node;

    public StringField(StringNode aNode) {
        super(aNode);
        node = aNode;
    }

    @Override
    protected void save() {
        node.setValue(getText());
    }

}
