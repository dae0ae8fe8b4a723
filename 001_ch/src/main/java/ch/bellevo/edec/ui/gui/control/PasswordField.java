/*
 * Password input bound to a StringPm that is also its document, so typed characters go straight
 * into the model and are shown masked. The constructor wires the action and focus listeners, then
 * setModel copies the model's error, enabled, editable and tooltip state and registers listeners
 * for later changes. Enter, focus loss and commit call triggerDataChanged. Save does so only when
 * the model has no validator. Error changes set the tooltip and background, and editable changes
 * may replace the tooltip with their reason.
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

import javax.swing.JPasswordField;
import javax.swing.border.LineBorder;

/**
 * Password field bound to a StringPm; the text is shown masked. Enter, focus loss, commit and save
 * (when no validator) push the text via triggerDataChanged.
 */
public class PasswordField extends JPasswordField
implements ActionListener, FocusListener, IInputField {

    private StringPm model;

    public PasswordField(StringPm doc) {
        addAffirmListener();
        setBorder(new LineBorder(Design.CONTROL_BORDER, 1));
        setModel(doc);
    }

    /**
     * Order matters for the tooltip: setErrorState first sets it to the error message, then
     * addEnableListener overwrites it with the model's tooltip when that is non-empty.
     */
    private void setModel(StringPm doc) {
        this.model = doc;
        setDocument(doc);
        setErrorState(model.getErrorInfo());
        addErrorListener();
        addEnableListener();
    }

    private void addEnableListener() {
        setEnabled(model.isEnabled());
        setEditable(model.isEditable());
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

    /**
     * A null or empty text leaves the current tooltip unchanged, so an editable change without a
     * reason keeps the previous tooltip.
     */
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
     * A mandatory field keeps the mandatory colour even when disabled. Otherwise the component's
     * current enabled state picks the normal or disabled colour.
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

    private void addAffirmListener() {
        addActionListener(this);
        addFocusListener(this);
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
        affirm();
    }

    /**
     * There is no editable check here, so a read-only field still pushes its text on Enter, focus
     * loss and commit.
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
        // A model with a validator is pushed on commit but not on save.
        if (!model.hasValidator()) {
            affirm();
        }
    }
}
