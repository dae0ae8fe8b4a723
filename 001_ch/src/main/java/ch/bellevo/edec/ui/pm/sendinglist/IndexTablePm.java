/*
 * Table model over the current sending index. The index starts empty, and initialize asks
 * IIndexService to read it. The registered listener swaps in each new index, or an empty one on
 * clear, and fires a full table refresh each time.
 */
package ch.bellevo.edec.ui.pm.sendinglist;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.index.IIndexChangeListener;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class IndexTablePm extends IndexTablePmBase implements IPm, IIndexSearchPm, IDisposable {

  private Index index;

  private Disposables disposables = new Disposables();

  public IndexTablePm(SimpleDocument searchModel) {
    super(searchModel);
    // Starting with an empty index lets getRowCount and getIndexEntry work before the first read
    // finishes.
    index = NodeFactory.create(Index.class);
    addListener();
  }

  public void initialize() {
    Services.get(IIndexService.class).readIndex();
  }


  private void addListener() {
    disposables.add(
        Services.get(IIndexService.class).add(new IIndexChangeListener<IndexEntry, Index>() {

      @Override
      public void changed(Index newIndex) {
        Check.assertNotNull(newIndex);
        // The whole index is replaced rather than merged, so the rows mirror the last delivered
        // index.
        index = newIndex;
        fireTableDataChanged();
      }

      @Override
      public void clear() {
        index = NodeFactory.create(Index.class);
        fireTableDataChanged();
      }
    }));
  }

  @Override
  public int getRowCount() {
    return index.getEntryList().size();
  }

  @Override
  public IndexEntry getIndexEntry(int row) {
    return index.getEntryList().get(row);
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }
}
