/*
 * Text field bound to a decimal node that shows the value with at most one fractional digit. Edits
 * go from text to node through save, while the node's change events refresh the text. The field
 * registers itself as the node's listener.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.util.NumberUtil;

import java.text.NumberFormat;

public class DecimalField extends InputField implements IChangeListener {

    private final DecimalNode node;

    public DecimalField(DecimalNode aNode) {
        super(aNode);
        node = aNode;
        // Replaces the raw string set by the superclass with the formatted form.
        setText();
        node.addChangeListener(this);
    }

    @Override
    protected void save() {
        try {
            // Only plain Java number syntax parses here. Text the formatter produced with locale
            // separators, or any invalid input, fails to parse, and the text is then reformatted
            // from the node.
            double text = Double.parseDouble(getText());
            node.setValue(text);
        } catch (NumberFormatException e) {
            setText();
        }
    }

    /**
     * Runs after any change to the node, including the change from this field's own save, so the
     * shown text is always the formatted value.
     */
    @Override
    public void changed(INode source, IChangeInfo info) {
        setText();
    }

    private void setText() {
        NumberFormat format = NumberUtil.createNumberFormat();
        format.setMaximumFractionDigits(1);
        setText(format.format(node.getValue().doubleValue()));
    }

}
