/*
 * Backs the receipt index table with one ReceiptIndex that is replaced whenever the receipt
 * service reports a new one. An empty index from NodeFactory is used until data arrives, so row
 * queries work from the start. initialize asks the service to read the index, and the result comes
 * through the listener registered in the constructor. clear swaps back to an empty index, and
 * dispose releases the registration.
 */
package ch.bellevo.edec.ui.pm.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.index.IIndexChangeListener;
import ch.bellevo.edec.service.index.receipt.IReceiptService;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.sendinglist.IIndexSearchPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class ReceiptIndexTablePm extends ReceiptIndexTablePmBase implements IPm, IIndexSearchPm, IDisposable {

    private ReceiptIndex index;

    private final Disposables disposables = new Disposables();

    public ReceiptIndexTablePm(SimpleDocument searchModel){
        super(searchModel);
        // Starting with an empty index keeps getRowCount and getIndexEntry free of null checks
        // before the first change arrives.
        index = NodeFactory.create(ReceiptIndex.class);
        addListener();
    }

    public void initialize() {
        Services.get(IReceiptService.class).readIndex();
    }

    private void addListener(){
        disposables.add(Services.get(IReceiptService.class).add(new IIndexChangeListener<ReceiptEntry, ReceiptIndex>(){

            @Override
            public void changed(ReceiptIndex newIndex) {
                // Rejecting null here keeps the non-null invariant that getRowCount relies on.
                Check.assertNotNull(newIndex);
                index = newIndex;
                fireTableDataChangedRestoreSelection();
            }

            @Override
            public void clear() {
                // A fresh empty index replaces the old one instead of setting null, for the same
                // reason as in the constructor.
                index = NodeFactory.create(ReceiptIndex.class);
                fireTableDataChanged();
            }
        }));
    }

    @Override
    public int getRowCount() {
        return index.getEntryList().size();
    }

    @Override
    public ReceiptEntry getIndexEntry(int row) {
        return index.getEntryList().get(row);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

}
