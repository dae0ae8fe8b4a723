/*
 * Items page of the emergency form, which prints each goods item of the current part as a fixed
 * block of labeled lines. render walks the index range the data context gives for this part and
 * hands each item to a private block renderer. A shared ItemRenderer moves on one slot per block,
 * so the blocks stack vertically. Parts after the first get a page counter line, which takes up
 * the first slot.
 */
package ch.bellevo.edec.service.form.forms.emergency;

import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.disposable.Disposables;

import java.net.URL;

import javax.swing.ImageIcon;

public class EmergencyItems extends AbstractFormPageDesc {

	public EmergencyItems() {
		super(Sending.FormName.emergency);
	}

	@Override
	public String getPrintName() {
		return Services.getText(2100);
	}

	@Override
	public URL getImageUrl() {
		return null;
	}

	@Override
	public URL getDescUrl() {
		return getClass().getResource("items.xml");
	}

	@Override
	public String getGuiName() {
		return Services.getText(2102);
	}

	@Override
	public String getId() {
		return "emergencyItems";
	}

	@Override
	public double getPositionHeight() {
		return 30;
	}

	@Override
	public int getPositionsPerPage() {
		// Four item blocks per part. With the continuation header, a later part uses five renderer
		// slots, and the last one starts at 50 + 4 * 50 = 250.
		return 4;
	}

	@Override
	public ImageIcon getIcon() {
		return IconLoader.getIcon("icon/forms/white.png");
	}
	

	/**
	 * The items page adds no editor controls.
	 */
	@Override
	public void addControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
	}
	
	@Override
	public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
		// A new renderer is made on each call, so slot counting restarts at zero for every part.
		ItemRenderer renderer = new ItemRenderer(renderContext);
		
		// On continuation parts the line and the "current / count" label take slot 0, which pushes
		// the first item down to slot 1.
		if (! dataContext.isFirstPart()) {
			renderer.printHorizontalLine();
			renderer.print(0, 0, Services.getText(2103) + " "
					+ dataContext.getCurrentPage() + " / " + dataContext.getPageCount());
			renderer.next();
		}
		
		// to() is exclusive, and the indices point into the full goods item list, so the context
		// yields absolute positions.
		for(int i = dataContext.from(); i < dataContext.to(); i++) {
			render(goodsItems.getGoodsItems().get(i), renderer);
			renderer.next();
		}

	}
	
	/**
	 * Offsets are relative to the renderer's current slot. Rows step down from 0 to 42, staying
	 * inside the 50-unit slot height, and columns at 0, 25, 50, 75, 100 and 120 pair each label
	 * with its value.
	 */
	private void render(GoodsItem item, ItemRenderer r) {
		r.printHorizontalLine();
		r.print(0, 0, Fonts.font10bold, item.getGoodsData().getTraderItemID().getStringValue());
		int y = 0;
		r.print(120, y, Fonts.font10bold, item.getGoodsData().getCommodityCode().getStringValue());
		// The statistical code is printed beside the commodity code only when it is set.
		IntegralNode key = item.getGoodsData().getStatisticalCode();
		if (key.isInitialized()) {
			r.print(140, y, key.getStringValue());
		}
		
		y = 5;
		r.print(0, y, item.getGoodsData().getDescriptionShort().getStringValue());
		y = 10;
		r.print(0, y, item.getGoodsData().getCommercialGood().getValue().getDesc());
		r.print(100, y, Services.getText(1284) + ":");
		r.print(120, y, item.getGoodsData().getCustomsClearanceType().getValue().getDesc());
		y = 15;
		r.print(0, y, Services.getText(1290) + ":");
		r.print(25, y, item.getGoodsData().getNetMass().getStringValue());
		r.print(50, y, Services.getText(1291) + ":");
		r.print(75, y, item.getGoodsData().getGrossMass().getStringValue());
		r.print(100, y, Services.getText(1294) + ":");
		r.print(120, y, item.getGoodsData().getStatisticalValueChf().getStringValue());
		y = 20;
		r.print(0, y, Services.getText(1265) + ":");
		r.print(50, y, Services.getText(1295) + ":");
		r.print(75, y, item.getGoodsData().getAdditionalUnit().getStringValue());
		
		y = 25;
		// Quantity and reference number are concatenated as objects, so their default string form
		// appears rather than getStringValue.
		String packaging = item.getGoodsData().getPackagingType().getValue().getDesc() + ", "
		+ item.getGoodsData().getQuantity() + ", " + item.getGoodsData().getPackagingReferenceNumber() ;
		r.print(0, y, packaging);
		
		y = 32;
		r.print(0, y, Services.getText(1251) + ":");
		r.print(75, y, item.getPermits().getPermitObligation().getValue().getDesc());
		
		y = 37;
		r.print(0, y, Services.getText(1252) + ":");
		r.print(75, y, item.getNonCustomLaws().getNonCustomsLawObligation().getValue().getDesc());
		
		y = 42;
		// The refund line appears only when a refund type is set, and then it also shows the VOC
		// quantity.
		if (item.getGoodsData().getRefundType().isInitialized()) {
			r.print(0, y, Services.getText(1261) + ":");
			r.print(50, y, item.getGoodsData().getRefundType().getValue().getDesc() + ", " +
					item.getGoodsData().getVOCQuantity().getStringValue());
		}
	}
}
