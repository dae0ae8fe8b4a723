/*
 * Binds a text field to a DatePm in both directions. The model serves as the field's document, and
 * its enabled, editable and error changes reach the field through listeners. The field's own
 * events push the typed text back by calling triggerDataChanged. The model is set only from the
 * constructor, so each field registers its listeners once.
 */
package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.model.IPmListener;
import ch.bellevo.edec.ui.pm.model.DatePm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Single-line field bound to a DatePm. Enter, focus loss, commit and save push the text via
 * triggerDataChanged, which hands it to the date node.
 */
public class DateField extends JTextField
implements ActionListener, FocusListener, IInputField {

    private DatePm model;

    public DateField(DatePm doc) {
        addActionListener(this);
        addFocusListener(this);
        setBorder(new LineBorder(Design.CONTROL_BORDER, 1));
        setModel(doc);
    }

    private void setModel(DatePm doc) {
        this.model = doc;
        setDocument(doc);
        // The background chosen here, and on later error changes, depends on isEnabled() at that
        // moment. Enabling or disabling the field alone does not change its colour.
        setErrorState(model.getErrorInfo());
        addErrorListener();
        addEnableListener();
    }

    private void addEnableListener() {
        setEnabled(model.isEnabled());
        model.add(new IPmListener() {
            @Override
            public void enabled(boolean value) {
                setEnabled(value);
            }

            @Override
            public void editable(boolean editable, String reason) {
                // The reason text is not shown; only the editable flag is applied.
                setEditable(editable);
            }
        });
    }

    private void setErrorState(ErrorInfo info) {
        setToolTipText(info.getMesage());
        // An error colour wins over the mandatory colour, which wins over the normal or disabled
        // colour. For example, a mandatory field with an error shows ERROR_COLOR.
        if (info.hasError()) {
            setBackground(Design.ERROR_COLOR);
        } else if (model.isMandatory()) {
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

    @Override
    public void actionPerformed(ActionEvent e) {
        affirm();
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Pressing Enter and then leaving the field calls triggerDataChanged twice for the same
        // text.
        affirm();
    }

    private void affirm() {
        model.triggerDataChanged();
    }

    @Override
    public void commit() {
        affirm();
    }

    @Override
    public void save() {
        affirm();
    }
}
