/*
 * Search bar for the archive list, made of a label, a period combo box, a search field and a clear
 * icon, all driven by an IArchiveSearchPm. The field edits the pm's own search document, so the pm
 * sees typed text and can change it. A document listener recolors the field, key presses hand
 * navigation and opening to the pm, and the clear icon resets the search through the pm.
 */
package ch.bellevo.edec.ui.gui.sendinglist.archive;

import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;
import ch.bellevo.edec.ui.pm.sendinglist.IArchiveSearchPm;
import ch.bellevo.edec.ui.pm.sendinglist.IndexTablePmBase;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

public class ArchiveSearchPanel extends DefaultPanel {

    private JTextField field;
    private IconDisplay deleteButton;
    private final IArchiveSearchPm pm;

    public ArchiveSearchPanel(IArchiveSearchPm pm) {
        this.pm = pm;
        // Four columns: label, a 20px gap, combo box, a growing gap, then the field and the icon
        // 2px apart, which keeps those two at the right edge.
        this.setLayout(new MigLayout("", "[]20[]push[]2[]"));
        add(new Label(getText(1515), true));
        // Minimum width 150 and fixed height 20; the combo's contents come from whatever
        // pm.getSelectedPeriod() returns.
        add(new JComboBox(pm.getSelectedPeriod()), "width 150::, height 20!");
        field = new JTextField();
        add(field, "width 140!");
        // Because the field uses the pm's Document, no copying is needed: typing updates the pm,
        // and pm changes such as clearSearch show up in the field.
        field.setDocument(pm.getSearchModel());
        // Gray lasts only until the first insert or remove in the document, when updateColor takes
        // over.
        field.setForeground(Color.GRAY);
        deleteButton = new IconDisplay("icon/Delete-Table-small.png", 0);
        add(deleteButton, "width 16!, height 16!");
        addDeleteListener();
        addSearchListener();
        addChangeListener();
    }

    private void addChangeListener() {
        pm.getSearchModel().addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                updateColor();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                updateColor();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                // nothing
            }
        });
    }

    private void updateColor() {
        // Empty text gets white and black; any text at all, even one letter, gets the Design
        // search colors.
        if (this.field.getText().isEmpty()) {
            this.field.setBackground(Color.WHITE);
            this.field.setForeground(Color.BLACK);
        } else {
            this.field.setBackground(Design.SEARCH_BG);
            this.field.setForeground(Design.SEARCH_FG);
        }
    }

    private void addDeleteListener() {
        deleteButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Acts on press, not on click; returning focus to the field triggers the
                // focusGained handling below.
                pm.clearSearch();
                field.requestFocus();
            }
        });
    }

    private void addSearchListener() {
        field.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {}

            @Override
            public void keyReleased(KeyEvent e) {}

            @Override
            public void keyPressed(KeyEvent e) {
                // Handled on key press, so holding an arrow repeats the step; keys other than
                // these three go on to normal editing.
                if (e.getKeyCode() == KeyEvent.VK_UP) {
                    pm.notifySearchNext(true);
                } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    pm.notifySearchNext(false);
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    pm.notifyOpenCurrentSending();
                }
            }
        });
        field.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {}

            @Override
            public void focusGained(FocusEvent e) {
                // Text equal to IndexTablePmBase.SERACH is cleared; any other text is fully
                // selected, so the next keystroke replaces it.
                if (field.getText().equals(IndexTablePmBase.SERACH)) {
                    field.setText("");
                }
                field.select(0, field.getText().length());
            }
        });
    }

}
