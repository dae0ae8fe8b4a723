/*
 * Backs a combo box with the entries of a list node, preceded by an empty object when the list has
 * entries and always followed by the action itself. Picking an entry applies it to the current
 * node, and picking the action re-selects the entry matching the current node before running it. A
 * change of the current node rebuilds the model from the list last given to populate, and the
 * populating flag keeps the rebuild's own selection events from being written back.
 */
package ch.bellevo.edec.ui.pm.sending.heading;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPmListener;
import ch.bellevo.edec.ui.pm.model.ISelectionPm;
import ch.bellevo.edec.util.disposable.Disposables;

import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public abstract class PmBase<T extends ListEntry> extends DefaultComboBoxModel implements ISelectionPm {

	protected final T current;
	
	private Action action;
	
	private Disposables disposables = new Disposables();
	
	private boolean populating = false;
	
	/**
	 * Remembered by populate so the change listener and the action branch can rebuild or reselect
	 * without being passed the list again.
	 */
	private ListNode<T> itemtList;

	
	public PmBase(T current, Action action) {
		this.current = current;
		this.action = action;
		addPmListener();
		addDataListener();
	}

	
	
	
	private void addDataListener() {
		disposables.add(current.addChangeListener(new IChangeListener() {
			
			@Override
			public void changed(INode source, IChangeInfo info) {
				populate(itemtList);
			}
		}));
	}




	protected void addPmListener() {
		addListDataListener(new ListDataListener() {
			
			
			@Override
			public void intervalRemoved(ListDataEvent e) {
			}
			
			
			@Override
			public void intervalAdded(ListDataEvent e) {
			}
			
			
			@Override
			public void contentsChanged(ListDataEvent e) {
				handlePmChange();
			}
		});
	}

	
	
	private void handlePmChange() {
		
		if (populating) {
			return;
		}
		
		// Identity check against the action object stored as the last element; the previous
		// selection is restored first so the combo does not stay on the action, then the action
		// runs with a null event.
		if (getSelectedItem() == action) {
			setSelection(itemtList);
			action.actionPerformed(null);
			return;
		}
		
		
		INode item = (INode) getSelectedItem();
		
		if (item == null) {
			return;
		}
		
		current.apply(item);
	}

	
	protected void populate(ListNode<T> itemtList) {
		
		this.itemtList = itemtList;
		
		populating = true;
		removeAllElements();

		// The empty object is offered only when there is something else to pick, so an empty list
		// yields a model holding just the action.
		if (! itemtList.isEmpty()) {
			addElement(getEmptyObject());
		}

		for (T item : itemtList) {
			addElement(item);
		}

		addElement(action);
		
		setSelection(itemtList);
		
		populating = false;
	}




	protected abstract T getEmptyObject();




	private void setSelection(ListNode<T> itemList) {
		for (T item : itemList) {
			if (item.isEquals(current)) {
				setSelectedItem(item);
				return;
			}
		}
		// When no entry matches, the current node itself becomes the selected item even though it
		// is not one of the model's elements.
		setSelectedItem(current);
	}

	
	

	
	@Override
	public boolean isMandatory() {
		return true;
	}

	
	@Override
	public void dispose() {
		disposables.dispose();
	}




	@Override
	public void addErrorListener(IErrorListener iErrorListener) {
		disposables.add(current.addErrorListener(iErrorListener));
	}




	@Override
	public ErrorInfo getErrorInfo() {
		return current.getErrorInfo();
	}




	@Override
	public void add(IPmListener listener) {
		// Never disabled
	}
	
	
	@Override
	public boolean isEnabled() {
		return true;
	}


	protected Disposables getDisposables() {
		return disposables;
	}


}
