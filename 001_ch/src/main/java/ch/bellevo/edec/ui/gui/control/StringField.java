/*
 * Binds a bordered text field to a StringPm that also serves as its document. setModel applies the
 * model's current error, enabled, editable and tooltip state and then subscribes to later changes,
 * so setModel must run before the field is used. Enter and focus loss push the value through
 * triggerDataChanged. Commit always pushes it, but save pushes it only when the model has no
 * validator.
 */
package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.model.IPmListener;
import ch.bellevo.edec.ui.pm.model.StringPm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class StringField extends JTextField
implements ActionListener, FocusListener, IInputField {

    private StringPm model;

    public StringField(StringPm doc) {
        this();
        setModel(doc);
    }

    public StringField() {
        addAffirmListener();
        setBorder(new LineBorder(Design.CONTROL_BORDER, 1));
    }

    public void setModel(StringPm doc) {
        this.model = doc;
        setDocument(doc);
        setErrorState(model.getErrorInfo());
        addErrorListener();
        addEnableListener();
    }

    private void addEnableListener() {
        setEnabled(model.isEnabled());
        setEditable(model.isEditable());
        // This runs after setErrorState, so a non-empty model tooltip replaces the error message
        // as the tooltip; a null or empty tooltip leaves the current one in place.
        setToolTipTextIfNotEmpty(model.getTooltip());
        model.add(new IPmListener() {
            @Override
            public void enabled(boolean value) {
                setEnabled(value);
            }

            @Override
            public void editable(boolean editable, String reason) {
                setEditable(editable);
                setToolTipTextIfNotEmpty(reason);
            }
        });
    }

    private void setToolTipTextIfNotEmpty(String tooltip) {
        if (tooltip != null && !tooltip.isEmpty()) {
            setToolTipText(tooltip);
        }
    }

    private void setErrorState(ErrorInfo info) {
        setToolTipText(info.getMesage());
        if (info.hasError()) {
            setBackground(Design.ERROR_COLOR);
        } else {
            setNonErrorBackground();
        }
    }

    /**
     * The mandatory color wins over the enabled state; isEnabled() is read at the moment the error
     * state is applied.
     */
    private void setNonErrorBackground() {
        if (model.isMandatory()) {
            setBackground(Design.CONTROL_BG_MANDATORY);
        } else {
            setBackground(isEnabled() ?
                    Design.CONTROL_BG :
                    Design.CONTROL_BG_DISABLED);
        }
    }

    private void addErrorListener() {
        model.addErrorListener(new IErrorListener() {
            @Override
            public void change(ErrorInfo errorInfo) {
                setErrorState(errorInfo);
            }
        });
    }

    public StringField setReadOnly() {
        setReadOnly(true);
        return this;
    }

    /**
     * The read-only color takes precedence over the mandatory color. With value false the model
     * must already be set because isMandatory() is consulted; with true it is not read.
     */
    public StringField setReadOnly(boolean value) {
        setBackground(value ?
                Design.CONTROL_BG_READ_ONLY:
                model.isMandatory() ?
                        Design.CONTROL_BG_MANDATORY :
                        Design.CONTROL_BG);
        setEditable(!value);
        return this;
    }

    private void addAffirmListener() {
        addActionListener(this);
        addFocusListener(this);
    }

    /**
     * A JTextField fires this when Enter is pressed.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        affirm();
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        affirm();
    }

    /**
     * Needs model to be set; the no-argument constructor registers these listeners before any
     * model exists.
     */
    private void affirm() {
        model.triggerDataChanged();
    }

    @Override
    public void commit() {
        affirm();
    }

    @Override
    public void save() {
        if (!model.hasValidator()) {
            affirm();
        }
    }
}
