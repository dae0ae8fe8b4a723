/*
 * Header page of the emergency form; it draws nothing when printed and holds no item positions. In
 * the editor it adds two highlighted link labels, one under the other, built from localized texts.
 * Their positions are given in form units, which the converter turns into pixels. The page layout
 * comes from the header.xml resource found beside the class.
 */
package ch.bellevo.edec.service.form.forms.emergency;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

public class EmergencyHeader extends AbstractFormPageDesc {

	public EmergencyHeader() {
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
		return getClass().getResource("header.xml");
	}

	@Override
	public String getGuiName() {
		return Services.getText(2101);
	}

	@Override
	public String getId() {
		return "emergencyHeader";
	}

	@Override
	public double getPositionHeight() {
		return 4;
	}

	/**
	 * Zero positions: the header page carries no goods items.
	 */
	@Override
	public int getPositionsPerPage() {
		return 0;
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
	 * Both labels share x 110 and the same size. The second starts at y 40, exactly where the
	 * first (y 28, height 12) ends, so they touch without overlapping.
	 */
	private void renderFormInfo(PageContentPanel panel, IUnitConverter c) {
		String text1 = Services.getText(2124);
		String href = "MAIL"; 
		String url = Services.getText(2125);
		int x = 110;
		int y = 28;
		createLinkLabel(panel, c, text1, href, url, x, y);
		
		text1 = Services.getText(2126);
		href = "LINK"; 
		url = Services.getText(2127);
		x = 110;
		y = 40;
		createLinkLabel(panel, c, text1, href, url, x, y);
	}

	/**
	 * The position and the fixed 90 by 12 size are form units converted by c.px and c.py.
	 * setOpaque(true) is needed for Swing to paint the background color, and the empty border adds
	 * 5 pixels of padding inside.
	 */
	private void createLinkLabel(PageContentPanel panel, IUnitConverter c, String text1, String href, String url,
			int x, int y) {
		LinkLabel comp = new LinkLabel(href, url, text1);
		comp.setBackground(new Color(250, 200, 180));
		comp.setBorder(new EmptyBorder(5, 5, 5, 5));
		comp.setOpaque(true);
		comp.setBounds(c.px(x), c.py(y), c.px(90), c.py(12));
		panel.add(comp);
	}

	/**
	 * No drawing happens here; the header contributes only the editor link labels.
	 */
	@Override
	public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
	}

}
