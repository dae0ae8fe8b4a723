/*
 * Describes one page layout of the uz form: it reports fixed page metadata, adds Swing controls
 * bound to the sending's uz form nodes for on-screen editing, and draws the printable page through
 * an IRenderContext. Positions are given in form units; the controls convert them with the
 * IUnitConverter, while render passes them to the render context as they are. The
 * chamber-of-commerce selection is shared state for both halves: it chooses the header icon and
 * heading text, the language of every text looked up by getText, and whether a footer is drawn.
 * The free text is edited on screen in a row-limited area, and render draws it only when the
 * output is not the screen.
 */
package ch.bellevo.edec.service.form.forms.uz;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.StringArea;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.gui.sending.forms.FormUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

public class UZlayout1 extends AbstractFormPageDesc {

    /**
     * Row cap for the free text. The editor's rows listener and the showFreeText check in
     * renderFreeTextField both use it, so editing and printing apply the same limit.
     */
    private static final int ROW_LIMIT_FOR_FREE_TEXT = 7;
    /**
     * Position and size of the free text box in form units. addFreeText converts them to pixels
     * for the editor, and renderFreeTextField passes them unconverted to the render context, so
     * the printed text lands where the editor sits.
     */
    private static final int FREE_TEXT_X = 15;
    private static final int FREE_TEXT_Y = 170;
    private static final int FREE_TEXT_WIDTH = 120;
    private static final int FREE_TEXT_HEIGHT = 48;

    /**
     * Header icons are loaded once per instance. renderIcon uses uzIconLi for the ChamberTexts.FL
     * chamber and uzIcon for every other value.
     */
    private Image uzIcon = IconLoader.getIcon("icon/forms/uz_icon.png").getImage();
    private Image uzIconLi = IconLoader.getIcon("icon/forms/uz_icon_li.png").getImage();

    public UZlayout1() {
        super(Sending.FormName.uz);
    }

    @Override
    public URL getImageUrl() {
        return null;
    }

    @Override
    public URL getDescUrl() {
        // Resolved relative to this class's package; Class.getResource returns null when the file
        // is absent.
        return getClass().getResource("layout1.xml");
    }

    @Override
    public String getGuiName() {
        return Services.getText(2200);
    }

    @Override
    public String getId() {
        return "uz_1";
    }

    @Override
    public double getPositionHeight() {
        return 4.0;
    }

    @Override
    public int getPositionsPerPage() {
        return 14;
    }

    @Override
    public ImageIcon getIcon() {
        return IconLoader.getIcon("icon/forms/uz.png");
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        addChooseConsigneeAddressMode(sending, panel, c, disposables);
        addFreeText(disposables, sending, panel, c);
        addChamberOfCommerceChooser(disposables, sending, panel, c);
        addPrintInfo(panel, c);
        addCheckboxForItemDescriptionLanguageSelection(panel, c, sending, disposables);
    }

    private void addChooseConsigneeAddressMode(Sending sending, PageContentPanel panel, IUnitConverter c, Disposables disposables) {
        // The ButtonGroup keeps the two mode buttons mutually exclusive. renderConsignee reads the
        // stored mode back: 0 prints the consignee address and any other value prints the delivery
        // address.
        ButtonGroup radioGrop = new ButtonGroup();
        JRadioButton mode1 = createRadioButton(panel, c, radioGrop, 70, 70, Services.getText(788));
        JRadioButton mode2 = createRadioButton(panel, c, radioGrop, 70, 75, Services.getText(789));
        connectRadio(disposables, null, sending.getForms().getUz().getConsigneeAddressMode(), mode1, mode2);
    }

    private void addCheckboxForItemDescriptionLanguageSelection(PageContentPanel panel, IUnitConverter c, Sending sending, Disposables disposables) {
        // The checkbox is bound directly to this boolean node, so ticking it changes the uz form
        // data with no further handling here.
        BooleanNode node = sending.getForms().getUz().getDescriptionInEnglish();
        addCheckBox(disposables, panel, c, Services.getText(889),node, 90, 134);
    }

    private void addPrintInfo(PageContentPanel panel, IUnitConverter c) {
        InfoIcon info = new InfoIcon(Integer.valueOf(166), true);
        panel.add(info);
        // These bounds are raw pixels and are not passed through c, so this icon keeps its
        // position whatever the converter's scale.
        info.setBounds(450, 22, 16, 16);
    }

