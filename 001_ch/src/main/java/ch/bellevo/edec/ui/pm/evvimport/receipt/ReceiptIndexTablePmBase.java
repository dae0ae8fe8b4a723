/*
 * Swing table model shared by the receipt index and archive tables: subclasses supply the rows
 * through getRowCount and getIndexEntry, and this class supplies columns, search notifications and
 * editing. Columns come from descriptors read from the config service. Each enabled descriptor id
 * adds one TableAdapter in a fixed order, and updateStructure rebuilds descriptors and adapters
 * together at construction and on every fireTableStructureChanged. A cell value is the column's
 * adapter applied to the row's entry. Search text edits and explicit search or open requests go to
 * the registered IIndexTablePmListeners. Only the order-number column acts on edits.
 */
package ch.bellevo.edec.ui.pm.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.UpdateOrderNumberJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.ImpColDesc;
import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.ImpColDescFactory;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.sendinglist.IIndexTablePmListener;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.Document;

public abstract class ReceiptIndexTablePmBase extends AbstractTableModel {

    /**
     * One adapter per visible column; the array index is the table column index used by all column
     * getters.
     */
    private ITableAdapter[] configs;

    /**
     * Holds every descriptor in factory order, including disabled ones; the index lookups below
     * count only the enabled ones.
     */
    private List<ImpColDesc> colDesc;

    private final SimpleDocument searchModel;

    private final ListenerList<IIndexTablePmListener> listeners = new ListenerList<>();

    private ListSelectionModel selectionModel;

    public ReceiptIndexTablePmBase(SimpleDocument searchModel){
        this.searchModel = searchModel;
        updateStructure();
        addSearchListener();
    }

    /**
     * Column order follows the order of these checks, not the numeric ids: for example, id 26
     * comes after 8 and before 9. Every id checked here must exist among the descriptors, or
     * isEnabled throws.
     */
    private ITableAdapter[] getConfigs() {
        ArrayList<ITableAdapter> result = new ArrayList<>();
        if(isEnabled(1)) {
            result.add(new TableAdapter("vvm", 1451, IntegralNode.class, false));
        }
        if(isEnabled(2)) {
            result.add(new TableAdapter("vvz", 1450, IntegralNode.class, false));
        }
        if(isEnabled(3)) {
            result.add(new TableAdapter("rbm", 1453, IntegralNode.class, false));
        }
        if(isEnabled(4)) {
            result.add(new TableAdapter("rbz", 1452, IntegralNode.class, false));
        }
        if(isEnabled(5)) {
            result.add(new TableAdapter("date", 1454, StringNode.class, false));
        }
        if(isEnabled(6)) {
            result.add(new TableAdapter("customsReferenceNumber", 1462, StringNode.class, false));
        }
        if(isEnabled(7)) {
            result.add(new TableAdapter("customsOffice", 1473, StringNode.class, false));
        }
        if(isEnabled(8)) {
            result.add(new TableAdapter("declarant", 1472, StringNode.class, false));
        }
        if(isEnabled(26)) {
            result.add(new TableAdapter("traderReference", 1489, StringNode.class, false));
        }
        if(isEnabled(9)) {
            result.add(new TableAdapter("importer", 1475, StringNode.class, false));
        }
        if(isEnabled(23)) {
            result.add(new TableAdapter("importerReference", 1486, StringNode.class, false));
        }
        if(isEnabled(29)) {
            result.add(new TableAdapter("importerUid", 1600, String.class, false));
        }
        if(isEnabled(10)) {
            result.add(new TableAdapter("consignee", 1474, StringNode.class, false));
        }
        if(isEnabled(25)) {
            result.add(new TableAdapter("consigneeReference", 1487, StringNode.class, false));
        }
        if(isEnabled(28)) {
            result.add(new TableAdapter("consigneeUid", 1447, String.class, false));
        }
        if(isEnabled(11)) {
            result.add(new TableAdapter("consigneeCity", 1469, StringNode.class, false));
        }
        if(isEnabled(12)) {
            result.add(new TableAdapter("consigneeCountry", 1470, StringNode.class, false));
        }
        if(isEnabled(22)) {
            result.add(new TableAdapter("permitAuthority", 1483, StringNode.class, false));
        }
        if(isEnabled(21)) {
            result.add(new TableAdapter("permitNumber", 1482, StringNode.class, false));
        }
        if(isEnabled(13)) {
            result.add(new TableAdapter("totalVAT", 1478, DecimalNode.class, false));
        }
        if(isEnabled(14)) {
            result.add(new TableAdapter("totalDuty", 1479, DecimalNode.class, false));
        }
        if(isEnabled(20)) {
            result.add(new TableAdapter("preference", 1481, StringNode.class, false));
        }
        if(isEnabled(30)) {
            result.add(new TableAdapter("monopol", 1700, DecimalNode.class, false));
        }
        if(isEnabled(31)) {
            result.add(new TableAdapter("customsClearanceType", 1701, StringNode.class, false));
        }
        if(isEnabled(15)) {
            result.add(new TableAdapter("consignorName", 1468, StringNode.class, false));
        }
        if(isEnabled(24)) {
            result.add(new TableAdapter("consignorReference", 1488, StringNode.class, false));
        }
        if(isEnabled(16)) {
            result.add(new TableAdapter("consignorCity", 1469, StringNode.class, false));
        }
        if(isEnabled(17)) {
            result.add(new TableAdapter("consignorCountry", 1470, StringNode.class, false));
        }
        if (isEnabled(18)) {
            result.add(new TableAdapter("bordereauNumber", 1461, StringNode.class, false));
        }
        if (isEnabled(19)) {
            // This is the only adapter created editable, which matches setValueAt acting only on
            // descriptor id 19.
            result.add(new TableAdapter("orderNumber", 1477, StringNode.class,
                Integer.valueOf(100), true));
        }
        if(isEnabled(27)) {
            result.add(new TableAdapter("star", 1490, Boolean.class, Integer.valueOf(30),  false));
        }
        return result.toArray(new ITableAdapter[result.size()]);
    }

