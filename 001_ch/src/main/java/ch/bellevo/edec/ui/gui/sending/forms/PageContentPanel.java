/*
 * Draws one form page at the fixed FormConst size and lays out editable input fields at absolute
 * positions. Those positions and fonts come from NodeDesc entries, converted by FormUnitConverter.
 * Each field is backed by a pm registered as a disposable with the PagePm. Painting layers the
 * optional background image, then PagePm's own rendering, then a PageRenderer for fixed content.
 * PagePm update events repaint the panel, and reCreateUi is forwarded to the handle given at
 * construction.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.form.FormConst;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.form.render.RenderContext;
import ch.bellevo.edec.ui.gui.control.DateField;
import ch.bellevo.edec.ui.gui.control.DecimalField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.IntegralField;
import ch.bellevo.edec.ui.gui.control.StringArea;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.pm.model.DatePm;
import ch.bellevo.edec.ui.pm.model.DecimalPm;
import ch.bellevo.edec.ui.pm.model.IntegralPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.ui.pm.sending.forms.ImageRegistry;
import ch.bellevo.edec.ui.pm.sending.forms.PagePm;
import ch.bellevo.edec.util.Check;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class PageContentPanel extends DefaultPanel implements FormUiHandle {

    /**
     * Loaded on first paint and then reused.
     */
    private BufferedImage image;
    private final PagePm pagePm;

    private final FormUiHandle formUiHandle;

    public PageContentPanel(final PagePm pagePm, FormUiHandle formUiHandle) {
        this.pagePm = pagePm;
        this.formUiHandle = formUiHandle;
        this.setBackground(Color.WHITE);
        this.setOpaque(true);
        this.setPreferredSize(new Dimension(FormConst.WIDTH, FormConst.HEIGHT));

        IUnitConverter c = new FormUnitConverter();
        addControls(c);
        createInputFields(c);
        addListener(pagePm);
    }

    private void addControls(IUnitConverter c) {
        pagePm.addControls(this, c);
    }

    private void addListener(PagePm pagePm) {
        pagePm.add(new PagePm.PagePmListener() {

            @Override
            public void update() {
                PageContentPanel.this.repaint();
            }
        });
    }

    private void createInputFields(IUnitConverter c) {
        // With a null layout, every field keeps the bounds set in addNode.
        this.setLayout(null);
        for (NodeDesc desc : pagePm.getNodes()) {
            // Non-editable nodes get no field here; PageRenderer draws them instead.
            if (!desc.isEditable()) {
                continue;
            }
            addNode(desc, c);
        }
    }

    private void addNode(NodeDesc desc, IUnitConverter c) {
        JComponent field = createField(desc, c);
        field.setFont(c.getFont(desc.getFontValue()));
        // The desc height counts text lines. Example: a 2-line field with a 12 px font gives 2 *
        // 15.0 + 1 = 31 px. Its y position is shifted down by 3 px.
        int font = c.getFont(desc.getFontValue()).getSize();
        int compensateFontHeight = 3;
        // The cast truncates: one line with a 17 px font gives 21.25, which becomes 21, plus 1
        // gives 22.
        long height = (long) (desc.getHeight().getValue().longValue() * (font * 1.25)) + 1;
        field.setBounds(
                c.px(desc.getX()),
                c.py(desc.getY().getValue().doubleValue()) + compensateFontHeight,
                c.px(desc.getWidth()),
                (int) height);

        add(field);
    }

    private JComponent createField(NodeDesc desc, IUnitConverter c) {
        // The field type follows the primitive's node type. Any other type fails through
        // Check.fail.
        IPrimitive node = desc.getPrimitive(pagePm.getSending());
        if (node instanceof StringNode) {
            return createTextField(desc, c, (StringNode) node);
        }
        if (node instanceof IntegralNode) {
            return createIntegralField(node);
        }
        if (node instanceof DecimalNode) {
            return createDecimalField(node);
        }
        if (node instanceof DateNode) {
            return createDateField(node);
        }
        throw Check.fail("Unknown type:", node.getClass().getSimpleName());
    }

    private DateField createDateField(IPrimitive node) {
        DatePm doc = new DatePm((DateNode) node);
        pagePm.addDisposable(doc);
        return new DateField(doc);
    }

    private DecimalField createDecimalField(IPrimitive node) {
        DecimalPm doc = new DecimalPm((DecimalNode) node);
        pagePm.addDisposable(doc);
        return new DecimalField(doc);
    }

    private IntegralField createIntegralField(IPrimitive node) {
        IntegralPm doc = new IntegralPm((IntegralNode) node);
        pagePm.addDisposable(doc);
        return new IntegralField(doc);
    }

    private JComponent createTextField(NodeDesc desc, IUnitConverter c, StringNode node) {
        JComponent field;
        // A height of one line gives a single-line StringField; any other height gives a
        // StringArea with that many rows.
        if (desc.getHeight().getValue().longValue() == 1) {
            field = createStringField(node);
        } else {
            field = createStringArea(desc, node);
        }
        return field;
    }

    private StringArea createStringArea(NodeDesc desc, StringNode node) {
        StringPm doc = new StringPm(node);
        pagePm.addDisposable(doc);
        StringArea stringArea = new StringArea(doc, desc.getHeight().getIntValue(), pagePm.getTextBackgroundColor());
        return stringArea;
    }

    private StringField createStringField(StringNode node) {
        StringPm doc = new StringPm(node);
        pagePm.addDisposable(doc);
        return new StringField(doc);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Works on a copy of Graphics, so these hints do not reach other painting; the copy is
        // disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        initImage();
        if (pagePm.hasImage()) {
            // The image is stretched to the full page size.
            g2.drawImage(image, 0, 0, FormConst.WIDTH, FormConst.HEIGHT, null);
        }

        FormUnitConverter unitConverter = new FormUnitConverter();

        PageRenderer renderer = new PageRenderer(
                pagePm.getSending(),
                pagePm.getGoodsItems(),
                pagePm.getFormPage(),
                pagePm.getDataContext(),
                unitConverter,
                g2);
        // The PagePm draws first; the renderer, though created earlier, draws its fixed content on
        // top.
        pagePm.render(new RenderContext(unitConverter, g2, IRenderContext.Mode.screen));
        renderer.render(g2);
        g2.dispose();
    }

    /**
     * Returns early when the page has no image or the image is already cached. Otherwise it
     * fetches the image from ImageRegistry for this component's graphics configuration.
     */
    private void initImage() {
        if (!pagePm.hasImage()) {
            return;
        }
        if (image != null) {
            return;
        }

        image = ImageRegistry.get(getGraphicsConfiguration(), pagePm.getImageUrl());
    }

    @Override
    public void reCreateUi() {
        formUiHandle.reCreateUi();
    }
}
