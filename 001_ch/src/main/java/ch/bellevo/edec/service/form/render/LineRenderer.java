/*
 * Converts a LineDesc into pixel end points once, at construction, and draws that straight line
 * with its colour and stroke width on each render call.
 */
package ch.bellevo.edec.service.form.render;

import ch.bellevo.edec.service.form.desc.LineDesc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class LineRenderer implements IRenderer {

    private final int x1;
    private final int x2;
    private final int y1;
    private final int y2;
    private final float lineWidth;
    private final Color color;

    public LineRenderer(IUnitConverter c, LineDesc desc, Graphics g) {
        x1 = c.px(desc.getX().getValue().doubleValue());
        // Width and height are converted separately and added to the start point, so a zero height
        // gives a horizontal line.
        x2 = x1 + c.px(desc.getWidth().getValue().doubleValue());
        y1 = c.py(desc.getY().getValue().doubleValue());
        y2 = y1 + c.py(desc.getHeight().getValue().doubleValue());
        this.color = desc.getColorValue();
        lineWidth = desc.getLineWidth();
    }


    @Override
    public void render(Graphics2D g) {
        g.setColor(color);
        g.setStroke(new BasicStroke(lineWidth));
        g.drawLine(x1, y1, x2, y2);
    }

}
