/*
 * Escape-closable dialog whose title is a text template filled with the data name, centered at
 * 1124 by 650. It shows a centered placeholder label until setModel swaps in a ContentPanel with a
 * Save and Cancel bar. The window close button, Escape and Cancel all go through requestExit. If
 * there is no content or no pending change, requestExit closes at once. Otherwise it asks whether
 * to save: yes saves and closes, no closes without saving, and any other answer keeps the dialog
 * open. Save saves without closing. Once the window is closed, the content panel is disposed.
 */
package ch.bellevo.edec.ui.dialog.masterdata;

import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.pm.model.TablePm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

public class MasterDataDialog<T extends DataNode, E extends ListEntry>
        extends EscapeDialog {

    private ContentPanel<T, E> contentPanel;
    private final Class<? extends IMasterdataPm> pmType;
    private final Class<? extends JComponent> guiType;
    private T masterData;

    public MasterDataDialog(String name, Class<? extends IMasterdataPm> pmType,
            Class<? extends JComponent> guiType, boolean doValidation) {
        // The name is inserted into the title template with String.format.
        super(String.format(Services.getText(4310), name));
        this.pmType = pmType;
        this.guiType = guiType;
        getContentPane().setLayout(new BorderLayout());
        DialogUtil.centerDialog(this, 1124, 650);
        getContentPane().add(createLabel(), BorderLayout.CENTER);
        // The close button must not close the window directly, so that it can go through
        // requestExit and its unsaved-changes prompt.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                // Commits the active editor first, so its value reaches the model before the
                // pending-changes check.
                Services.get(IGuiService.class).commitCurrentEditor();
                requestExit();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // contentPanel is still null when no data was delivered before closing.
                if (contentPanel != null) {
                    contentPanel.dispose();
                }
                // Cleared so that a later requestExit treats the dialog as having no content.
                contentPanel = null;
            }

        });

    }

    private Component createLabel() {
        Label result = new Label(Services.getText(4311));
        result.setHorizontalAlignment(SwingConstants.CENTER);
        return result;
    }

    public void setModel(T masterData, TablePm<E> pm) {
        this.masterData = masterData;
        contentPanel = new ContentPanel<T, E>(pm, masterData, pmType, guiType);
        // Removes the placeholder label before adding the real content.
        getContentPane().removeAll();
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(createControls(), BorderLayout.SOUTH);
        // The components change after construction, possibly while the dialog is visible, so the
        // layout is recomputed and repainted.
        getContentPane().validate();
        getContentPane().repaint();
    }

    private Component createControls() {
        DefaultPanel result = new DefaultPanel();
        // push in the column spec moves both buttons to the right; sg puts them in one size group
        // so they get equal width.
        result.setLayout(new MigLayout("fillx", "push[][]"));
        result.add(createSaveButton(), "sg");
        result.add(createCancelButton(), "sg");
        return result;
    }

    private Component createCancelButton() {
        JButton result = new JButton(Services.getText(209));
        result.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                requestExit();
            }
        });
        return result;
    }

    @Override
    protected void processEscPressed() {
        requestExit();
    }

    private void requestExit() {
        if (contentPanel == null ||
            contentPanel.noPendingChanges() ) {
            dispose();
            return;
        }

        // Only yes and no are handled; any other answer, such as closing the prompt, leaves the
        // dialog open.
        switch (DialogUtil.showSaveDialogt(this,
                Services.getText(204), Services.getText(203))) {
            case JOptionPane.YES_OPTION:
                // Saves before dispose, so the windowClosed handler disposes the panel only after
                // saving.
                saveChanges();
                dispose();
                break;

            case JOptionPane.NO_OPTION:
                dispose();
                break;
        }
    }

    private Component createSaveButton() {
        JButton result = new JButton(Services.getText(201));
        result.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                saveChanges();
            }
        });
        return result;
    }

    /**
     * Reached only from the Save button, which exists only after setModel created contentPanel, or
     * from requestExit after its null check.
     */
    private void saveChanges() {
        contentPanel.saveChanges();
    }

}
