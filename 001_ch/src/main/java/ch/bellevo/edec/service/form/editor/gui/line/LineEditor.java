/*
 * Builds the property panel for one line, binding fields to its position, extent, size, colour and
 * depends path. Unlike the other editors, the layout has no fillx, so the grid is not stretched
 * across the panel's width.
 */
package ch.bellevo.edec.service.form.editor.gui.line;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.form.desc.LineColor;
import ch.bellevo.edec.service.form.desc.LineDesc;
import ch.bellevo.edec.service.form.editor.gui.controls.DecimalField;
import ch.bellevo.edec.service.form.editor.gui.controls.EnumField;
import ch.bellevo.edec.service.form.editor.gui.controls.PathCombo;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class LineEditor extends JPanel {

    public LineEditor(LineDesc desc) {
        setLayout(new MigLayout(
            "",
            "[right]5[grow]20[right]5[grow]",
            "[][][]20[][]20[][]"
        ));
        add(new JLabel("Line"), "skip, span, wrap");

        add(new JLabel("x"));
        add(new DecimalField(desc.getX()), "grow");
        add(new JLabel("y"));
        add(new DecimalField(desc.getY()), "grow, wrap");

        add(new JLabel("width"));
        add(new DecimalField(desc.getWidth()), "grow");
        add(new JLabel("height"));
        add(new DecimalField(desc.getHeight()), "grow, wrap");

        add(new JLabel("size"));
        add(new DecimalField(desc.getSize()), "grow, wrap");

        add(new JLabel("color"));
        // height ::20 caps the colour combo at 20 pixels tall; width 50:: below gives the path
        // combo a 50-pixel minimum width.
        add(new EnumField(LineColor.values(), desc.getColor()), "grow, wrap, span, height ::20 ");

        add(new JLabel("depends"));
        add(new PathCombo(desc.getDepends(), Sending.class), "grow, width 50::, wrap, span");

    }

}
