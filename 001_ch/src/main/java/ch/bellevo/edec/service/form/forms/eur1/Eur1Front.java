/*
 * Describes the front side of the EUR.1 / EUR-MED form in two roles: addControls places editing
 * controls over the page image, and render draws sending data onto the page. Every control is
 * bound to a node of the sending's eur1 form model, and the property models and listeners go into
 * Disposables so they are released together. The eur1OrMed node is shared state: the title radio
 * buttons write it, a change listener uses it to swap the remarks area for the cumulation
 * controls, and render uses it to pick the title image and the remarks layout. Positions are in
 * form units and are converted to pixels through IUnitConverter px and py.
 */
package ch.bellevo.edec.service.form.forms.eur1;

import ch.bellevo.edec.form.ResourceLoader;
import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.gui.control.StringArea;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.sending.forms.FormUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

/**
 * EUR.1 front side.
 *
 */
public class Eur1Front extends AbstractFormPageDesc {

	/**
	 * Left x for the consignor and consignee addresses; the total lines start half a unit to its
	 * left.
	 */
	private static final double gap1 = 27.5;

    /**
     * Loaded once when the class loads. renderFormTitle draws them only on screen.
     */
    private static final Image eur_1 = IconLoader.getIcon("icon/forms/eur_1.png").getImage();
    private static final Image eur_med = IconLoader.getIcon("icon/forms/eur_med.png").getImage();

    /**
     * Rectangle of the remarks box in form units. The cumulation radios, the country field and the
     * printed marks are all offset from REMARKS_X and REMARKS_Y.
     */
    private static final int REMARKS_X = 119;
    private static final int REMARKS_Y = 89;
    private static final int REMARKS_WIDTH = 85;
    private static final int REMARKS_HEIGHT = 21;

    public Eur1Front() {
		super(Sending.FormName.eur1);
	}

	@Override
	public URL getImageUrl() {
        return ResourceLoader.get("eur1/eur1_front.png");
	}

	@Override
	public URL getDescUrl() {
		return getClass().getResource("eur1_front.xml");
	}

	@Override
	public String getGuiName() {
		return Services.getText(795);
	}

	@Override
	public String getPrintName() {
		return Services.getText(793);
	}

	@Override
	public String getId() {
		return "eur1_front";
	}

	@Override
	public double getPositionHeight() {
		return 5;
	}

	@Override
	public int getPositionsPerPage() {
		return 14;
	}

	@Override
	public void addControls(Disposables disposables, Sending sending, PageContentPanel pageContentPanel,
			IUnitConverter c) {
		addChooseConsigneeAddressMode(sending, pageContentPanel, c, disposables);
        addFormChooser(disposables, sending, pageContentPanel, c);
        addRemakrs(disposables, sending, pageContentPanel, c);
        addCheckboxForItemDescriptionLanguageSelection(pageContentPanel, c, sending, disposables);
        addEur1NumberInfo(pageContentPanel, c);
        addField10Info(pageContentPanel, c);
        addOrderFormsLink(pageContentPanel, c);
	}

	private void addOrderFormsLink(PageContentPanel panel, IUnitConverter c) {
		LinkLabel info = new LinkLabel("url", Services.getText(799), "<a href=url>" + Services.getText(798) + "</a> ");
        panel.add(info);
        // Only the position is converted; the width and height are fixed at 120 by 16 pixels and
        // do not scale with the form.
        info.setBounds(c.px(113.0), c.py(6.5), 120, 16);
	}

	private void addCheckboxForItemDescriptionLanguageSelection(PageContentPanel panel, IUnitConverter c, Sending sending, Disposables disposables) {
		BooleanNode node = sending.getForms().getEur1().getDescriptionInEnglishFront();
		// The checkbox at form position 105, 123 edits the descriptionInEnglishFront flag
		// directly.
		addCheckBox(disposables, panel, c, Services.getText(797), node, 105, 123);
	}

	private void addEur1NumberInfo(PageContentPanel panel, IUnitConverter c) {
	    InfoIcon info = new InfoIcon(193/*text in message box*/, true);
        panel.add(info);
        info.setBounds(c.px(202.4), c.py(16), 16, 16);
	}

	private void addField10Info(PageContentPanel panel, IUnitConverter c) {
		InfoIcon info = new InfoIcon(493/*text in message box*/, true);
        panel.add(info);
        info.setBounds(c.px(182.1), c.py(117.5), 16, 16);
	}

