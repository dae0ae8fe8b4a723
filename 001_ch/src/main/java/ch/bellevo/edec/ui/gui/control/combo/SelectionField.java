/*
 * Combo box bound to an ISelectionPm, which also serves as its list model. setModel attaches the
 * model, shows its error message as the tooltip and follows its enabled and editable flags. It
 * also installs a SelectionFieldRenderer whose context reads error info and the mandatory flag
 * from the model live. The renderer therefore decides the colors, while this class only repaints
 * when the error changes.
 */
package ch.bellevo.edec.ui.gui.control.combo;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPmListener;
import ch.bellevo.edec.ui.pm.model.ISelectionPm;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComboBox;

public class SelectionField extends JComboBox {

	private ISelectionPm model;
	private final boolean drawKey;
	private final int spacer;


	public SelectionField(ISelectionPm model) {
		this(true, 30);
		setModel(model);
	}

	public SelectionField() {
		this(true, 30);
	}

	public SelectionField(boolean drawKey, int spacer) {
		this.drawKey = drawKey;
		this.spacer = spacer;
		setUI(new ComboBoxUI());
		Font f = getFont();
		// Keeps the current font's name and size but forces a plain style.
		setFont(new Font(f.getName(), Font.PLAIN, f.getSize()));
	}

	public void setModel(ISelectionPm model) {
		super.setModel(model);
		this.model = model;
		// this.model is assigned first because the listeners and the renderer context below read
		// it.
		setErrorState(model.getErrorInfo());
		addErrorListener();
		addEnableListener();
		SelectionFieldRenderer renderer = new SelectionFieldRenderer(drawKey, spacer, 2, 4, createSelectionFieldContext());
		setRenderer(renderer);
	}

	private void addErrorListener() {
		model.addErrorListener(new IErrorListener() {
			@Override
			public void change(ErrorInfo errorInfo) {
				setErrorState(errorInfo);
			}
		});
	}

	private void setErrorState(ErrorInfo info) {
		setToolTipText(info.getMesage());
		repaint();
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
                // A non-editable model disables the whole combo, and a non-empty reason becomes
                // the tooltip.
                setEnabled(editable);
                setToolTipTextIfNotEmpty(reason);
            }

        });
	}

    private void setToolTipTextIfNotEmpty(String tooltip) {
        if (tooltip != null && !tooltip.isEmpty()) {
            setToolTipText(tooltip);
        }
    }

	private SelectionFieldRenderer.ISelectionFieldRendererContext createSelectionFieldContext() {
		return new SelectionFieldRenderer.ISelectionFieldRendererContext() {
			@Override
			public ErrorInfo getErrorInfo() {
				return model.getErrorInfo();
			}
			@Override
			public boolean isMandatory() {
				return model.isMandatory();
			}
		};
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		super.paintComponent(g2);
	}

	@Override
	public Dimension getMinimumSize() {
		return new Dimension(0, 0);
	}

	/**
	 * Both sizes are zero, so the enclosing layout alone decides how large the combo is.
	 */
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(0, 0);
	}

}
