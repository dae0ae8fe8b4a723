/*
 * Shows a StringPm as a word-wrapping text area inside a bordered scroll pane, and the model also
 * serves as the area's document. A listener keeps the background and tooltip in step with the
 * model's error info. Focus loss, commit and save all push the text back through
 * triggerDataChanged.
 */
package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.model.MaxLineFilter;
import ch.bellevo.edec.ui.pm.model.StringPm;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.LineBorder;

public class StringArea extends JScrollPane {


	/**
	 * Routes focus loss, commit and save alike to the enclosing StringArea's affirm, so all three
	 * notify the same model.
	 */
	private class TextArea extends JTextArea implements IInputField, FocusListener {
		public TextArea(int rows) {
			super(rows, 10);
			addFocusListener(this);
		}
		@Override
		public void commit() {
			affirm();
		}
		@Override
		public void save() {
			affirm();
		}
		@Override
		public void focusGained(FocusEvent e) {
		}
		@Override
		public void focusLost(FocusEvent e) {
			affirm();
		}
	}


	private StringPm model;



	private final JTextArea textArea;
	private Color bgColor = Design.CONTROL_BG;

	public StringArea(StringPm doc,
            int rows) {
	    this(doc, rows, Design.CONTROL_BG);
	}


	public StringArea(StringPm doc,
	                  int rows,
	                  final Color bgColor) {
	    // The rows-only constructor builds textArea first, so the filter can take it; the filter
	    // is installed on the document before setModel attaches that document to the area.
	    this(rows);
	    this.bgColor = bgColor;
        doc.setDocumentFilter(new MaxLineFilter(rows, textArea));
	    setModel(doc);
	}

	public StringArea(int rows) {
		super(21, 31);
		setBorder(new LineBorder(Design.CONTROL_BORDER, 1));
		textArea = new TextArea(rows);

		textArea.setLineWrap(true);
	    textArea.setWrapStyleWord(true);

	    // With every wheel listener removed, wheel events go to the nearest ancestor that listens,
	    // so the surrounding form scrolls instead of this pane.
	    for (MouseWheelListener mwl : getMouseWheelListeners()) {
	    	removeMouseWheelListener(mwl);
	    }

	    repairTraversal();
	    setViewportView(textArea);
	}

	public void setModel(StringPm doc) {
		// model is assigned before setErrorState runs, because setErrorState reads
		// model.isMandatory().
		this.model = doc;
		textArea.setDocument(doc);
    	setErrorState(model.getErrorInfo());
    	addErrorListener();
	}

	private void setErrorState(ErrorInfo info) {
		textArea.setToolTipText(info.getMesage());
	    if (info.hasError()) {
	    	textArea.setBackground(Design.ERROR_COLOR);
	    } else {
	    	if (model.isMandatory()) {
	            textArea.setBackground(Design.CONTROL_BG_MANDATORY);
	        } else {
	        	textArea.setBackground(bgColor);
	        }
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

	/**
	 * Tab becomes the only forward traversal key, so it moves focus instead of inserting a tab
	 * character; a null backward set makes the area inherit its backward keys from its parent.
	 */
	private void repairTraversal() {
		Set <AWTKeyStroke> forwardKeys = new HashSet<AWTKeyStroke>();
	    forwardKeys.add( KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
	    textArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
	    		forwardKeys);

	    textArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
	    		null);
	}

	private void affirm() {
	    model.triggerDataChanged();
    }

	public JTextArea getTextArea() {
		return textArea;
	}

	@Override
	public void setFont(Font font) {
		// setFont can be called from the scroll pane's own constructor before textArea is
		// assigned, and the early return covers that case.
		if (textArea == null) {
			return;
		}
		textArea.setFont(font);
	}

}
