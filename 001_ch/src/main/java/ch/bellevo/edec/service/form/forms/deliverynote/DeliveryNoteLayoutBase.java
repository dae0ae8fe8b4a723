/*
 * Shared base for the delivery note layouts. It provides the print name, a spec.xml description,
 * 14 positions per page at a height of 4.5, and two option checkboxes. render draws the weight
 * totals and fixed label texts; the four layouts call it first and then place addresses or free
 * text through the protected helpers. Every label passes through getText, so the English checkbox
 * switches all of them between English and the default language.
 */
package ch.bellevo.edec.service.form.forms.deliverynote;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.gui.control.StringArea;
import ch.bellevo.edec.ui.gui.sending.forms.FormUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.NumberUtil;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;

public abstract class DeliveryNoteLayoutBase extends AbstractFormPageDesc {

	public DeliveryNoteLayoutBase() {
		super(Sending.FormName.deliverynote);
	}

	@Override
	public String getPrintName() {
		return Services.getText(2000);
	}

	@Override
	public URL getImageUrl() {
		return null;
	}

	/**
	 * getClass() resolves to the concrete layout, so spec.xml is looked up in that class's
	 * package, which these four layouts share.
	 */
	@Override
	public URL getDescUrl() {
		return this.getClass().getResource("spec.xml");
	}

	@Override
	public double getPositionHeight() {
		return 4.5;
	}

	@Override
	public int getPositionsPerPage() {
		return 14;
	}

	@Override
	public ImageIcon getIcon() {
		return IconLoader.getIcon("icon/forms/white.png");
	}
	@Override
	public void addControls(Disposables disposables, Sending s,
			PageContentPanel pcp, IUnitConverter uc) {
		addCheckboxForItemDescriptionLanguageSelection(pcp, uc, s, disposables);
	}

	/**
	 * Both checkboxes are bound directly to the sending's delivery note nodes at x 122. English
	 * descriptions are at y 10 and the additional-unit switch is at y 15.
	 */
	private void addCheckboxForItemDescriptionLanguageSelection(
			PageContentPanel pcp, IUnitConverter uc, Sending s,
			Disposables disposables) {
		BooleanNode node = s.getForms().getDeliveryNote()
				.getDescriptionInEnglish();
		addCheckBox(disposables, pcp, uc, Services.getText(2123), node, 122,
				10);
		node = s.getForms().getDeliveryNote().getShowAdditianalUnit();
		addCheckBox(disposables, pcp, uc, Services.getText(739), node, 122, 15);
	}

	@Override
	public void render(Sending s, ItemList items, IDataContext dc,
			IRenderContext rc) {
		renderWeights(s, items, dc, rc);
		renderTexts(s, rc);
	}

	private void renderTexts(Sending s, IRenderContext rc) {
		rc.drawString(30, 88, Fonts.font14bold, Color.BLACK, getText(s, 2000));

		// Texts 2403 and 2404 are drawn only on screen and never appear in non-screen output.
		if (rc.isScreen()) {
			rc.drawString(120, 90, Fonts.font8, Color.BLACK, getText(s, 2403));
		}
		if (rc.isScreen()) {
			rc.drawString(165, 90, Fonts.font8, Color.BLACK, getText(s, 2404));
		}

		// Two label columns, at x 30 and x 120, step 4 units down from y 103.
		rc.drawString(30, 103, Fonts.font8, Color.BLACK, getText(s, 2001));
		rc.drawString(30, 107, Fonts.font8, Color.BLACK, getText(s, 2401));
		rc.drawString(30, 111, Fonts.font8, Color.BLACK, getText(s, 2402));

		rc.drawString(120, 103, Fonts.font8, Color.BLACK, getText(s, 2405));
		rc.drawString(120, 107, Fonts.font8, Color.BLACK, getText(s, 2406));
		rc.drawString(120, 111, Fonts.font8, Color.BLACK, getText(s, 2407));

		// These are the item table headings at y 120; three of them have a second line at y 124.
		rc.drawString(40, 120, Fonts.font8, Color.BLACK, getText(s, 2416));
		rc.drawString(40, 124, Fonts.font8, Color.BLACK, getText(s, 2417));
		rc.drawString(71, 120, Fonts.font8, Color.BLACK, getText(s, 2409));
		rc.drawString(102, 120, Fonts.font8, Color.BLACK, getText(s, 2418));
		rc.drawString(102, 124, Fonts.font8, Color.BLACK, getText(s, 2419));
		rc.drawString(141, 120, Fonts.font8, Color.BLACK, getText(s, 2411));
	}