	private void addRemakrs(Disposables disposables,
			Sending sending,
			PageContentPanel panel,
			IUnitConverter c) {
		// The five-row text area is bound to the remarks node. Its model is registered for
		// disposal along with the panel.
		StringPm remakrsPm = new StringPm(sending.getForms().getEur1().getRemarks());
        disposables.add(remakrsPm);
        StringArea remarks = new StringArea(remakrsPm, 5);
        remarks.getTextArea().setFont(FormUnitConverter.font(Fonts.font9));
        remarks.setBounds(new Rectangle(c.px(REMARKS_X), c.py(REMARKS_Y), c.px(REMARKS_WIDTH), c.py(REMARKS_HEIGHT)));
        panel.add(remarks);

        ButtonGroup radioGroup = new ButtonGroup();
        // The two radios sit 5 and 14 units below the remarks top, inside the same rectangle as
        // the remarks area; setEur1 shows only one of the two groups at a time.
        JRadioButton cumulation = createRadioButton(panel, c, radioGroup, REMARKS_X, REMARKS_Y + 5, "Cumulation applied with");
        cumulation.setFont(FormUnitConverter.font(Fonts.font8));
        JRadioButton noCumulation = createRadioButton(panel, c, radioGroup, REMARKS_X, REMARKS_Y + 14, "No cumulation applied.");
        noCumulation.setFont(FormUnitConverter.font(Fonts.font8));
        // renderRemarks treats value 0 of this node as cumulation with a country, and any other
        // value as no cumulation.
        connectRadio(disposables, null, sending.getForms().getEur1().getCumulationApplied(), cumulation, noCumulation);

        StringPm fieldPm = new StringPm(sending.getForms().getEur1().getCumulationCountry());
        disposables.add(fieldPm);
        StringField country = new StringField(fieldPm);
        country.setFont(FormUnitConverter.font(Fonts.font9));
        // The country field sits on the first radio's row, 37 units right of the remarks x, and is
        // 45 by 5 units.
        country.setBounds(new Rectangle(c.px(REMARKS_X + 37), c.py(REMARKS_Y + 5), c.px(45), c.py(5)));
        panel.add(country);

        // Wiring happens only after all four controls exist, because the listener toggles all of
        // them.
        addFormTypeListener(disposables, sending, remarks, cumulation, noCumulation, country);
	}

	private void addFormTypeListener(Disposables disposables,
			Sending sending,
			StringArea remarks,
			JRadioButton cumulation,
			JRadioButton noCumulation,
			StringField country) {
		// Applies the current choice right away, because the listener fires only on later changes.
		// The listener's registration goes into disposables so it is removed with the panel.
		setEur1(isEur1(sending), remarks, cumulation, noCumulation, country);
		disposables.add(sending.getForms().getEur1().getEur1OrMed().addChangeListener(new IChangeListener() {

			@Override
			public void changed(INode source, IChangeInfo info) {
				setEur1(isEur1(sending), remarks, cumulation, noCumulation, country);
			}
		}));
	}

	private boolean isEur1(Sending sending) {
		// Any value other than 0 counts as EUR-MED.
		return sending.getForms().getEur1().getEur1OrMed().getIntValue() == 0; // 0 - EUR.1, 1 - EUR-MED
	}

	/**
	 * Visibility is exclusive: EUR.1 shows the free remarks area, and EUR-MED shows the two
	 * cumulation radios and the country field.
	 */
	private void setEur1(boolean eur1, StringArea remarks, JRadioButton cumulation, JRadioButton noCumulation, StringField country) {
		remarks.setVisible(eur1);
		cumulation.setVisible(!eur1);
		noCumulation.setVisible(!eur1);
		country.setVisible(!eur1);
	}

	private void addFormChooser(Disposables disposables,
			Sending sending,
			PageContentPanel panel,
			IUnitConverter c) {
		ButtonGroup radioGroup = new ButtonGroup();
        JRadioButton type1 = createRadioButton(panel, c, radioGroup, 145.0, 5, Services.getText(1305));
        type1.setFont(c.getFont(Fonts.font12bold));
        // setSize must come after setFont so the button fits the bold 12 text.
        type1.setSize(type1.getPreferredSize());

        JRadioButton type2 = createRadioButton(panel, c, radioGroup, 180.0, 5, Services.getText(1306));
        type2.setFont(c.getFont(Fonts.font12bold));
        type2.setSize(type2.getPreferredSize());
        // Index 0 of eur1OrMed is read as EUR.1 by isEur1, so type1 is the EUR.1 choice as long as
        // connectRadio maps the first button to 0.
        connectRadio(disposables, null, sending.getForms().getEur1().getEur1OrMed(), type1, type2);
	}

	private void addChooseConsigneeAddressMode(Sending sending,
			PageContentPanel panel,
			IUnitConverter c,
			Disposables disposables) {
		ButtonGroup radioGrop = new ButtonGroup();
        JRadioButton mode1 = createRadioButton(panel, c, radioGrop, 81.5, 65, Services.getText(788));
        JRadioButton mode2 = createRadioButton(panel, c, radioGrop, 81.5, 70, Services.getText(789));
        JRadioButton mode3 = createRadioButton(panel, c, radioGrop, 81.5, 75, Services.getText(794));
        // The three radios are stacked 5 units apart; addConsignee reads the node as 0, 1 or 2.
        connectRadio(disposables, null, sending.getForms().getEur1().getConsigneeAddressMode(), mode1, mode2, mode3);
	}

