/*
 * Forwards changes of the sending's state field to the listeners registered through add, and
 * passes toggleInternalState on to the sending's state. The field listener is registered in the
 * constructor and held in disposables, so dispose removes it. Listeners added here are not
 * cleared.
 */
package ch.bellevo.edec.ui.pm.sending.statusline;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

public class SendingStatePm implements IPm, IDisposable, IChangeListener {

  private final Sending sending;

  private ListenerList<IChangeListener> listeners = new ListenerList<IChangeListener>();
  private Disposables disposables = new Disposables();

  public SendingStatePm(Sending sending) {
    this.sending = sending;
    addModelListener();
  }

  private void addModelListener() {
    disposables.add(sending.addFieldListener("state", this));
  }

  @Override
  public void changed(INode source, IChangeInfo info) {
    // Passes the source and change info unchanged to each registered listener.
    for (IChangeListener listener : listeners) {
      listener.changed(source, info);
    }
  }

  public void add(IChangeListener listener) {
    listeners.add(listener);
  }

  public Sending getSending() {
    return sending;
  }

  public void toggleInternalState() {
    sending.getState().toggleInternalState();
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }

}
