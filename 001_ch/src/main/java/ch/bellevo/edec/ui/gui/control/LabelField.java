package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.ui.gui.Design;

import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.text.Document;

/**
 * Read-only display of a document's text: a framed field without its own background, so it reads
 * like a label. It shows every change of the document. A focusable field lets the user select and
 * copy the text.
 */
public class LabelField extends JTextField {

    public LabelField(Document doc, boolean focusable) {
        super(doc, null, 0);
        setEditable(false);
        setFocusable(focusable);
        setOpaque(false);
        setBorder(new LineBorder(Design.CONTROL_BORDER, 1));
    }

}
