/*
 * Binds a text document to a DateNode, showing the node's date in DateUtil's date format, or empty
 * text while the node is not initialized. Node changes rewrite the text at once, while typed text
 * reaches the node only when triggerDataChanged is called. An enabled flag is kept here and
 * announced to registered IPmListeners.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.util.Date;

public class DatePm extends SimpleDocument implements IDisposable {

    private final DateNode node;
    private Disposables disposables = new Disposables();
    private boolean enabled = true;
    private ListenerList<IPmListener> listeners = new ListenerList<>();

    public DatePm(DateNode node) {
        super();
        this.node = node;
        setValue(node);
        addListener();
    }

    private void setValue(DateNode node) {
        if (!node.isInitialized()) {
            setText("");
            return;
        }
        setText(DateUtil.getDateFormat().format(node.getValue()));
    }

    public void addErrorListener(IErrorListener listener) {
        disposables.add(node.addErrorListener(listener));
    }

    private void addListener() {
        disposables.add(node.addChangeListener(createNodeListener()));
    }

    private IChangeListener createNodeListener() {
        return new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                setValue(node);
            }
        };
    }

    public boolean isMandatory() {
        return node.isMandatory();
    }

    /**
     * The raw text goes to the node for parsing; if the node is left uninitialized afterwards, the
     * field is cleared rather than keeping text the node did not take.
     */
    public void triggerDataChanged() {
        node.setValue(getText(), true);
        if (!node.isInitialized()) {
            setText("");
        }
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public ErrorInfo getErrorInfo() {
        return node.getErrorInfo();
    }

    /**
     * Listeners hear only real changes; setting the same value again notifies nobody.
     */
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
     * Writes the current date and time into the node; the text follows through the node listener
     * once the node reports the change.
     */
    public void setNow() {
        node.setValue(new Date());
    }
}
