/*
 * Table model over the sending archive, showing the index parts of the year picked in the period
 * combo and of the year before. Changing the selection clears the rows and asks IIndexService to
 * read those two years. Each part then arrives through the archive listener, is stored by year and
 * joined into one row sequence. initialize fills the combo, and that must happen before parts can
 * be matched to a selection.
 */
package ch.bellevo.edec.ui.pm.sendinglist;

import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.index.IArchiveChangeListener;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ArchiveTablePm extends IndexTablePmBase implements IPm, IArchiveSearchPm, IDisposable {

  /**
   * Parts keyed by year; the LinkedHashMap keeps arrival order, which is also the row order.
   */
  private Map<Integer, Index> archive = new LinkedHashMap<Integer, Index>();
  /**
   * Cached total of entries over all parts, recomputed by updatesize after each change.
   */
  private int size = 0;

  private DefaultComboBoxModel selectedPeriod = new DefaultComboBoxModel();

  private Disposables disposables = new Disposables();


  public ArchiveTablePm(SimpleDocument searchModel) {
    super(searchModel);
    addComboListener();
    addListener();
  }

  private void addComboListener() {
    selectedPeriod.addListDataListener(new ListDataListener() {

      @Override
      public void intervalRemoved(ListDataEvent e) {
        // ignore
      }

      @Override
      public void intervalAdded(ListDataEvent e) {
        // ignore
      }

      @Override
      public void contentsChanged(ListDataEvent e) {
        clearArchive();
        YearItem selection = getSelectedYearItem();
        Set<Integer> years = new HashSet<Integer>();
        years.add(selection.getYear());
        // For a selection of 2015, the years 2015 and 2014 are read.
        years.add(selection.getYear()-1);

        Services.get(IIndexService.class).readArchive(years);
      }
    });
  }

  private YearItem getSelectedYearItem() {
    YearItem selection = (YearItem) selectedPeriod.getSelectedItem();
    return selection;
  }

  private void pupulateCombo() {
    // Lists the years from the current one down to 2001, newest first.
    for (int i=DateUtil.getCurrentYear(); i>2000; i--) {
      selectedPeriod.addElement(new YearItem(i));
    }
  }

  public void initialize() {
    pupulateCombo();
  }

  private void addListener() {
    this.disposables.add(
        Services.get(IIndexService.class).add(
        new IArchiveChangeListener<IndexEntry, Index>() {

          @Override
          public void changed(int year, Index archivePart) {
            YearItem selected = getSelectedYearItem();
            // Parts for years outside the selected pair, such as ones left over from an earlier
            // selection, are dropped.
            if (selected.getYear() != year && selected.getYear()-1 != year) {
              return;
            }
            archive.put(year, archivePart);
            updatesize();
            fireTableDataChanged();
          }

          @Override
          public void clear() {
            clearArchive();
          }
        }
    ));
  }

  private void clearArchive() {
    this.archive.clear();
    updatesize();
    fireTableDataChanged();
  }

  private void updatesize() {
    int result = 0;
    for (Index current : archive.values()) {
      result += current.getEntryList().size();
    }
    this.size = result;
  }

  @Override
  public int getRowCount() {
    return size;
  }

  @Override
  public IndexEntry getIndexEntry(int row) {
    int offset = 0;
    // Walks the parts in map order, subtracting each part's size. With parts of 3 and 5 entries,
    // row 4 is entry 1 of the second part, and row 8 or higher fails.
    for (Index current : archive.values()) {
      int index = row - offset;
      if (index < current.getEntryList().size()) {
        return current.getEntryList().get(index);
      } else {
        offset += current.getEntryList().size();
      }
    }
    throw Check.fail("index not found: ", row);
  }

  @Override
  public DefaultComboBoxModel getSelectedPeriod() {
    return this.selectedPeriod;
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }
}
