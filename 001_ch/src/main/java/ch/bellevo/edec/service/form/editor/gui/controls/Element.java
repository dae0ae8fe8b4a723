/*
 * Base for editor elements that builds its Swing component lazily and converts model decimals into
 * whole component units.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.service.form.FormConst;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.FormUnitConverter;

import javax.swing.JComponent;

public abstract class Element implements IElement {

    private JComponent component;
    protected final IUnitConverter unitConverter = new FormUnitConverter();

    @Override
    public JComponent getComponent() {
        // The component is created on the first request only and reused after that;
        // createComponent is never called twice per instance.
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    protected abstract JComponent createComponent();

    protected int scale(double decimal) {
        // The product is truncated toward zero, so a product of 12.9 becomes 12 and -0.5 becomes
        // 0.
        return (int) (decimal * FormConst.F);
    }

    protected int scale(DecimalNode decimal) {
        return scale(decimal.getValue());
    }

    /**
     * Uses the element's own position and size getters, so these must be valid before the call.
     */
    protected void setSize(JComponent component) {
        component.setBounds(getX(), getY(), getWidth(), getHeight());
    }

}
