/*
 * Draws one string in the given font so that it ends at x + width. The baseline sits one full font
 * height below y.
 */
package ch.bellevo.edec.service.form.render;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class AlignRightSimpleTextRenderer implements IRenderer {

    private final String text;
    private final int x;
    private final int y;
    private final int width;
    private final Font font;

    public AlignRightSimpleTextRenderer(String text, int x, int y, int width, Font font) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.width = width;
        this.font = font;
    }

    @Override
    public void render(Graphics2D g) {
        g.setFont(font);
        FontMetrics metrics = g.getFontMetrics();
        // Example: x 10, width 100 and a 30-pixel text give a start at 80.
        g.drawString(text, x + width - metrics.stringWidth(text), y+ g.getFontMetrics().getHeight());
    }

}