    private void addChamberOfCommerceChooser(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        // The selection made here drives renderIcon, renderFooter and the text language chosen in
        // getLanguage.
        SelectionPm pm = new SelectionPm(sending.getForms().getUz().getChamgerOfCommerceChooser());
        disposables.add(pm);
        SelectionField chooser = new SelectionField(pm);
        panel.add(chooser);
        // Box at 10 x 4.5 form units, 20 wide and 5 high, each value converted on its own axis.
        chooser.setBounds(c.px(10), c.py(4.5), c.px(20), c.py(5));
    }

    private void addFreeText(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        StringPm freeTextPm = new StringPm(sending.getForms().getUz().getFreeText());
        disposables.add(freeTextPm);

        StringArea freeText = new StringArea(freeTextPm, 12, Design.CONTROL_BG);
        // Uses font9, the same font renderFreeTextField prints the text with.
        freeText.getTextArea().setFont(FormUnitConverter.font(Fonts.font9));

        freeText.setBounds(new Rectangle(c.px(FREE_TEXT_X), c.py(FREE_TEXT_Y), c.px(FREE_TEXT_WIDTH), c.py(FREE_TEXT_HEIGHT)));
        panel.add(freeText);

        // Hands the editor's rows listener the same row limit that renderFreeTextField checks
        // through showFreeText.
        addRowsListener(disposables, sending, freeText, ROW_LIMIT_FOR_FREE_TEXT);
    }


    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        renderIcon(sending, renderContext);
        renderTitles(sending, renderContext);
        renderFreeTextField(sending, renderContext);
        renderConsignor(sending, renderContext);
        renderConsignee(sending, renderContext);
        renderTotals(sending, dataContext, renderContext);
        renderFooter(sending, renderContext);
    }

    private void renderFooter(Sending sending, IRenderContext c) {
        DomainValue value = sending.getForms().getUz().getChamgerOfCommerceChooser().getValue();
        // Without a chosen chamber, no footer is drawn at all.
        if (!value.isInitialized()) {
            return;
        }

        String[] lines = new String[4];
        for (int i = 0 ; i < 4; i++) {
            lines[i] = ChamberTexts.getText(value, i);
        }

        // Right-aligns the four chamber lines against x = 191, drawn with line height 2: a block
        // size of 40 starts the block at 151. The fifth chamber text is drawn separately at the
        // left edge.
        double textBlockSize = c.getTextBlockSize(Fonts.font8bold, lines);
        c.drawString(191 - textBlockSize, 253, 2, Fonts.font8bold, Color.BLACK, lines);

        c.drawString(11, 260, Fonts.font8, Color.BLACK, ChamberTexts.getText(value, 4));
    }

    private void renderTitles(Sending sending, IRenderContext renderContext) {
        renderContext.drawString(152, 12.5, Fonts.font8, Color.BLACK, getText(sending, 10038));
        renderContext.drawString(152, 17, Fonts.font8, Color.BLACK, getText(sending, 10039));

        // Each small block prints texts textId, textId+1 and textId+2 followed by the English
        // lines, so block ids step by three. For example, 10000 gives texts 10000 to 10002 and
        // then "Exporter".
        renderSmallBlock(sending, renderContext, 10000, 11, 13, "Exporter");
        renderSmallBlock(sending, renderContext, 10003, 11, 41, "Consignee");
        renderSmallBlock(sending, renderContext, 10006, 11, 89, "Particulars of transport (optional declaration)");
        renderSmallBlock(sending, renderContext, 10009, 11, 124, "Marks, numbers, number and kind of packages; description of the goods");

        // Heading blocks use their own line pitch and fonts; the certificate title uses the bold
        // font for every line.
        renderBlock(sending, renderContext, 10012, 103, 27, 4.0, Fonts.font10bold, Fonts.font10bold,"CERTIFICATE OF ORIGIN");
        renderBlock(sending, renderContext, 10018, 103, 68, 3.0, Fonts.font8bold,Fonts.font8,"Country of origin");

        renderSmallBlock(sending, renderContext, 10021, 103, 89, "Observations");
        renderSmallBlock(sending, renderContext, 10024, 151, 124, "Net weight", "kg, l, m³", "etc./ecc");
        renderSmallBlock(sending, renderContext, 10027, 151, 202, "Gross weight");

        renderBlock(sending, renderContext, 10030, 11, 225, 3.0,Fonts.font8bold,Fonts.font8, "The undersigned Chamber of commerce certifies the origin of the above mentioned goods");
    }

    private void renderIcon(Sending sending, IRenderContext renderContext) {
        // A reference comparison against ChamberTexts.FL selects the 14x19 icon and text block
        // 10034. Any other chamber, including an uninitialized one, gets the 14x14 icon and block
        // 10015.
        if (sending.getForms().getUz().getChamgerOfCommerceChooser().getValue() == ChamberTexts.FL) {
            renderContext.renderIcon(168, 38, 14, 19, uzIconLi);
            renderBlock(sending, renderContext, 10034, 103, 50, 3.0,Fonts.font8bold,Fonts.font8bold, "PRINCIPALITY OF LIECHTEINSTEIN");
        } else {
            renderContext.renderIcon(173, 49, 14, 14, uzIcon);
            renderBlock(sending, renderContext, 10015, 103, 50, 3.0,Fonts.font8bold,Fonts.font8bold, "SWISS CONFEDERATION");
        }
    }

    private void renderTotals(Sending sending, IDataContext dataContext, IRenderContext renderContext) {
        // The total covers items from index 0 up to dataContext.to(), so on later pages it
        // includes the items of earlier pages. With 14 positions per page, page 2 ends at to = 27.
        DecimalNode totalGrossMass = getItemList(sending).getTotalGrossMass(0, dataContext.to());
        renderContext.drawStringRightAligned(173, 214, Fonts.font9, Color.BLACK, totalGrossMass.toString());
    }

    private void renderConsignee(Sending sending, IRenderContext renderContext) {
        int addressMode = sending.getForms().getUz().getConsigneeAddressMode().getIntValue();
        // Address mode 0 prints the declaration's consignee and any other value prints the
        // delivery address, both beside the Consignee block at y 41.
        AddressRenderer renderer =
                (addressMode == 0)
                ? sending.getGoodsDeclaration().getConsignee().getAddress()
                : sending.getGoodsDeclaration().getDelivery().getAddress();
        renderer.render(renderContext, 25, 41, Fonts.font9);
    }

    private void renderConsignor(Sending sending, IRenderContext renderContext) {
        AddressRenderer renderer = sending.getGoodsDeclaration().getConsignor().getAddress();
        // Printed at y 13, beside the Exporter title block.
        renderer.render(renderContext, 25, 13, Fonts.font9);
    }

    private void renderFreeTextField(Sending sending, IRenderContext rc) {
        // On screen the editable StringArea already shows the text in this spot. Only non-screen
        // output draws it, and only when showFreeText accepts it under the row limit.
        if (rc.isScreen()) {
            return;
        }
        if (!showFreeText(sending, ROW_LIMIT_FOR_FREE_TEXT)) {
            return;
        }

        String text = sending.getForms().getUz().getFreeText().getValue();
        rc.drawStringWrap(FREE_TEXT_X, FREE_TEXT_Y, FREE_TEXT_WIDTH, Fonts.font9, Color.BLACK, text);
    }

    private void renderSmallBlock(Sending sending, IRenderContext c, int textId, int x, int y, String... lines) {
        // Small blocks use a 2.5-unit line pitch, font6bold for the first line and font6 for the
        // rest.
        renderBlock(sending, c, textId, x, y, 2.5, Fonts.font6bold, Fonts.font6, lines);
    }

    protected void renderBlock(Sending sending, IRenderContext c, int textId, int x, int y, double lineHeight, Fonts font1, Fonts font2, String... lines) {
        // Always three localized lines, followed by the caller's extra lines. For the Net weight
        // block at y 124, the six lines fall at 124, 126.5, 129, 131.5, 134 and 136.5.
        List<String> lineList = new ArrayList<>();
        lineList.add(getText(sending, textId));
        lineList.add(getText(sending, textId+1));
        lineList.add(getText(sending, textId+2));
        lineList.addAll(Arrays.asList(lines));

        // lineHeight is the line pitch in form units; the first line uses font1, the rest font2.
        for (int i = 0; i < lineList.size(); i++) {
            c.drawString(x, y + i * lineHeight, i == 0 ? font1 : font2, Color.BLACK, lineList.get(i));
        }
    }

    private String getText(Sending sending, int id) {
        // Looks the text up in the language chosen by getLanguage, so all form texts follow the
        // selected chamber.
        return Services.get(ITextService.class).getText(getLanguage(sending), id);
    }

    private ITextService.Language getLanguage(Sending sending) {
        DomainValue chamber = sending.getForms().getUz().getChamgerOfCommerceChooser().getValue();
        // Falls back to the application's current language until a chamber is chosen.
        if (!chamber.isInitialized()) {
            return Services.get(ITextService.class).getCurrentLanguage();
        }
        return ChamberTexts.getLanguage(chamber);
    }

}
