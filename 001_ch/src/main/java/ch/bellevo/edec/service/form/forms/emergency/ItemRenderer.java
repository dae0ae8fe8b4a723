/*
 * Draws text and lines for stacked item blocks, shifting each block-relative coordinate by a fixed
 * left margin and by the current slot, so y becomes OFFSET + pos * HEIGHT + y. Example: pos 2 and
 * y 10 give 10 + 50 + 100 = 160. Callers call next() after each block.
 */
package ch.bellevo.edec.service.form.forms.emergency;

import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.IRenderContext;

import java.awt.Color;

public class ItemRenderer {
	private static final int X_OFFSET = 20;
	private static final int OFFSET = 50;
	private static final int HEIGHT = 50;
	private final IRenderContext renderContext; 
	private int pos = 0;
	
	public ItemRenderer(IRenderContext renderContext) {
		this.renderContext = renderContext;
	}

	/**
	 * Cuts the string to maxWidth and always uses font10.
	 */
	public void print(double x, double y, double maxWidth, String line) {
		renderContext.drawStringCut(x + X_OFFSET, y + OFFSET + pos * HEIGHT, maxWidth, Fonts.font10, 
				Color.BLACK, line);
	}
	
	public void print(double x, double y, String line) {
		print(x, y, Fonts.font10, line);
	}
	
	public void print(double x, double y, Fonts font, String line) {
		renderContext.drawString(x + X_OFFSET, y + OFFSET + pos * HEIGHT, font, Color.BLACK, line);
	}

	/**
	 * Spans from the left margin to x 190 at the top of the current slot.
	 */
	public void printHorizontalLine() {
		int y = OFFSET + pos * HEIGHT; 
		renderContext.drawLine(X_OFFSET, y, 190, y, 0.5, Color.BLACK);
	}

	public void next() {
		pos++;
	}
}
