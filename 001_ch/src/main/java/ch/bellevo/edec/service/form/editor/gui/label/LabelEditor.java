/*
 * Builds the property panel for one form label, binding an input field to each description
 * property. It uses the same two-pair MigLayout grid as the goods-item editor. Only x and y share
 * a row; every later property takes a row of its own.
 */
package ch.bellevo.edec.service.form.editor.gui.label;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.desc.LabelDesc;
import ch.bellevo.edec.service.form.desc.TextStrategy;
import ch.bellevo.edec.service.form.editor.gui.controls.BooleanField;
import ch.bellevo.edec.service.form.editor.gui.controls.DecimalField;
import ch.bellevo.edec.service.form.editor.gui.controls.EnumField;
import ch.bellevo.edec.service.form.editor.gui.controls.IntegralField;
import ch.bellevo.edec.service.form.editor.gui.controls.PathCombo;
import ch.bellevo.edec.service.form.editor.gui.controls.StringField;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class LabelEditor extends JPanel {

    public LabelEditor(LabelDesc desc) {
        setLayout(new MigLayout(
            "fillx",
            "[right]5[grow]20[right]5[grow]20",
            "[][][]20[][]20[][]"
        ));

        // skip leaves the caption column empty, and span plus wrap give the heading the rest of
        // the first row.
        add(new JLabel("Label"), "skip, span, wrap");

        add(new JLabel("x"));
        add(new DecimalField(desc.getX()), "grow");
        add(new JLabel("y"));
        add(new DecimalField(desc.getY()), "grow, wrap");

        add(new JLabel("width"));
        add(new DecimalField(desc.getWidth()), "grow, wrap");

        add(new JLabel("stextId"));
        add(new IntegralField(desc.getTextId()), "grow, wrap");

        add(new JLabel("text"));
        add(new StringField(desc.getText()), "grow, wrap, span ");

        add(new JLabel("strategy"));
        add(new EnumField(TextStrategy.values(), desc.getTextStrategy()), "grow, wrap, span, height ::20 ");

        add(new JLabel("font"));
        add(new EnumField(Fonts.values(), desc.getFont()), "grow, wrap, span, height ::20 ");

        // The hide checkbox edits the description's suppress-print flag.
        add(new JLabel("hide"));
        add(new BooleanField(desc.getSuppressPrint()), "grow, wrap, span");

        add(new JLabel("depends"));
        // width 50:: sets a 50-pixel minimum width for this path combo, which is given
        // Sending.class.
        add(new PathCombo(desc.getDepends(), Sending.class), "grow, width 50::, wrap, span");

        add(new JLabel("align right"));
        add(new BooleanField(desc.getAlignRight()), "grow, wrap, span");
    }

}
