/*
 * Table model over the bordereau archive for a chosen year and the year before it. The combo model
 * lists the years; a selection change clears the rows and asks the bordereau service to read those
 * two years. The service's archive listener then stores each year part it delivers and refreshes
 * the table. Rows are the entries of all stored parts laid end to end.
 */
package ch.bellevo.edec.ui.pm.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.index.IArchiveChangeListener;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.sendinglist.IArchiveSearchPm;
import ch.bellevo.edec.ui.pm.sendinglist.YearItem;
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

public class BordereauArchiveTablePm extends BordereauIndexTablePmBase implements IPm, IArchiveSearchPm, IDisposable {

	/**
	 * Parts keyed by year; insertion order sets the row order, and putting a year again keeps its
	 * earlier place.
	 */
	private Map<Integer, BordereauIndex> archive = new LinkedHashMap<>();
	/**
	 * Cached total of entries across all parts, recomputed by updatesize so that getRowCount does
	 * not sum on every call.
	 */
	private int size = 0;
	private DefaultComboBoxModel selectedPeriod = new DefaultComboBoxModel();
	private Disposables disposables = new Disposables();

	public BordereauArchiveTablePm(SimpleDocument searchModel) {
		super(searchModel);
		addComboListener();
		addListener();
	}

	private void addComboListener() {
		selectedPeriod.addListDataListener(new  ListDataListener() {
			
			@Override
			public void intervalRemoved(ListDataEvent e) {}
			@Override
			public void intervalAdded(ListDataEvent e) {}
			
			@Override
			public void contentsChanged(ListDataEvent e) {
				// DefaultComboBoxModel fires contentsChanged when the selected item changes,
				// including when the first element is added to an empty model, so populating the
				// combo already triggers a read. Selecting year Y requests Y and Y-1.
				clearArchive();
				YearItem selection = getSelectedYearItem();
				Set<Integer>years = new HashSet<>();
				years.add(selection.getYear());
				years.add(selection.getYear()-1);
				Services.get(IBordereauService.class).readArchive(years);
			}
		});
	}

	private YearItem getSelectedYearItem() {
		YearItem selection = (YearItem)selectedPeriod.getSelectedItem();
		return selection;
	}

	private void pupulateCombo() {
		// Adds years from the current one down to 2001, newest first.
		for (int i = DateUtil.getCurrentYear(); i > 2000; i--) {
			selectedPeriod.addElement(new YearItem(i));
		}
	}


	public void initialize() {
		pupulateCombo();
	}

	private void addListener() {
		disposables.add(Services.get(IBordereauService.class).add(new IArchiveChangeListener<BordereauEntry, BordereauIndex>() {
			@Override
			public void changed(int year, BordereauIndex archivePart) {
				YearItem selected = getSelectedYearItem();
				// Ignores parts for years outside the current pair, such as an answer for a
				// previously selected year.
				if(selected.getYear() != year && selected.getYear()-1 != year) {
					return;
				}
				archive.put(year, archivePart);
				updatesize();
				fireTableDataChangedRestoreSelection();
			}

			@Override
			public void clear() {
				clearArchive();
			}
		}));
	}


	private void clearArchive() {
		archive.clear();
		updatesize();
		fireTableDataChanged();
	}


	private void updatesize() {
		int result = 0;
		for (BordereauIndex current : archive.values()) {
			result += current.getEntryList().size();
		}
		size = result;
	}

	@Override
	public int getRowCount() {
		return size;
	}



	/**
	 * Walks the parts in map order, subtracting earlier sizes. Example: parts of 3 and 5 entries,
	 * row 4: 4 is not below 3, so the offset becomes 3; then index 1 is below 5, giving the second
	 * entry of the second part. A row past the total ends in Check.fail.
	 */
	@Override
	public BordereauEntry getIndexEntry(int row) {
		int offset = 0;
		for (BordereauIndex current : archive.values()) {
			int index = row - offset;
			if(index < current.getEntryList().size()) {
				return current.getEntryList().get(index);
			}
			offset += current.getEntryList().size();
		}
		throw Check.fail("index not found: ", row);
	}

	@Override
	public DefaultComboBoxModel getSelectedPeriod() {
		return selectedPeriod;
	}

	@Override
	public void dispose() {
		disposables.dispose();
	}
}
