/*
 * Keeps one goods item presentation model for the table row that is selected and hands each new
 * one to registered listeners. On a change of row it commits the open editor, recursively disposes
 * the previous model, then builds a new one for the selected goods item.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.ReflectionUtil;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

public class DetailContainerPm implements IPm, TablePm.ISelectionListener<GoodsItem> {
	
	
	private GoodsItemPm currentContentPm;
	
	
	private ListenerList<ISelectionChangeListener> listeners = new ListenerList<ISelectionChangeListener>();
	
	
	@Override
	public void selectionChanged(GoodsItem goodsItem, boolean isEmptyLine, boolean sameItem) {
		if (sameItem) {
			return;
		}
		
		// Committing first lets a pending edit reach the old goods item before its model is
		// disposed.
		Services.get(IGuiService.class).commitCurrentEditor();
		if (currentContentPm != null) {
			ReflectionUtil.recursiveDispose(currentContentPm);
		}
		currentContentPm = new GoodsItemPm(goodsItem, true);
		notifyListener();
	}




	private void notifyListener() {
		for (ISelectionChangeListener listener : listeners) {
			listener.selectionChanged(currentContentPm);
		}
		
	}




	public IDisposable addSelectionChangeListener(ISelectionChangeListener listener) {
		return listeners.add(listener);
	}

	
	public interface ISelectionChangeListener {
		
		void selectionChanged(GoodsItemPm pm);
	}
	
}