    @Override
	public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
		addLinesAndGrossMassTotal(goodsItems, dataContext, renderContext);
		addConsignor(sending, renderContext);
		addConsignee(sending, renderContext);
		renderFormTitle(sending, renderContext);
		renderRemarks(sending, renderContext);
		renderNumberForMail(sending, renderContext);
	}

	private void renderNumberForMail(Sending sending, IRenderContext renderContext) {
		// The certificate number is drawn at 148, 14.7 only for e-mail attachments; no other
		// output gets it.
		if (renderContext.isEmailAttachment()) {
			renderContext.drawString(148, 14.7, Fonts.font12, Color.BLACK, sending.getForms().getEur1().getEur1Number().getValue());
		}
	}

	private void renderRemarks(Sending sending, IRenderContext rc) {
		// On screen, the remarks controls from addControls cover this area, so text is drawn only
		// for other outputs.
		if (rc.isScreen()) { return; }
		ch.bellevo.edec.model.sending.forms.Eur1 eur1 = sending.getForms().getEur1();
		if (isEur1(sending)) {
			String text = eur1.getRemarks().getValue();
			// Wraps the free text within the 85-unit remarks width, starting at the box's top-left
			// corner.
			rc.drawStringWrap(REMARKS_X, REMARKS_Y, REMARKS_WIDTH, Fonts.font9, Color.BLACK, text);
		} else if (sending.getForms().getEur1().getCumulationApplied().getIntValue() == 0) {
			// Marks the first radio row and writes the cumulation country 31 units to its right,
			// both at REMARKS_Y + 3.
			rc.drawString(REMARKS_X, REMARKS_Y + 3, Fonts.font9, Color.BLACK, "x");
			rc.drawString(REMARKS_X + 31, REMARKS_Y + 3, Fonts.font9, Color.BLACK, eur1.getCumulationCountry().getValue());
		} else {
			// Marks the second row at REMARKS_Y + 12, near the no-cumulation radio at + 14.
			rc.drawString(REMARKS_X, REMARKS_Y + 12, Fonts.font9, Color.BLACK, "x");
		}
	}

	private void renderFormTitle(Sending sending, IRenderContext rc) {
		if (!rc.isScreen()) {
			return;
		}
		// The title image is drawn at 116, 14 and, like the radio labels, follows the eur1OrMed
		// choice.
		rc.renderIcon(116.0, 14, isEur1(sending) ? eur_1 : eur_med);
	}

	private void addConsignee(Sending sending, IRenderContext renderContext) {
        int addressMode = sending.getForms().getEur1().getConsigneeAddressMode().getIntValue();
        // 0 - Consignee, 1 - Consignee's client (delivery address), 2 - As on MRN
        if (addressMode == 2) {
            return;
        }
        AddressRenderer renderer = addressMode == 0 ?
                sending.getGoodsDeclaration().getConsignee().getAddress() :
                sending.getGoodsDeclaration().getDelivery().getAddress();
        renderer.render(renderContext, gap1, 55, Fonts.font9);
	}

	private void addConsignor(Sending sending, IRenderContext renderContext) {
		Consignor consignor = sending.getGoodsDeclaration().getConsignor();
		AddressRenderer renderer = consignor.getAddress();
		// The consignor address is drawn at y 21, above the consignee block at y 55.
		renderer.render(renderContext, gap1, 21, Fonts.font9);
	}


	private void addLinesAndGrossMassTotal(ItemList goodsItems, IDataContext dataContext, IRenderContext c) {
		// The first line sits below the rows actually used: with 3 lines, y is 131 + 3 × 5 = 146.
		// The gross mass is summed from index 0 to dataContext.to(), so on later parts it includes
		// items from earlier parts too.
		double line1y = 131 + dataContext.getLineCount() * getPositionHeight();
        c.drawLine(gap1-0.5, line1y, 207, line1y, 1, Color.BLACK);
        DecimalNode totalGrossMass = goodsItems.getTotalGrossMass(0, dataContext.to());
        c.drawStringRightAligned(180, line1y, Fonts.font9, Color.BLACK, totalGrossMass.toString());
        // The second line is 6 units lower (152 in the example). A diagonal then runs from its
        // left end down to 207, 235.
        line1y += 6;
        c.drawLine(gap1-0.5, line1y, 207, line1y, 1, Color.BLACK);
        c.drawLine(gap1-0.5, line1y, 207, 235, 1, Color.BLACK);
	}

	@Override
	public ImageIcon getIcon() {
		return IconLoader.getIcon("icon/forms/eur1_front.png");
	}

	@Override
	public String getUnitName(int units) {
		// Same rule as the back page: singular only for exactly 1.
		return units == 1 ? Services.getText(791) : Services.getText(792);
	}

    @Override
    public int getNumberOfCopies() {
        // Three copies, one more than the back page.
        return 3;
    }

}
