package ch.bellevo.edec.util;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;

import javax.swing.event.DocumentEvent;

/**
 * Registers a listener on a {@link SimpleDocument} that updates the value of a
 * {@link StringNode} to the current value of the document.
 */
public final class StringNodeDocumentListener {

	/**
	 * Register the listener.
	 *
	 * @param node
	 *        the node to update on changes.
	 * @param document
	 *        the document to register the listener to.
	 */
	public static void register(final StringNode node, final SimpleDocument document) {
		// Every reported change copies the whole document text, so the node follows each edit
		// rather than only the final value.
		document.addDocumentListener(new DocumentListenerAdapter() {
			@Override
			protected void contentChanged(final DocumentEvent e) {
				node.setValue(document.getText());
			}
		});
	}
}
