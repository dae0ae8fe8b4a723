/*
 * Serves as the Swing table model for a sending's list of forms, with one row per form from the
 * form service. It has a name column and an editable Boolean column that reads and writes whether
 * the sending selects that form. When registered on a table's selection model, it turns the lead
 * selected row into a selected callback on each IFormSelectionListener. It also holds the FormPm
 * currently shown and looks up each form's error state by reflection on the sending's forms
 * object.
 */
package ch.bellevo.edec.ui.pm.sending.forms;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormService;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.lang.reflect.Field;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

public class FormsPm extends AbstractTableModel implements IPm, IDisposable, ListSelectionListener {

    /**
     * Column headers are fetched once, when the class loads; index 0 titles the name column and
     * index 1 the selection column.
     */
    private static final String[] formNames = { Services.getText(1541), Services.getText(1542) };

    private final List<IFormDesc> formList;
    private final ListenerList<IFormSelectionListener> listeners = new ListenerList<IFormSelectionListener>();
    private final Disposables disposables = new Disposables();

    /**
     * The form that is currently shown.
     */
    private FormPm currentFormPm;

    private final Sending sending;

    public FormsPm(Sending sending) {
        this.sending = sending;
        // The form list is fetched once, and getRowCount and every row index below refer to this
        // list.
        formList = Services.get(IFormService.class).getForms();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public int getRowCount() {
        return formList.size();
    }

    @Override
    public String getColumnName(int column) {
        return formNames[column];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex == 0) {
            return String.class;
        } else if (columnIndex == 1) {
            return Boolean.class;
        } else {
            throw Check.fail("unknown collumn: ", columnIndex);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return formList.get(rowIndex).getName();
        } else if (columnIndex == 1) {
            // The value is read from the sending on each call rather than cached here.
            return sending.getForms().isSelected(formList.get(rowIndex));
        } else {
            throw Check.fail("unknown collumn: ", columnIndex);
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Only column 1 is editable, so any other column fails the check; the value is cast to
        // Boolean.
        Check.assertEquals(1, columnIndex);
        sending.getForms().setSelected(formList.get(rowIndex), (Boolean) aValue);
    }

    public void setSelectionModel(ListSelectionModel selectionModel) {
        selectionModel.addListSelectionListener(this);
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Events fired while the selection is still adjusting are skipped, so listeners get one
        // call per finished change.
        if (e.getValueIsAdjusting()) {
            return;
        }
        ListSelectionModel model = (ListSelectionModel) e.getSource();
        int lead = model.getLeadSelectionIndex();
        // A lead index below zero means no row is selected, and nothing is reported.
        if (lead < 0) {
            return;
        }
        // The lead index is used directly as an index into formList.
        IFormDesc selected = formList.get(lead);
        for (IFormSelectionListener listener : listeners) {
            listener.selected(selected);
        }
    }

    public IDisposable addSelectionListener(IFormSelectionListener listener) {
        return listeners.add(listener);
    }

    public void addSendingListener(IChangeListener listener) {
        disposables.add(sending.addChangeListener(listener));
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public Sending getSending() {
        return sending;
    }

    public void add(IErrorListener listener) {
        disposables.add(sending.getForms().addErrorListener(listener));
    }

    public boolean hasError(int row) {
        IFormDesc form = formList.get(row);
        INode node = getFormNode(form);
        return node.getErrorInfo().hasError();
    }

    // the forms node holds one field per form, named after the form id
    private INode getFormNode(IFormDesc form) {
        try {
            // getDeclaredField sees only the fields declared by the forms object's own class, not
            // inherited ones. A missing field, or a value that is not an INode, ends in
            // Check.fail.
            Field field = sending.getForms().getClass().getDeclaredField(form.getId());
            field.setAccessible(true);
            return (INode) field.get(sending.getForms());
        } catch (Exception e) {
            throw Check.fail(e);
        }
    }

    public FormPm getCurrentFormPm() {
        return currentFormPm;
    }

    public void setCurrentFormPm(FormPm currentFormPm) {
        this.currentFormPm = currentFormPm;
    }
}
