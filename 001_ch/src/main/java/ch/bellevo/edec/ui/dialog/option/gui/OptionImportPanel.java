/*
 * Options tab for import settings: a text field holding the import directory, then selection
 * fields for the encoding and the key, each with an info icon, with separators between the groups.
 * The path field is a plain JTextField that is not bound to a model. Instead, a document listener
 * copies its text into the pm's import path on every edit.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogImportPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

public class OptionImportPanel extends DefaultPanel {

    private JTextField pathField;
    private final OptionDialogImportPm pm;

    public OptionImportPanel(final OptionDialogImportPm pm) {
        this.pm = pm;
        setLayout(new MigLayout("fillx", "fill", "[][]20[][]20[]20[][]"));

        add(new Label(Services.getText(4442)), "wrap");
        // The field starts with the absolute path of the configured import directory. This happens
        // before the listener is attached, so the initial text is not written to the pm until the
        // user edits it.
        pathField = new JTextField(getImportPathStr());
        add(pathField, "height 22!");
        add(new InfoIcon(), "wrap");

        add(new JSeparator(), "growx, wrap");

        add(new Label(Services.getText(4402)), "wrap");
        add(new SelectionField(pm.getEncoding()), "height 22!");
        add(new InfoIcon(), "wrap");

        add(new JSeparator(), "growx, wrap");

        add(new Label("<html>" + Services.getText(4415) + "</html>"), "wrap");
        add(new SelectionField(pm.getKey()), "height 22!");
        add(new InfoIcon(), "wrap");

        addListener();
    }

    private void addListener() {
        // All three document events go to textChanged, so typing, deleting and attribute changes
        // each push the field's full current text.
        pathField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                textChanged();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                textChanged();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                textChanged();
            }
        });
    }

    protected void textChanged() {
        pm.getImportPath().setValue(pathField.getText());
    }

    private String getImportPathStr() {
        return Services.get(IConfigService.class).getImportDir(true).getAbsolutePath();
    }

}
