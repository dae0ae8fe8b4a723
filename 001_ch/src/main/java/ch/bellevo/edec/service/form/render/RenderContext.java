/*
 * Draws lines, text blocks, check boxes and images onto one Graphics2D. Positions and sizes come
 * in form units and are turned into pixels through the IUnitConverter, with px for horizontal
 * values and py for vertical ones. Each text or line method sets the color, font or stroke it
 * needs on the shared Graphics2D and leaves it set, so it never relies on an earlier call. For
 * most text methods y is the top of the block, and the first baseline lies one font height below
 * py(y). The mode only answers the isScreen and isEmailAttachment queries.
 */
package ch.bellevo.edec.service.form.render;

import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.util.TextUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.List;

public class RenderContext implements IRenderContext {

    private final IUnitConverter converter;
    private final Graphics2D graphics;
    private final Mode mode;

    public RenderContext(IUnitConverter unitConverter, Graphics2D graphics, Mode mode) {
        this.converter = unitConverter;
        this.graphics = graphics;
        this.mode = mode;
    }

    @Override
    public void drawLine(double x1, double y1, double x2, double y2, double size, Color color) {
        drawLine(converter.px(x1), converter.py(y1), converter.px(x2), converter.py(y2),
                size, color);
    }

    /**
     * Takes coordinates that are already pixels. A new BasicStroke is set on each call, so the
     * width from an earlier line never carries over.
     */
    private void drawLine(int x1, int y1, int x2, int y2, double size, Color color) {
        graphics.setStroke(new BasicStroke((float) size));
        graphics.setColor(color);
        graphics.drawLine(x1, y1, x2, y2);
    }

    /**
     * x is the right edge: the string starts its own pixel width left of px(x). For example,
     * px(x)=200 and a 50 px string give xPos 150. The baseline is one font height below py(y).
     */
    @Override
    public void drawStringRightAligned(double x, double y, Fonts font, Color color, String text) {
        graphics.setColor(color);
        graphics.setFont(converter.getFont(font));
        int lineHeight = graphics.getFontMetrics().getHeight();
        int yPos = lineHeight + converter.py(y);
        int xPos = converter.px(x) - graphics.getFontMetrics().stringWidth(text);
        graphics.drawString(text, xPos, yPos);
    }

    @Override
    public void drawStringCut(double x, double y, double maxWidth, Fonts font, Color color, String line) {
        graphics.setColor(color);
        graphics.setFont(converter.getFont(font));
        int lineHeight = graphics.getFontMetrics().getHeight();

        // Shortens the line to fit px(maxWidth) pixels, measured with the font set just above. The
        // font must therefore be set before this call.
        line = TextUtil.cut(line, graphics.getFontMetrics(), converter.px(maxWidth));

        int currentY = lineHeight + converter.py(y);
        graphics.drawString(line, converter.px(x), currentY);
    }

    @Override
    public void drawString(double x, double y, Fonts primaryFont, Fonts secondaryFont, Color color, String... lines) {
        drawString(x, y, 0, primaryFont, secondaryFont, color, lines);
    }

    /**
     * The first line uses primaryFont and every further line uses secondaryFont. The line height
     * is taken once from primaryFont, with lineDelta pixels added, and is used for all lines.
     * lines must hold at least one element, because lines[0] is read without a check.
     */
    @Override
    public void drawString(double x, double y, int lineDelta, Fonts primaryFont, Fonts secondaryFont, Color color, String... lines) {
        graphics.setColor(color);

        graphics.setFont(converter.getFont(primaryFont));
        int lineHeight = getLineHeight(lineDelta);
        int currentY = lineHeight + converter.py(y);
        graphics.drawString(lines[0], converter.px(x), currentY);

        graphics.setFont(converter.getFont(secondaryFont));
        currentY += lineHeight;
        for (int i = 1; i < lines.length; i++) {
            graphics.drawString(lines[i], converter.px(x), currentY);
            currentY += lineHeight;
        }
    }

    /**
     * Reads the height of the font currently set on graphics, so callers must set the font first,
     * then adds lineDelta pixels.
     */
    private int getLineHeight(int lineDelta) {
        return graphics.getFontMetrics().getHeight() + lineDelta;
    }

    @Override
    public void drawStringCentered(double x, double y, double width, Fonts font, Color color, String... lines) {
        drawStringCentered(x, y, width, 0, font, color, lines);
    }

    @Override
    public void drawStringCentered(double x, double y, double width, int lineDelta, Fonts font, Color color, String... lines) {
        graphics.setColor(color);
        graphics.setFont(converter.getFont(font));
        int lineHeight = getLineHeight(lineDelta);
        // The first baseline stays at y, where the callers place it; each further line moves down
        // by one line height.
        int currentY = converter.py(y);
        for (String line : lines) {
            drawCentered(x, currentY, width, line);
            currentY += lineHeight;
        }
    }

