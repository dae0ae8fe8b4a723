/*
 * Converts form millimetres to screen pixels and back using the single factor FormConst.F for both
 * axes. It also supplies pixel font sizes for the form's named font sizes. Pixel results are cast
 * to int, so they are truncated rather than rounded.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.service.form.FormConst;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.UnitConverterBase;

import java.awt.Font;

public class FormUnitConverter extends UnitConverterBase {

	/**
	 * Creates a fresh converter on each call, just to look up one font.
	 */
	public static Font font(Fonts font) {
		return new FormUnitConverter().getFont(font);
	}

	@Override
	public int px(DecimalNode mm) {
		return px(mm.getValue().doubleValue());
	}

	@Override
	public int py(DecimalNode mm) {
		return py(mm.getValue().doubleValue());
	}

	@Override
	public int py(double mm) {
		// The cast truncates toward zero: if mm * F is 41.9, the result is 41.
		return (int) (mm * FormConst.F);
	}

	@Override
	public int px(double mm) {
		return (int) (mm * FormConst.F);
	}

	/**
	 * These are the pixel sizes used for each named form font size; for example, getFont8 gives 12
	 * and getFont20 gives 30.
	 */
	@Override
	protected int getFont6() {
		return 9;
	}
	
	@Override
	protected int getFont7() {
		return 10;
	}

	@Override
	protected int getFont8() {
		return 12;
	}
	
	@Override
	protected int getFont9() {
		return 14;
	}


	@Override
	protected int getFont10() {
		return 16;
	}

	@Override
	protected int getFont11() {
		return 17;
	}

	@Override
	protected int getFont12() {
		return 19;
	}

	@Override
	protected int getFont14() {
		return 22;
	}

	@Override
	protected int getFont20() {
		return 30;
	}

	@Override
	public double mmx(int px) {
		// This is the inverse of px. Because px truncates, mmx(px(x)) can come out slightly below
		// x.
		return px / FormConst.F;
	}

	@Override
	public double mmy(int px) {
		return px / FormConst.F;
	}

}
