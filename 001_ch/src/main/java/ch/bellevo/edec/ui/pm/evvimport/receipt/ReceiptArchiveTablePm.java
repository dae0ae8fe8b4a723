/*
 * Shows receipt archive entries for one chosen year plus the year before it as a single Swing
 * table. Choosing a year in the combo model clears the rows and asks the receipt service to read
 * both years. The service reports back one year at a time through the registered listener, and
 * each part is stored in a year-keyed map. The row count is cached as the sum of all parts' entry
 * counts, and a row number is resolved by walking the parts in map order. initialize fills the
 * combo, and dispose releases the listener registration.
 */
package ch.bellevo.edec.ui.pm.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.index.IArchiveChangeListener;
import ch.bellevo.edec.service.index.receipt.IReceiptService;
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

public class ReceiptArchiveTablePm extends ReceiptIndexTablePmBase implements IPm, IArchiveSearchPm, IDisposable {

    /**
     * LinkedHashMap keeps parts in arrival order, so rows of the year that arrived first come
     * first; putting an already present year keeps its original position.
     */
    private final Map<Integer, ReceiptIndex> archive = new LinkedHashMap<>();

    /**
     * getRowCount reads only this cached total, so updatesize must run after every change to
     * archive.
     */
    private int size = 0;

    private final DefaultComboBoxModel<YearItem> selectedPeriod = new DefaultComboBoxModel<>();

    private final Disposables disposables = new Disposables();

    public ReceiptArchiveTablePm(SimpleDocument searchModel){
        super(searchModel);
        addComboListener();
        addListener();
    }

    private void addComboListener(){
        selectedPeriod.addListDataListener(new ListDataListener() {

            @Override
            public void intervalRemoved(ListDataEvent e) {
            }

            @Override
            public void intervalAdded(ListDataEvent e) {
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                // Clearing first drops the rows of the previously chosen years before the new read
                // starts; for example, choosing 2015 clears and then requests {2015, 2014}.
                clearArchive();
                YearItem selection = getSelectedYearItem();
                // load the selected year together with the previous one
                Set<Integer> years = new HashSet<>();
                years.add(selection.getYear());
                years.add(selection.getYear() - 1);
                // The read returns nothing here; its results arrive through changed() in the
                // listener registered by addListener.
                Services.get(IReceiptService.class).readArchive(years);
            }
        });
    }

    private YearItem getSelectedYearItem() {
        return (YearItem) selectedPeriod.getSelectedItem();
    }

    /**
     * Adds years from the current year down to 2001, newest first; the first addElement on the
     * empty model also selects it, which fires contentsChanged and so loads the current and
     * previous year.
     */
    private void pupulateCombo() {
        for (int i = DateUtil.getCurrentYear(); i > 2000; i--) {
            selectedPeriod.addElement(new YearItem(i));
        }
    }

    public void initialize() {
        pupulateCombo();
    }

    private void addListener(){
        disposables.add(Services.get(IReceiptService.class).add(new IArchiveChangeListener<ReceiptEntry, ReceiptIndex>(){
            @Override
            public void changed(int year, ReceiptIndex archivePart) {
                YearItem selected = getSelectedYearItem();
                // Drops parts for any year other than the selected one and the one before; with
                // 2015 selected, a part for 2013 is ignored.
                if(selected.getYear() != year && selected.getYear() - 1 != year){
                    return;
                }
                archive.put(year, archivePart);
                // The total must be recomputed before firing, because the table asks getRowCount
                // during the refresh.
                updatesize();
                fireTableDataChangedRestoreSelection();
            }
            @Override
            public void clear() {
                clearArchive();
            }

        }));
    }

    private void clearArchive(){
        archive.clear();
        updatesize();
        fireTableDataChanged();
    }

    private void updatesize(){
        int result = 0;
        for (ReceiptIndex current : archive.values()) {
            result += current.getEntryList().size();
        }
        size = result;
    }

    @Override
    public int getRowCount() {
        return size;
    }

    @Override
    public ReceiptEntry getIndexEntry(int row) {
        // Subtracts each part's size until the row falls inside a part; with parts of 3 and 5
        // entries, row 4 skips the first part (offset 3) and returns entry 1 of the second, while
        // row 8 or more fails.
        int offset = 0;
        for (ReceiptIndex current : archive.values()) {
            int index = row - offset;
            if(index < current.getEntryList().size()){
                return current.getEntryList().get(index);
            } else {
                offset += current.getEntryList().size();
            }
        }
        throw Check.fail("index not found: ", row);
    }

    @Override
    public DefaultComboBoxModel<YearItem> getSelectedPeriod() {
        return selectedPeriod;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

}
