/*
 * Search bar for the open-sendings index, made of a label, a search field and a clear icon, all
 * driven by an IIndexSearchPm. The field shares the pm's search document, so typed text reaches
 * the pm and pm edits appear in the field. Document changes recolor the field, arrow and Enter
 * presses are passed on to the pm, and the clear icon resets the search through the pm.
 */
package ch.bellevo.edec.ui.gui.sendinglist.index;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;
import ch.bellevo.edec.ui.pm.sendinglist.IIndexSearchPm;
import ch.bellevo.edec.ui.pm.sendinglist.IndexTablePmBase;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

public class IndexSearchPanel extends DefaultPanel {

    private JTextField field;
    private IconDisplay deleteButton;
    private final IIndexSearchPm pm;

    public IndexSearchPanel(IIndexSearchPm pm) {
        this.pm = pm;
        // Three columns: the label, a growing gap, then the field and the icon 2px apart at the
        // right edge.
        this.setLayout(new MigLayout("", "[]push[]2[]"));
        add(new Label(Services.getText(1516), true));
        field = new JTextField();
        add(field, "width 140!");
        // Sharing the pm's Document keeps both sides in step without copying, including text
        // cleared by pm.clearSearch.
        field.setDocument(pm.getSearchModel());
        // Gray only until the first insert or remove fires updateColor.
        field.setForeground(Color.GRAY);
        deleteButton = new IconDisplay("icon/Delete-Table-small.png", 0);
        add(deleteButton, "width 16!, height 16!");
        addDeleteListener();
        addSearchListener();
        addChangeListener();
    }

    private void addChangeListener() {
        // The listener sits on the pm's document, so text changes made by the pm also recolor the
        // field.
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
        // Empty text gets white and black; any text gets the Design search colors.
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
                // Runs on press; the focus request then triggers the select-or-clear logic in
                // focusGained.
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
                // Up passes true and Down false to notifySearchNext; other keys are left to normal
                // text editing.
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
                // Text equal to IndexTablePmBase.SERACH is cleared; other text is fully selected
                // so the next keystroke replaces it.
                if (field.getText().equals(IndexTablePmBase.SERACH)) {
                    field.setText("");
                }
                field.select(0, field.getText().length());
            }
        });
    }

}
