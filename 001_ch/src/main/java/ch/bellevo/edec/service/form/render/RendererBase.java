/*
 * Builds, once in the constructor, the full list of renderers for one form page. Labels come
 * first, then data nodes, then goods item rows, then lines, and each kind is filtered through a
 * subclass hook. render draws them in that list order, so later entries paint over earlier ones.
 * Goods items appear only for positions dataContext.from() up to dataContext.to(). On a page that
 * does not start at position 0, the first row holds a carryover with column sums and the page
 * count, and the items move down one row.
 */
package ch.bellevo.edec.service.form.render;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.desc.GoodsItemDesc;
import ch.bellevo.edec.service.form.desc.ITextDesc;
import ch.bellevo.edec.service.form.desc.LabelDesc;
import ch.bellevo.edec.service.form.desc.LineDesc;
import ch.bellevo.edec.service.form.desc.NodeDesc;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public abstract class RendererBase {

    private List<IRenderer> renderers = new ArrayList<IRenderer>();
    private IFormPageDesc formPage;
    private final IDataContext dataContext;
    private final Graphics graphics;
    private final IUnitConverter unitConverter;
    private final Sending sending;

    private final ItemList goodsItems;

    /**
     * The include hooks are called from this constructor, so subclass implementations run before
     * the subclass constructor body and cannot rely on state it sets up.
     */
    public RendererBase(Sending sending, ItemList goodsItems, IFormPageDesc formPage,
            IDataContext dataContext, IUnitConverter unitConverter, Graphics graphics) {
        this.sending = sending;
        this.goodsItems = goodsItems;
        this.dataContext = dataContext;
        this.unitConverter = unitConverter;
        this.graphics = graphics;
        this.formPage = formPage;

        addLabels();
        addNodes();
        addGoodsItems();
        addLines();
    }

    private void addGoodsItems() {
        if (formPage.getGoodsItems().isEmpty()) {
            return;
        }

        // line counts rows on this page, not goods positions; row 0 is taken by the carryover when
        // from() is not 0.
        int line = 0;
        if (dataContext.from() != 0) {
            writeCarryover();
            line = 1;
        }

        for (int pos = dataContext.from(); pos < dataContext.to(); pos++) {
            writeLine(pos, line);
            line++;
        }
    }

    private void writeLine(int pos, int line) {
        for (GoodsItemDesc goodsItem : formPage.getGoodsItems()) {
            String text = goodsItem.getTextValue(goodsItems, pos, goodsItem.getDescOnly().getValue(),
                    goodsItem.getKeyOnly().getValue());
            // Each row sits positionHeight form units below the previous one before conversion.
            // For example, a column Y of 50, positionHeight 4 and row 2 give 58, which py then
            // turns into pixels.
            int y = unitConverter.py(goodsItem.getY().getValue() + line * formPage.getPositionHeight());
            createRenderer(goodsItem, text, y, goodsItem.getAlignRight().getValue());
        }
    }

    /**
     * Fills row 0 with sums for the columns flagged as carryover and a page label. The label is
     * placed at the leftmost column X and the first goods item's Y, and it joins a looked-up text
     * with the current page and page count. get(0) is reached only through addGoodsItems, which
     * returns early on an empty list.
     */
    private void writeCarryover() {
        double x = Double.MAX_VALUE;
        for (GoodsItemDesc goodsItem : formPage.getGoodsItems()) {
            if (goodsItem.getCarryover().getValue()) {
                computeCarryOver(goodsItem);
            }
            x = Math.min(x, goodsItem.getX().getValue());
        }
        double y = formPage.getGoodsItems().get(0).getY().getValue();
        Font font = unitConverter.getFont(formPage.getGoodsItems().get(0).getFontValue());
        String text = Services.getText(2103) + " "
                + dataContext.getCurrentPage() + "/" + dataContext.getPageCount();
        renderers.add(new SimpleTextRenderer(text, unitConverter.px(x), unitConverter.py(y), font));
    }

    /**
     * Sums the column over positions from 0 up to from(), i.e. those on earlier pages. The sum is
     * right-aligned in the column's own width at its row-0 position, using the first goods item's
     * font.
     */
    private void computeCarryOver(GoodsItemDesc goodsItem) {
        String sum = goodsItem.getSum(goodsItems, 0, dataContext.from());
        Font font = unitConverter.getFont(formPage.getGoodsItems().get(0).getFontValue());
        renderers.add(new AlignRightSimpleTextRenderer(sum, unitConverter.px(goodsItem.getX()),
                unitConverter.py(goodsItem.getY()), unitConverter.px(goodsItem.getWidth()), font));
    }

    protected abstract boolean includeNode(NodeDesc node);

    protected abstract boolean includeLabel(LabelDesc label);

    protected abstract boolean includeLine(LineDesc line);

    private void addNodes() {
        for (NodeDesc node : formPage.getNodes()) {
            if (!includeNode(node)) {
                continue;
            }
            if (node.getFindAll().getValue()) {
                createRenderers(node);
            }
            else {
                createRenderer(node, node.getTextValue(sending), node.getAlignRight().getValue());
            }
        }
    }

    /**
     * Used when a node collects all matching values. One renderer gets the whole list with no
     * width, so nothing is cut or wrapped and the text is left aligned.
     */
    private void createRenderers(NodeDesc node) {
        int y = unitConverter.py(node.getY());
        int x = unitConverter.px(node.getX());
        List<String> texts = node.getTextValues(sending);
        renderers.add(new TextRenderer(unitConverter, texts, node, graphics, x, y, false));
    }

    private void createRenderer(ITextDesc node, String text, boolean alignRight) {
        int y = unitConverter.py(node.getY());
        createRenderer(node, text, y, alignRight);
    }

    /**
     * y is already in pixels here, which lets goods rows pass their shifted position; x and width
     * are converted from the description.
     */
    private void createRenderer(ITextDesc node, String text, int y, boolean alignRight) {
        int x = unitConverter.px(node.getX());
        int width = unitConverter.px(node.getWidth());
        renderers.add(new TextRenderer(unitConverter, text, node, graphics, x, y, width, alignRight));
    }

    private void addLines() {
        for (LineDesc line : formPage.getLines()) {
            if (!includeLine(line)) {
                continue;
            }
            renderers.add(new LineRenderer(unitConverter, line, graphics));
        }
    }

    private void addLabels() {
        for (LabelDesc label : formPage.getLabels()) {
            if (!includeLabel(label)) {
                continue;
            }
            createRenderer(label, label.getTextValue(sending), label.getAlignRight().getValue());
        }
    }

    /**
     * Drawing uses the Graphics2D passed here, while text splitting already measured with the
     * Graphics given to the constructor.
     */
    public void render(Graphics2D g) {
        for (IRenderer renderer : renderers) {
            renderer.render(g);
        }
    }

    /**
     * Adds a renderer.
     */
    protected void addRenderer(IRenderer renderer) {
        // Appends after all renderers built in the constructor, so renderers added here are drawn
        // last.
        renderers.add(renderer);
    }

    protected Sending getSending() {
        return sending;
    }

    /**
     * A label with no dependency is shown. Otherwise the referenced node decides: a primitive must
     * be initialized and a NodeBase must be enabled. Any other result, including no node found,
     * shows the label.
     */
    protected boolean includeDependentLabel(LabelDesc node) {
        if (!node.getDepends().isInitialized()) {
            return true;
        }
        INode found = getSending().find(node.getDepends().getValue());
        if (found instanceof IPrimitive) {
            return ((IPrimitive) found).isInitialized();
        }
        if (found instanceof NodeBase) {
            return ((NodeBase) found).isEnabled();
        }
        return true;
    }
}
