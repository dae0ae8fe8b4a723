/*
 * Shows a table of forms on the left and the chosen form's FormPanel beside it. The table uses
 * FormsPm as its model and shares its selection model with the pm. This panel registers itself as
 * the pm's selection listener, and each selected() call or reCreateUi request builds a fresh
 * FormPm and FormPanel in place of the previous ones. Changes to the sending only repaint the
 * panel.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.pm.sending.forms.FormPm;
import ch.bellevo.edec.ui.pm.sending.forms.FormsPm;
import ch.bellevo.edec.ui.pm.sending.forms.IFormSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class FormsPanel extends DefaultPanel implements IFormSelectionListener, FormUiHandle {

    private final FormsPm formPm;
    private JTable table;
    /**
     * Remembered so that reCreateUi can rebuild the same form.
     */
    private IFormDesc currentFormDesc;

    public FormsPanel(FormsPm formPm) {
        this.formPm = formPm;
        setLayout(new BorderLayout());
        add(createTable(), BorderLayout.WEST);
        addSelectionListener();
        // Row 0 is selected only after the selection listener is registered, so the listener is in
        // place for that first selection.
        table.getSelectionModel().setSelectionInterval(0, 0);
        addSendingListener();
    }

    private void addSendingListener() {
        formPm.addSendingListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                FormsPanel.this.repaint();
            }
        });
    }

    private void addSelectionListener() {
        formPm.addSelectionListener(this);
    }

    private Component createTable() {
        JScrollPane result = new JScrollPane();
        table = new JTable();
        result.setViewportView(table);
        table.setPreferredScrollableViewportSize(new Dimension(200, 0));
        table.setModel(formPm);
        // Narrows column 1; this requires the model to have at least two columns.
        table.getColumnModel().getColumn(1).setPreferredWidth(20);
        table.setRowHeight(25);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setDefaultRenderer(Object.class, new ErrorAwareRenderer(formPm));
        table.setDefaultRenderer(Boolean.class, new ErrorAwareBooleanRenderer(formPm));

        // the pm shares the table's selection model
        formPm.setSelectionModel(table.getSelectionModel());
        return result;
    }

    // Don't paint background => components behind will be drawn through
    @Override
    protected void paintComponent(Graphics g) {
    }

    @Override
    public void selected(IFormDesc form) {
        currentFormDesc = form;
        createUi(form);
    }

    @Override
    public void reCreateUi() {
        createUi(currentFormDesc);
    }

    /**
     * Child 0 is the table's scroll pane, and any second child is the previous FormPanel. The old
     * pm is disposed before setCurrentFormPm overwrites it.
     */
    private void createUi(IFormDesc form) {
        if (this.getComponentCount() > 1) {
            formPm.getCurrentFormPm().dispose();
            this.remove(1);
        }
        formPm.setCurrentFormPm(new FormPm(form, formPm.getSending()));
        // No constraint is given, so BorderLayout places the form panel in the centre, next to the
        // table in the west.
        add(new FormPanel(formPm.getCurrentFormPm(), this));
        this.validate();
        this.repaint();
    }

}
