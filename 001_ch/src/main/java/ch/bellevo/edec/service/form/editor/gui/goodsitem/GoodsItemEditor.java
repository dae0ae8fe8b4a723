/*
 * Builds the property panel for one goods item, pairing a caption with an input field bound to
 * each description property. The MigLayout columns alternate right-aligned captions and growing
 * fields. Position and size therefore fit two pairs per row, while each remaining property spans a
 * full row.
 */
package ch.bellevo.edec.service.form.editor.gui.goodsitem;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.desc.GoodsItemDesc;
import ch.bellevo.edec.service.form.desc.TextStrategy;
import ch.bellevo.edec.service.form.editor.gui.controls.BooleanField;
import ch.bellevo.edec.service.form.editor.gui.controls.DecimalField;
import ch.bellevo.edec.service.form.editor.gui.controls.EnumField;
import ch.bellevo.edec.service.form.editor.gui.controls.IntegralField;
import ch.bellevo.edec.service.form.editor.gui.controls.PathCombo;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class GoodsItemEditor extends JPanel {

    public GoodsItemEditor(GoodsItemDesc desc) {
        setLayout(new MigLayout(
            "fillx",
            "[right]5[grow]20[right]5[grow]20",
            "[][][]20[][]20[][]"
        ));

        // skip leaves the caption column empty so the heading starts over the first field column.
        // span with wrap gives it the rest of the row.
        add(new JLabel("GoodsItem"), "skip, span, wrap");

        add(new JLabel("x"));
        add(new DecimalField(desc.getX()), "grow");
        add(new JLabel("y"));
        add(new DecimalField(desc.getY()), "grow, wrap");

        add(new JLabel("width"));
        add(new DecimalField(desc.getWidth()), "grow");
        add(new JLabel("height"));
        add(new IntegralField(desc.getHeight()), "grow, wrap");

        add(new JLabel("strategy"));
        add(new EnumField(TextStrategy.values(), desc.getTextStrategy()), "grow, wrap, span");

        add(new JLabel("font"));
        // height ::20 caps the combo box at 20 pixels tall.
        add(new EnumField(Fonts.values(), desc.getFont()), "grow, wrap, span, height ::20 ");

        add(new JLabel("path"));
        // This path combo is given GoodsItem.class, while the label and line editors give
        // Sending.class for their depends paths.
        add(new PathCombo(desc.getNodePath(), GoodsItem.class), "grow, wrap, span");

        add(new JLabel("carryover"));
        add(new BooleanField(desc.getCarryover()), "grow, wrap, span");

        add(new JLabel("align right"));
        add(new BooleanField(desc.getAlignRight()), "grow, wrap, span");

        add(new JLabel("desc only"));
        add(new BooleanField(desc.getDescOnly()), "grow, wrap, span");

        add(new JLabel("key only"));
        add(new BooleanField(desc.getKeyOnly()), "grow, wrap, span");

    }

}