    public void setSelectionModel(ListSelectionModel selectionModel) {
        this.selectionModel = selectionModel;
    }

    /**
     * The lead index is read before firing so that the row can be reselected after the refresh. If
     * it now lies past the end it is clamped to the last row, so a lead of 7 in a table shrunk to
     * 5 rows selects row 4. An empty table leaves the selection alone. Any exception while
     * reselecting is ignored.
     */
    protected void fireTableDataChangedRestoreSelection(){
       if(selectionModel == null){
           fireTableDataChanged();
           return;
       }
       int currentSelection = selectionModel.getLeadSelectionIndex();
       fireTableDataChanged();
       if(getRowCount() == 0){
           return;
       }
       currentSelection = currentSelection > getRowCount() - 1 ? getRowCount() - 1 : currentSelection;
       try{
           selectionModel.setSelectionInterval(currentSelection, currentSelection);
       } catch(Exception e){
       }
   }

    /**
     * Linear search by descriptor id; an id missing from the list throws instead of counting as
     * disabled.
     */
    private boolean isEnabled(final int id) {
        for (final ImpColDesc desc : getColDescs()) {
            if (desc.getIntId() == id) {
                return desc.isEnabled();
            }
        }
        throw Check.fail("No ImportColDescXml for id " + id);
    }

    private List<ImpColDesc> getColDescs() {
        return colDesc;
    }

    @Override
    public void fireTableStructureChanged() {
        updateStructure();
        super.fireTableStructureChanged();
    }

    private void updateStructure(){
        // Reads the options each time, so a change to column settings shows only after a structure
        // change is fired.
        colDesc = ImpColDescFactory.getColDescs(Services.get(IConfigService.class).getOptionInfo().getModuleImportInfo());
        configs = getConfigs();
    }

    public void addSearchListener() {
        searchModel.addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                // Insert and remove both forward the whole current text, not the edited fragment;
                // changedUpdate is ignored.
                notifySearchTextChanged(searchModel.getText());
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                notifySearchTextChanged(searchModel.getText());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    public void notifySearchNext(boolean backwards){
        for (IIndexTablePmListener listener : listeners) {
            listener.searchNext(backwards);
        }
    }

    public void setSearchText(String text){
        searchModel.setText(text);
    }

    public void clearSearch(){
        searchModel.setText("");
    }

    private void notifySearchTextChanged(String text){
        for (IIndexTablePmListener listener : listeners) {
            listener.searchTextChanged(text);
        }
    }

    public void notifyOpenCurrentSending() {
        for (IIndexTablePmListener listener : listeners) {
            listener.openCurrentSending();
        }
    }

    @Override
    public int getColumnCount() {
        return configs.length;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return configs[columnIndex].getColType();
    }

    @Override
    public String getColumnName(int column) {
        return configs[column].getColName();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return configs[columnIndex].isEditable();
    }

    /**
     * Maps a table column index to its descriptor by counting only enabled descriptors in list
     * order; with flags [on, off, on], column 1 is the third descriptor.
     */
    private ImpColDesc getColDescAt(int columnIndex) {
        int index = 0;
        for (final ImpColDesc current : getColDescs()) {
            if (!current.isEnabled()) {
                continue;
            }
            if (index == columnIndex) {
                return current;
            }
            index++;
        }
        throw new IllegalStateException("No ImplColDesc for index " + columnIndex);
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // A null edit becomes an empty string.
        final String value = aValue == null ? "" : aValue.toString();
        if (getColDescAt(columnIndex).getIntId() == 19) {
            ReceiptEntry entry = getIndexEntry(rowIndex);
            // The entry is not changed here; the new order number is handed to the backend service
            // as an UpdateOrderNumberJob.
            Services.get(IBackendService.class).put(new UpdateOrderNumberJob(entry, value));
        }
    }


    public ITableAdapter[] getConfig() {
        return configs;
    }

    @Override
    public INode getValueAt(int rowIndex, int columnIndex) {
        // The column's adapter extracts that column's node from the row's entry, which the
        // subclass looks up.
        return configs[columnIndex].getValue(getIndexEntry(rowIndex));
    }

    public abstract ReceiptEntry getIndexEntry(int row);

    public Document getSearchModel() {
        return searchModel;
    }

    public void add(IIndexTablePmListener listener){
        listeners.add(listener);
    }

    /**
     * Counts enabled descriptors before the given id in list order. With ids [1 on, 2 off, 3 on],
     * id 3 gives 1. The position is returned even if that id itself is disabled, and an unknown id
     * throws.
     */
    public int translateIdToColIndex(final int id) {
        int result = 0;
        for (int i = 0; i < getColDescs().size(); i++) {
            if (getColDescs().get(i).getIntId() == id) {
                return result;
            } else if (getColDescs().get(i).isEnabled()) {
                result++;
            }
        }
        throw Check.fail("No ImportColDescXml for id " + id);
    }

    /**
     * Visibility is the descriptor's enabled flag, so an unknown id throws here too.
     */
    public boolean idIsVisible(final int id){
        return isEnabled(id);
    }

}
