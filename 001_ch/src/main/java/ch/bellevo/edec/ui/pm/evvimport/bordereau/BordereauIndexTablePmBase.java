/*
 * Shared Swing table model for bordereau entries. Columns come from BordereauEntry.tableConfig,
 * and subclasses supply rows through getRowCount and getIndexEntry. Changes to the search document
 * and requests to search next or open the current sending are forwarded to the registered
 * IIndexTablePmListener objects. Edits to the editable columns are not stored here but queued as
 * backend jobs. filterReceipts switches the GUI to the receipts tab filtered by the row's
 * bordereau number.
 */
package ch.bellevo.edec.ui.pm.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ChangeBordereauInvoiceNumberJob;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.pm.sendinglist.IIndexTablePmListener;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.Document;

public abstract class BordereauIndexTablePmBase extends AbstractTableModel {
	
	private final ITableAdapter[] configs;
	private SimpleDocument searchModel;
	private ListenerList<IIndexTablePmListener> listeners = new ListenerList<>();
	private ListSelectionModel selectionModel;
	
	
	public BordereauIndexTablePmBase(SimpleDocument searchModel) {
		configs = BordereauEntry.tableConfig;
		this.searchModel = searchModel;
		addSearchListener();
	}

	
	public void setSelectionModel(ListSelectionModel selectionModel) {
		this.selectionModel = selectionModel;
	}

	/**
	 * Refreshes the table and keeps the lead row selected if a selection model was set.
	 */
	protected void fireTableDataChangedRestoreSelection() {
		if (selectionModel == null) {
			fireTableDataChanged();return;
		}
		// Read before firing, since a JTable listening to the model may clear its selection on a
		// data change.
		int currentSelection = selectionModel.getLeadSelectionIndex();
		fireTableDataChanged();
		if (getRowCount() == 0) {
			return;
		}
		// Clamps to the last row when the data shrank: with a lead of 7 and 5 rows, row 4 is
		// selected.
		currentSelection = currentSelection > getRowCount() - 1 ? getRowCount() - 1 : currentSelection;
		try {
			selectionModel.setSelectionInterval(currentSelection, currentSelection);
		} catch (Exception e) {
			// restoring the selection is best effort only
		}
	}

	private void addSearchListener() {
		searchModel.addDocumentListener(new DocumentListener() {
			@Override
			public void removeUpdate(DocumentEvent e) {
				notifySearchTextChanged(searchModel.getText());
			}
			
			@Override
			public void insertUpdate(DocumentEvent e) {
				notifySearchTextChanged(searchModel.getText());
			}
			
			@Override
			public void changedUpdate(DocumentEvent e) {}
		});
	}
	
	public void notifySearchNext(boolean backwards) {
		for (IIndexTablePmListener listener : listeners) {
			listener.searchNext(backwards);
		}
	}

	/**
	 * Informs the registered listeners that the searchText has changed.  
	 * @param text the new search text to search for
	 */
	private void notifySearchTextChanged(String text) {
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
		// Only columns from index 11 on accept edits.
		return columnIndex > 10;
	}
	
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		String value = aValue == null ? "" : aValue.toString();
		// Only one of the two values is set, chosen by column: 12 fills mInvoice and 11 fills
		// zInvoice, and the other stays null for the job.
		String mInvoice = columnIndex == 12 ? value : null;
		String zInvoice = columnIndex == 11 ? value : null;
		BordereauEntry entry = getIndexEntry(rowIndex);
		ChangeBordereauInvoiceNumberJob job = new ChangeBordereauInvoiceNumberJob(entry, mInvoice, zInvoice);
		// The value is handed to the backend as a job; this model keeps no copy of it.
		Services.get(IBackendService.class).put(job);
	}

	public ITableAdapter[] getConfig() {
		return configs;
	}

	@Override
	public INode getValueAt(int rowIndex, int columnIndex) {
		// Returns the column adapter's INode for the entry rather than a plain value.
		return configs[columnIndex].getValue(getIndexEntry(rowIndex));
	}


	public abstract BordereauEntry getIndexEntry(int row);
	
	public Document getSearchModel() {
		return searchModel;
	}
	/**
	 * Because the document may be shared, this clears the search for every table that uses it.
	 */
	public void clearSearch() {
		this.searchModel.setText("");
	}
	public void add(IIndexTablePmListener listener) {
		listeners.add(listener);
	}

	
	public void filterReceipts(int row) {
		BordereauEntry selected = getIndexEntry(row);
		Services.get(IGuiService.class).selectImportTab(GuiService.ImportTab.receipts, selected.getBordereauNumber().getValue());
	}
}
