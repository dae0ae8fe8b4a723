/*
 * Table model over the current bordereau index. It starts with an empty index from NodeFactory,
 * asks the bordereau service to read the real one in initialize, and swaps in each index the
 * service's listener delivers; clear puts back an empty index. Rows map one to one onto the
 * index's entry list.
 */
package ch.bellevo.edec.ui.pm.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.index.IIndexChangeListener;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.sendinglist.IIndexSearchPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class BordereauIndexTablePm extends BordereauIndexTablePmBase implements IPm, IIndexSearchPm, IDisposable {
	
	private BordereauIndex index;
	private Disposables disposables = new Disposables();
	
	public BordereauIndexTablePm(SimpleDocument searchModel) {
		super(searchModel);
		index = NodeFactory.create(BordereauIndex.class);
		addListener();
	}

	public void initialize() {
		Services.get(IBordereauService.class) .readIndex();
	}

	
	private void addListener() {
		// The registration is kept in disposables so that dispose detaches this listener from the
		// service.
		disposables.add(Services.get(IBordereauService.class).add(new IIndexChangeListener<BordereauEntry, BordereauIndex>() {
			@Override
			public void changed(BordereauIndex newIndex) {
				// A null index is rejected so that getRowCount and getIndexEntry can always use
				// the field.
				Check.assertNotNull(newIndex);
				index = newIndex;
				fireTableDataChangedRestoreSelection();
			}

			@Override
			public void clear() {
				index = NodeFactory.create(BordereauIndex.class);
				fireTableDataChanged();
			}
		}));
	}
	


	@Override
	public int getRowCount() {
		return index.getEntryList().size();
	}

	@Override
	public BordereauEntry getIndexEntry(int row) {
		return index.getEntryList().get(row);
	}

	@Override
	public void dispose() {
		disposables.dispose();
	}
}
