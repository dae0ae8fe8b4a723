package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.img.IconLoader;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * A small info icon whose tooltip explains the control beside it. Without a text it is an empty
 * cell that keeps the layout's columns aligned. With {@code clickable}, a click also shows the
 * text in a message box.
 */
public class InfoIcon extends JLabel {

    public InfoIcon() {
    }

    public InfoIcon(int textId) {
        this(Services.getText(textId), false);
    }

    public InfoIcon(int textId, boolean clickable) {
        this(Services.getText(textId), clickable);
    }

    public InfoIcon(Integer textId) {
        this(textId.intValue(), false);
    }

    public InfoIcon(Integer textId, boolean clickable) {
        this(textId.intValue(), clickable);
    }

    public InfoIcon(final String text, boolean clickable) {
        setIcon(IconLoader.getIcon("icon/Info-small.png"));
        setToolTipText(text);
        if (clickable) {
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    JOptionPane.showMessageDialog(InfoIcon.this, text);
                }
            });
        }
    }

}
