package ch.bellevo.edec.service.form.render;

import java.awt.Font;
import java.awt.Graphics2D;

/**
 * Draws one line of text, left-aligned at x, without cutting or wrapping; the left-aligned
 * counterpart of AlignRightSimpleTextRenderer.
 */
public class SimpleTextRenderer implements IRenderer {

    private final String text;
    private final int x;
    private final int y;
    private final Font font;

    public SimpleTextRenderer(String text, int x, int y, Font font) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.font = font;
    }

    @Override
    public void render(Graphics2D g) {
        g.setFont(font);
        // y is the top of the text: the baseline moves down by one full font height.
        g.drawString(text, x, y + g.getFontMetrics().getHeight());
    }

}