    /**
     * Centers the line by splitting the leftover space evenly with integer division. For example,
     * px(x)=100, px(width)=80 and a 40 px string give xPos 120. A string wider than width gives a
     * negative offset and extends left of x.
     */
    private void drawCentered(double x, int yPos, double width, String line) {
        int xPos = converter.px(x) + (converter.px(width) - graphics.getFontMetrics().stringWidth(line)) / 2;
        graphics.drawString(line, xPos, yPos);
    }

    @Override
    public void drawString(double x, double y, Fonts font, Color color, String... lines) {
        drawString(x, y, 0, font, color, lines);
    }

    /**
     * Draws plain multi-line text in one font, and nothing when lines is empty. The first baseline
     * is lineHeight below py(y), and each further one is lineHeight below the previous.
     */
    @Override
    public void drawString(double x, double y, int lineDelta, Fonts font, Color color, String... lines) {
        graphics.setColor(color);

        graphics.setFont(converter.getFont(font));
        int lineHeight = getLineHeight(lineDelta);
        int currentY = lineHeight + converter.py(y);
        for (String line : lines) {
            graphics.drawString(line, converter.px(x), currentY);
            currentY += lineHeight;
        }
    }

    /**
     * The box is 8 pixels square, and its bottom edge lies one pixel below the text baseline at
     * py(y) plus the font height. The text starts 4 form units right of x, converted with px. For
     * a font height of 12 and py(y)=100, the text baseline is 111 and the box spans 104 to 112.
     * When checked, two 1-pixel strokes inset by 2 pixels draw a cross inside the box.
     */
    @Override
    public void renderCheckBox(String text, Fonts font, boolean checked, double x, double y) {
        int boxSize = 8;
        int inset = 2;

        graphics.setColor(Color.BLACK);
        java.awt.Font systemFont = converter.getFont(font);
        graphics.setFont(systemFont);
        int lineHeight = graphics.getFontMetrics(systemFont).getHeight();
        graphics.drawString(text, converter.px(x + 4), converter.py(y) + lineHeight - 1);

        int px = converter.px(x);
        int py = converter.py(y) + lineHeight - boxSize;

        drawLine(px, py, px + boxSize, py, 0.5, Color.BLACK);
        drawLine(px + boxSize, py, px + boxSize, py + boxSize, 0.5, Color.BLACK);
        drawLine(px + boxSize, py + boxSize, px, py + boxSize, 0.5, Color.BLACK);
        drawLine(px, py, px, py + boxSize, 0.5, Color.BLACK);

        if (!checked) {
            return;
        }

        drawLine(px + inset, py + inset, px + boxSize - inset, py + boxSize - inset, 1d, Color.BLACK);
        drawLine(px + boxSize - inset, py + inset, px + inset, py + boxSize - inset, 1d, Color.BLACK);
    }

    /**
     * The font is set before splitting, so the lines are measured in the same font that drawString
     * then uses. Text breaks at whitespace to fit px(width) and is drawn with no extra line
     * spacing.
     */
    @Override
    public void drawStringWrap(double x, double y, double width, Fonts font, Color color, String longText) {
        graphics.setFont(converter.getFont(font));
        List<String> lines = TextUtil.splitAtWhitespace(graphics.getFontMetrics(), longText, converter.px(width));
        drawString(x, y, font, color, lines.toArray(new String[lines.size()]));
    }

    /**
     * Scales the image into the converted box, with the height converted by py like the other
     * vertical values. No image observer is passed.
     */
    @Override
    public void renderIcon(double x, double y, double width, double height, Image image) {
        graphics.drawImage(image, converter.px(x), converter.py(y), converter.px(width),
                converter.py(height), null);
    }

    @Override
    public void renderIcon(double x, double y, Image image) {
        graphics.drawImage(image, converter.px(x), converter.py(y), null);
    }

    /**
     * Always draws in black. text1 uses primaryFont, and text2 uses secondaryFont on the same
     * baseline, starting 3 pixels after text1's measured width.
     */
    @Override
    public void drawString(double x, double y, Fonts primaryFont, Fonts secondaryFont, String text1, String text2) {
        graphics.setColor(Color.BLACK);

        graphics.setFont(converter.getFont(primaryFont));
        int yPos = graphics.getFontMetrics().getHeight() + converter.py(y);
        int width = graphics.getFontMetrics().stringWidth(text1);
        graphics.drawString(text1, converter.px(x), yPos);

        graphics.setFont(converter.getFont(secondaryFont));
        graphics.drawString(text2, converter.px(x) + width + 3, yPos);
    }

    /**
     * Returns the width of the widest line in the given font, converted from pixels through
     * converter.mmx. With no lines the result is mmx(0). Metrics are taken for that font directly,
     * so the current font on graphics is left unchanged.
     */
    @Override
    public double getTextBlockSize(Fonts font, String... lines) {
        Font f = converter.getFont(font);
        FontMetrics metric = graphics.getFontMetrics(f);
        int maxWidth = 0;
        for (String line : lines) {
            maxWidth = Math.max(maxWidth, metric.stringWidth(line));
        }
        return converter.mmx(maxWidth);
    }

    @Override
    public boolean isEmailAttachment() {
        return mode == Mode.mail;
    }

    @Override
    public boolean isScreen() {
        return mode == Mode.screen;
    }

}