	private void renderWeights(Sending s, ItemList items, IDataContext dc,
			IRenderContext rc) {
		// Totals appear only on the last part, so a note spanning several parts shows them once,
		// at the end.
		if (!dc.isLastPart()) {
			return;
		}
		// masses of 1000 and more are shown without decimals
		int fractionDigits = 3;
		// Only the net mass decides, but the choice also applies to gross. For example, net 1000.0
		// with gross 1020.5 formats both with 0 fraction digits, while net 999.9 formats both with
		// 3.
		if (items.getTotalNetMass().getValue().doubleValue() >= 1000) {
			fractionDigits = 0;
		}
		String total = NumberUtil.format(fractionDigits, items
				.getTotalGrossMass().getValue());
		String net = NumberUtil.format(fractionDigits, items
				.getTotalNetMass().getValue());
		// Labels are at x 30 and values at x 60; gross is on y 206 and net on y 211.
		rc.drawString(30, 206, Fonts.font8bold, Color.BLACK,
				getText(s, 730));
		rc.drawString(60, 206, Fonts.font8bold, Color.BLACK, total);
		rc.drawString(30, 211, Fonts.font8bold, Color.BLACK,
				getText(s, 731));
		rc.drawString(60, 211, Fonts.font8bold, Color.BLACK, net);
	}

	protected void addConsignor(Sending s, IRenderContext rc, double x,
			double y, boolean showLabel) {
		// The heading sits 18 units above the address, so for the layouts' y 53 it lands at y 35.
		if (showLabel) {
			rc.drawString(x, y - 18, Fonts.font14bold, Color.BLACK,
					getText(s, 735));
		}
		AddressRenderer consignor = s.getGoodsDeclaration().getConsignor()
				.getAddress();
		consignor.render(rc, x, y, Fonts.font11);
	}

	protected void addConsignee(Sending s, IRenderContext rc, double x,
			double y, boolean showLabel) {
		if (showLabel) {
			rc.drawString(x, y - 18, Fonts.font14bold, Color.BLACK,
					getText(s, 736));
		}
		// The consignee block reads the sending's delivery address, not the goods declaration.
		AddressRenderer deliveryAddress = s.getDeliveryAddress().getAddress();
		deliveryAddress.render(rc, x, y, Fonts.font11);
	}

	protected void renderTextField(Sending s, IRenderContext rc, double x,
			double y) {
		// On screen the editable StringArea from addTextBesideConsignee occupies this spot. The
		// text is therefore drawn only for non-screen output, wrapped at width 60.
		if(rc.isScreen()){
			return;
		}
		String text = s.getForms().getDeliveryNote().getTextBesideConsignee()
				.getValue();
		rc.drawStringWrap(x, y, 60, Fonts.font10, Color.BLACK, text);
	}

	protected void addTextBesideConsignee(Disposables disposables, Sending s,
			PageContentPanel pcp, IUnitConverter uc, double x, double y) {
		// The model is bound to the same node that renderTextField reads. It is registered in
		// disposables so it is disposed together with the page's other resources.
		StringPm countryPanelPm = new StringPm(s.getForms().getDeliveryNote()
				.getTextBesideConsignee());
		disposables.add(countryPanelPm);
		StringArea countryPanel = new StringArea(countryPanelPm, 8);
		countryPanel.getTextArea().setFont(
				FormUnitConverter.font(Fonts.font10));
		// Form units are converted to pixels. The width of 60 matches the wrap width in
		// renderTextField, and the height is 36.
		countryPanel.setBounds(new Rectangle(uc.px(x), uc.py(y),
				uc.px(60), uc.py(36)));
		pcp.add(countryPanel);
	}

	/**
	 * The language is decided on every call from the current checkbox value. Toggling it changes
	 * the next render without any other state.
	 */
	private String getText(Sending s, int id) {
		if (s.getForms().getDeliveryNote().getDescriptionInEnglish()
				.getValue()) {
			return Services.get(ITextService.class).getText(ITextService.Language.en, id);
		} else {
			return Services.getText(id);
		}
	}
}
