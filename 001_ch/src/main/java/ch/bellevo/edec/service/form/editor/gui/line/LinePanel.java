/*
 * Paints one line from its top-left to its bottom-right corner, each inset by GAP. The line uses
 * the description's colour and width, or red while focused.
 */
package ch.bellevo.edec.service.form.editor.gui.line;

import ch.bellevo.edec.service.form.desc.LineDesc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class LinePanel extends JPanel {

    public static final int GAP = 5;

    private final LineDesc desc;

    private boolean hasFocus = false;

    public LinePanel(LineDesc desc) {
        this.desc = desc;
        setOpaque(false);
    }

    @Override
    protected void paintComponent(Graphics g) {

        // Drawing on a copy keeps the stroke and colour changes off the shared Graphics; dispose
        // releases it.
        Graphics2D g2 = (Graphics2D) g.create();
        Color color = hasFocus ? Color.RED : desc.getColorValue();
        g2.setColor(color);
        g2.setStroke(new BasicStroke(desc.getLineWidth()));
        g2.drawLine(GAP, GAP, getSize().width - GAP, getSize().height - GAP);
        g2.dispose();
    }


    /**
     * Only stores the flag; the caller must repaint, as LineControl does.
     */
    public void setHasFocus(boolean value) {
        hasFocus = value;
    }

}
