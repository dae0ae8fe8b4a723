/*
 * Binds a text document to an IntegralNode: node changes are copied into the text as the node's
 * string form, and the text is parsed into the node only when triggerDataChanged is called, after
 * which the text is rewritten from the node. dispose releases the node listeners, and an enabled
 * flag is announced to IPmListeners when it changes.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

public class IntegralPm extends SimpleDocument implements IDisposable {

    private final IntegralNode node;
    private Disposables disposables = new Disposables();
    private boolean enabled = true;
    private ListenerList<IPmListener> listeners = new ListenerList<>();

    public IntegralPm(IntegralNode node) {
        super();
        this.node = node;
        if (node.isInitialized()) {
            setValue(node.getValue());
        }
        disposables.add(node.addChangeListener(createNodeListener()));
    }

    public void addErrorListener(IErrorListener listener) {
        disposables.add(node.addErrorListener(listener));
    }

    /**
     * The argument is checked only for null; the text shown comes from node.toString, and an equal
     * string leaves the document untouched.
     */
    private void setValue(Long value) {
        String str = (value == null) ? "" : node.toString();
        if (str.equals(getText())) {
            return;
        }
        setText(str);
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
     * Parsing, formatting and parsing again pushes the text through the node's format, and the
     * cast keeps only Long results; a Double result or any parse failure is caught and gives null.
     * With a format showing no fraction digits, "12.7" parses to 12.7, formats to "13" and parses
     * to 13.
     */
    private Long parseValue() {
        try {
            return (Long) node.getFormat().parse(node.getFormat().format(node.getFormat().parse(getText())));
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

}
