/*
 * Binds a text document to a DecimalNode, formatting and parsing with the node's own NumberFormat.
 * Node changes are copied into the text, while the text is parsed into the node only on
 * triggerDataChanged, after which the text is replaced with the node's string form. Node
 * listeners, including those added through addChangeListener, are released together by dispose.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.text.NumberFormat;

public class DecimalPm extends SimpleDocument implements IDisposable {

    private final DecimalNode node;
    private Disposables disposables = new Disposables();
    private boolean enabled = true;
    private ListenerList<IPmListener> listeners = new ListenerList<>();

    /**
     * An uninitialized node leaves the document empty.
     */
    public DecimalPm(DecimalNode node) {
        super();
        this.node = node;
        if (node.isInitialized()) {
            setValue(node.getValue());
        }
        addListener();
    }

    public void addErrorListener(IErrorListener listener) {
        disposables.add(node.addErrorListener(listener));
    }

    /**
     * Skipping an unchanged string avoids a needless document update when a node change repeats
     * what the field already shows; null becomes empty text.
     */
    private void setValue(Number value) {
        String str = (value == null) ? "" : node.getFormat().format(value);
        if (str.equals(getText())) {
            return;
        }
        setText(str);
    }

    private void addListener() {
        disposables.add(node.addChangeListener(createNodeListener()));
    }

    private IChangeListener createNodeListener() {
        return new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                setValue(node.getValue());
            }
        };
    }

    public boolean isMandatory() {
        return node.isMandatory();
    }

    public void triggerDataChanged() {
        node.setValue(parseValue());
        setText(node.toString());
    }

    /**
     * NumberFormat.parse reads only a leading number, so with a format using a dot as decimal sign
     * "12.5kg" gives 12.5; text without a leading number, or any other exception, yields null.
     */
    private Number parseValue() {
        try {
            final NumberFormat format = node.getFormat();
            return format.parse(getText());
        } catch (Exception e) {
            return null;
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
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        for (IPmListener listener : listeners) {
            listener.enabled(enabled);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void add(IPmListener listener) {
        listeners.add(listener);
    }

    /**
     * The listener is attached to the node, not to the document, and is detached on dispose.
     */
    public void addChangeListener(IChangeListener changeListener) {
        disposables.add(node.addChangeListener(changeListener));
    }

    public Double getValue() {
        return node.getValue();
    }
}
