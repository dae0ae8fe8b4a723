/*
 * Converts form millimetres to integer pixels per axis and back, and maps Fonts constants to AWT
 * fonts.
 */
package ch.bellevo.edec.service.form.render;

import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.service.form.desc.Fonts;

import java.awt.Font;

public interface IUnitConverter {

    int px(DecimalNode value);

    int py(DecimalNode value);

    int px(double mm);

    int py(double mm);

    double mmx(int px);

    double mmy(int px);

    Font getFont(Fonts font);

}
