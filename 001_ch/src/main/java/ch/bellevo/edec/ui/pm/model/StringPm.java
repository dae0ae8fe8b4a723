/*
 * Backs a Swing text component with a StringNode, holding the text as a PlainDocument. The node's
 * value is copied into the document at construction and again on each node change. Document edits
 * reach the node only when triggerDataChanged() is called. A document filter built from the node's
 * maximum length is installed first, so every insertion passes through it, including the initial
 * one. Enabled and editable state, plus a read-only tooltip, is kept here and pushed to
 * IPmListener subscribers.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

@SuppressWarnings("serial")
public class StringPm extends PlainDocument implements IDisposable {

    private final StringNode node;
    private Disposables disposables = new Disposables();
    private boolean enabled = true;
    private boolean editable = true;
    private String tooltip;
    private ListenerList<IPmListener> listeners = new ListenerList<IPmListener>();

    public StringPm(StringNode node) {
        this.node = node;
        setDocumentFilter(new MaxCharsFilter(node.getMaxLength()));
        setText(node.getStringValue());
        // Only the node change listener and error listeners go into disposables.
        disposables.add(node.addChangeListener(createNodeListener()));
    }

    public void addErrorListener(IErrorListener listener) {
        disposables.add(node.addErrorListener(listener));
    }

    private IChangeListener createNodeListener() {
        return new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                setText(node.getValue());
            }
        };
    }

    private void setText(String string) {
        // Skips the rewrite when the document already equals the node's value, as it does right
        // after triggerDataChanged pushed this text to the node. Otherwise the content is replaced
        // as remove-all then insert at offset 0, and each step fires its own document event.
        if (node.getValue().equals(getText())) {
            return;
        }
        try {
            remove(0, getLength());
            insertString(0, string, null);
        } catch (BadLocationException e) {
            // Offsets 0 and getLength() always lie inside the document, so this exception is
            // treated as an internal failure.
            Check.fail(e);
        }
    }

    public boolean isMandatory() {
        return node.isMandatory();
    }

    public void triggerDataChanged() {
        // The only path from document to node: typed text stays local until the view calls this.
        node.setValue(getText());
    }

    private String getText() {
        try {
            // Reads the whole content, from offset 0 through getLength().
            return getText(0, getLength());
        } catch (BadLocationException e) {
            throw Check.fail(e);
        }
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public ErrorInfo getErrorInfo() {
        return node.getErrorInfo();
    }

    public void setEnabled(boolean enabled) {
        // Notifies only on a real change.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        for (IPmListener listener : listeners) {
            listener.enabled(enabled);
        }
    }

    public void setEditableTrue() {
        if (editable) {
            return;
        }
        editable = true;
        tooltip = null;
        triggerEditableChanged(null);
    }

    public void setEditableFalse(String toolTip) {
        // Repeated calls while already read-only keep the first tooltip and notify nobody.
        if (!editable) {
            return;
        }
        editable = false;
        // Kept only for the read-only state; setEditableTrue clears it.
        tooltip = toolTip;
        triggerEditableChanged(toolTip);
    }

    private void triggerEditableChanged(String toolTip) {
        for (IPmListener listener : listeners) {
            listener.editable(editable, toolTip);
        }
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void add(IPmListener listener) {
        listeners.add(listener);
    }

    public boolean hasValidator() {
        return node.getValidator() != null;
    }

    public boolean isEmpty() {
        // Tests the document text, not the node value, so it reflects edits not yet pushed by
        // triggerDataChanged.
        return getText().isEmpty();
    }
}
