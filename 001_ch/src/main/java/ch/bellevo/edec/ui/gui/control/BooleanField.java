package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.model.IBooleanPm;

import java.awt.Color;

import javax.swing.JCheckBox;

/**
 * Check box with a text, bound to an IBooleanPm either at once or later through setModel. A
 * validation error of the model's node colours the box and becomes its tooltip.
 */
public class BooleanField extends JCheckBox {

    private final Color defaultBackground;
    private final boolean defaultOpaque;

    public BooleanField(String text) {
        super(text);
        defaultBackground = getBackground();
        defaultOpaque = isOpaque();
    }

    public BooleanField(IBooleanPm model, String text) {
        this(text);
        setModel(model);
    }

    /**
     * Every call adds an error listener to the model; none is removed.
     */
    public void setModel(IBooleanPm model) {
        super.setModel(model);
        setErrorState(model.getErrorInfo());
        model.addErrorListener(new IErrorListener() {
            @Override
            public void change(ErrorInfo errorInfo) {
                setErrorState(errorInfo);
            }
        });
    }

    /**
     * Without an error the box gets back the background and opacity it had when it was created.
     */
    private void setErrorState(ErrorInfo info) {
        setToolTipText(info.getMesage());
        if (info.hasError()) {
            setOpaque(true);
            setBackground(Design.ERROR_COLOR);
        } else {
            setOpaque(defaultOpaque);
            setBackground(defaultBackground);
        }
    }

}
