/*
 * Describes and draws the front page of the item list form. The description comes from
 * ItemListForm.xml, and the page shows 30 goods lines, each 5 units tall. In the editor panel,
 * addControls adds only an information label. render draws the consignor and consignee addresses,
 * the creation date and the page counter. On the last part only, it also draws a totals row whose
 * vertical position follows from the number of lines already printed. Coordinates are passed as
 * doubles to the render context or converted through IUnitConverter.
 */
package ch.bellevo.edec.service.form.forms.list;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

public class ItemListFormFront extends AbstractFormPageDesc {

    public ItemListFormFront() {
        super(Sending.FormName.itemListForm);
    }
    
    @Override
    public URL getImageUrl() {
        return null;
    }
    
    @Override
    public URL getDescUrl() {
        return getClass().getResource("ItemListForm.xml");
    }
    
    @Override
    public String getGuiName() {
        return Services.getText(970);
    }
    
    @Override
    public String getId() {
        return "itemListFormFront";
    }

    /**
     * renderTotals uses this value to place the totals row below the printed goods lines.
     */
    @Override
    public double getPositionHeight() {
        return 5D;
    }

    @Override
    public int getPositionsPerPage() {
        return 30;
    }
    
    @Override
    public ImageIcon getIcon() {
        return IconLoader.getIcon("icon/forms/white.png");
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        renderFormInfo(panel, c);
    }
    
    /**
     * The label spans 160 by 10 units from (25, 10), converted to pixels by c. It is opaque so
     * that its pale yellow background shows.
     */
    private void renderFormInfo(PageContentPanel panel, IUnitConverter c) {
        Label comp = new Label(Services.getText(986));
        comp.setBackground(new Color(250, 230, 170));
        comp.setBorder(new EmptyBorder(5, 5, 5, 5));
        comp.setOpaque(true);
        comp.setBounds(c.px(25D), c.py(10D), c.px(160D), c.py(10D));
        panel.add(comp);
    }
    
    
    /**
     * Consignor and consignee are drawn side by side at y 45, starting at x 25 and x 120, with
     * their headings off.
     */
    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        addConsignor(sending, renderContext, 25, 45, false);
        addConsignee(sending, renderContext, 25 + 95, 45, false);
        renderDate(sending, renderContext);
        renderPageNumber(sending, renderContext, dataContext);
        renderTotals(sending, goodsItems, renderContext, dataContext);
    }

    
    /**
     * Pages before the last part get no totals, so the sums appear once, after the final goods
     * line.
     */
    public void renderTotals(Sending sending, ItemList goodsItems, IRenderContext renderContext, IDataContext dataContext) {
        if (!dataContext.isLastPart()) {
            return;
        }
        // The row sits 131 units down plus 5 per line. With 12 lines, the rule and the totals are
        // drawn at y 191.
        double line1y = 131D + getPositionHeight() * dataContext.getLineCount();
        renderContext.drawLine(25D, line1y, 185D, line1y, 0.5, Color.BLACK);
        DecimalNode totalNetMass = goodsItems.getTotalNetMass();
        DecimalNode totalValue = goodsItems.getTotalStatisticalValue();
        DecimalNode totalAdditionalUnit = goodsItems.getTotalAdditionalUnit();
        StringNode toalCurrency  = goodsItems.getTotalCurrency();
        // Additional unit, net mass and value are right aligned to x 137, 157 and 177. The
        // currency is left aligned at 178, directly after the value column.
        renderContext.drawStringRightAligned(137D, line1y, Fonts.font8, Color.BLACK, totalAdditionalUnit.toString());
        renderContext.drawStringRightAligned(157D, line1y, Fonts.font8, Color.BLACK, totalNetMass.toString());
        renderContext.drawStringRightAligned(177D, line1y, Fonts.font8, Color.BLACK, totalValue.toString());
        renderContext.drawString(178D, line1y, Fonts.font8, Color.BLACK, toalCurrency.getValue());
    }

    
    /**
     * Builds text 980, the current page, text 981 and the page count, separated by spaces, and
     * draws it at (25, 96).
     */
    private void renderPageNumber(Sending sending, IRenderContext renderContext, IDataContext dataContext) {
        String pageNumber = Services.getText(980) + " " + dataContext.getCurrentPage() + " " + Services.getText(981)
                + " " + dataContext.getPageCount();
        renderContext.drawString(25, 96, Fonts.font8, Color.BLACK, pageNumber);
    }

    /**
     * Drawn on the same line as the page counter, under the consignee column at x 120.
     */
    private void renderDate(Sending sending, IRenderContext renderContext) {
        String stringValue = Services.getText(982) + " " + sending.getCreationDate().getStringValue();
        renderContext.drawString(25 + 95, 96, Fonts.font8, Color.BLACK, stringValue);
    }
    
    
    /**
     * Appends a blank line and then the optional lines to the renderer returned by the consignor's
     * address. These are the declarant name, phone and VAT number, each prefixed by its text and
     * added only if initialized. The renderer then draws everything at (x, y) in 8-point font.
     * With showLabel, heading text 735 is drawn 18 units above.
     */
    protected void addConsignor(Sending sending, IRenderContext renderContext, double x, double y, boolean showLabel) {
        if (showLabel) {
            renderContext.drawString(x, y - 18D, Fonts.font12bold, Color.BLACK, Services.getText(735) );
        }
        Consignor consignor = sending.getGoodsDeclaration().getConsignor();
        Declarant declarant = sending.getGoodsDeclaration().getDeclarant();

        AddressRenderer renderer = consignor.getAddress();
        renderer.addLine("");
        if (declarant.getDeclarantName().isInitialized()) {
            renderer.addLine(Services.getText(983) + " " + sending.getGoodsDeclaration().getDeclarant().getDeclarantName().getValue());
        }
        if (consignor.getPhone().isInitialized()) {
            renderer.addLine(Services.getText(984) + " " + consignor.getPhone().getValue());
        }
        if (consignor.getVatNumber().isInitialized()) {
            renderer.addLine(Services.getText(985) + " " + consignor.getVatNumber().getValue());
        }
        renderer.render(renderContext, x, y, Fonts.font8);
    }

    /**
     * Draws only the consignee address, with no extra lines. With showLabel, heading text 736 is
     * drawn 18 units above.
     */
    protected void addConsignee(Sending sending, IRenderContext renderContext, double x, double y, boolean showLabel) {
        if (showLabel) {
            renderContext.drawString(x, y - 18D, Fonts.font12bold, Color.BLACK, Services.getText(736));
        }
        AddressRenderer renderer = sending.getGoodsDeclaration().getConsignee().getAddress();
        renderer.render(renderContext, x, y, Fonts.font8);
    }    
}
