/*
 * Builds the property panel for one node description, pairing each caption with a field built on
 * that description's own property node. MigLayout uses four columns: right-aligned caption,
 * growing field, then the same again, with 20px gaps after each field column. Position and size
 * share rows two to a row. Every later property spans the rest of its row. The row constraints add
 * 20px gaps after the third and fifth rows.
 */
package ch.bellevo.edec.service.form.editor.gui.node;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.desc.TextStrategy;
import ch.bellevo.edec.service.form.editor.gui.controls.BooleanField;
import ch.bellevo.edec.service.form.editor.gui.controls.DecimalField;
import ch.bellevo.edec.service.form.editor.gui.controls.EnumField;
import ch.bellevo.edec.service.form.editor.gui.controls.IntegralField;
import ch.bellevo.edec.service.form.editor.gui.controls.PathCombo;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class NodeEditor extends JPanel {

    public NodeEditor(NodeDesc desc) {
        setLayout(new MigLayout("fillx", "[right]5[grow]20[right]5[grow]20", "[][][]20[][]20[][]"));

        // "skip" leaves the caption column empty, so the heading starts in the first field column
        // and spans the rest of the row.
        add(new JLabel("Node"), "skip, span, wrap");

        add(new JLabel("x"));
        add(new DecimalField(desc.getX()), "grow");
        add(new JLabel("y"));
        // "wrap" after the second pair ends the row, so x/y and width/height each fill one
        // four-column row.
        add(new DecimalField(desc.getY()), "grow, wrap");

        add(new JLabel("width"));
        add(new DecimalField(desc.getWidth()), "grow");
        add(new JLabel("height"));
        // Height is an integral field because NodeControl multiplies it by the line height to get
        // pixels.
        add(new IntegralField(desc.getHeight()), "grow, wrap");

        add(new JLabel("strategy"));
        add(new EnumField(TextStrategy.values(), desc.getTextStrategy()), "grow, wrap, span");

        add(new JLabel("font"));
        // "height ::20" caps the font combo at 20px tall.
        add(new EnumField(Fonts.values(), desc.getFont()), "grow, wrap, span, height ::20 ");

        add(new JLabel("path"));
        // The path combo gets a minimum width of 50px and spans the remaining columns.
        add(new PathCombo(desc.getNodePath(), Sending.class), "grow, width 50::, wrap, span");

        add(new JLabel("editable"));
        add(new BooleanField(desc.getEditable()), "grow, wrap, span");

        add(new JLabel("hide"));
        // The "hide" caption edits the description's suppressPrint property.
        add(new BooleanField(desc.getSuppressPrint()), "grow, wrap, span");

        add(new JLabel("findAll"));
        add(new BooleanField(desc.getFindAll()), "grow, wrap, span");

        add(new JLabel("align right"));
        add(new BooleanField(desc.getAlignRight()), "grow, wrap, span");

        add(new JLabel("line ext"));
        add(new IntegralField(desc.getLineExtension()), "grow, wrap, span");

    }

}
