/*
 * Holds text already split into lines together with its font and position, so render only draws.
 * The first constructor splits the text by the description's text strategy, using the metrics of
 * the construction-time Graphics; the list constructor takes the lines as given. render places the
 * first baseline one font height below y and each further one a font height plus lineExtension
 * lower. With height 10, extension 2 and y 100, the baselines are 110, 122 and 134.
 */
package ch.bellevo.edec.service.form.render;

import ch.bellevo.edec.service.form.desc.ITextDesc;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.TextUtil;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class TextRenderer implements IRenderer {

    private final int x;
    private final int y;
    private final int width;
    private Font font;
    private List<String> lines;
    private final boolean alignRight;
    private int lineExtension;

    public TextRenderer(IUnitConverter converter, String text, ITextDesc desc, Graphics graphics,
            int x, int y, int width, boolean alignRight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.alignRight = alignRight;
        font = converter.getFont(desc.getFontValue());
        lineExtension = desc.getLineExtensionPx();

        FontMetrics metrics = graphics.getFontMetrics(font);
        splitText(text, desc, metrics);
    }

    /**
     * Sets width to -1, because these lines are taken as given and never split.
     */
    public TextRenderer(IUnitConverter converter, List<String> texts, ITextDesc desc, Graphics graphics,
            int x, int y, boolean alignRight) {
        width = -1;
        this.x = x;
        this.y = y;
        this.alignRight = alignRight;
        font = converter.getFont(desc.getFontValue());
        lineExtension = desc.getLineExtensionPx();
        lines = texts;
    }

    /**
     * none keeps the text as one line, cut shortens it to width pixels, and wrap breaks it into
     * several lines.
     */
    private void splitText(String text, ITextDesc desc, FontMetrics metrics) {
        switch (desc.getTextStrategyValue()) {
        case none:
            lines = new ArrayList<String>();
            lines.add(text);
            break;
        case cut:
            lines = new ArrayList<String>();
            lines.add(TextUtil.cut(text, metrics, width));
            break;
        case wrap:
            lines = wrap(text, desc, metrics);
            break;
        default:
            Check.fail("Unknown textstrategy:", desc.getTextStrategyValue());
        }
    }

    private List<String> wrap(String text, ITextDesc desc, FontMetrics metrics) {
        if (desc.splitAtWhitespace()) {
            return TextUtil.splitAtWhitespace(metrics, text, width);
        }
        return TextUtil.split(metrics, text, width);
    }

    @Override
    public void render(Graphics2D g) {
        g.setFont(font);
        FontMetrics metrics = g.getFontMetrics();
        int offset = metrics.getHeight();
        for (String line : lines) {
            // Right alignment makes each line end at x + width.
            int xPos = alignRight ? x + width - metrics.stringWidth(line) : x;
            g.drawString(line, xPos, y + offset);
            offset += metrics.getHeight() + lineExtension;
        }
    }
}
