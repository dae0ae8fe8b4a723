/*
 * Layout 2a shows no consignor. The delivery address sits on the right at x 120 without a heading,
 * and a free text area on the left at x 30, y 35 is edited on the panel and drawn into the output.
 */
package ch.bellevo.edec.service.form.forms.deliverynote;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class DeliveryNoteLayout3 extends DeliveryNoteLayoutBase {

	@Override
	public String getGuiName() {
		return "Layout 2a";
	}

	@Override
	public String getId() {
		return "deliveryNote_3";
	}

	@Override
	public void addControls(Disposables disposables, Sending s,
			PageContentPanel pcp, IUnitConverter uc) {
		super.addControls(disposables, s, pcp, uc);
		// The editing area and renderTextField both use position 30, 35, so moving one means
		// moving the other.
		addTextBesideConsignee(disposables, s, pcp, uc, 30, 35);
	}

	@Override
	public void render(Sending s, ItemList items, IDataContext dc,
			IRenderContext rc) {
		super.render(s, items, dc, rc);
		// The label is turned off here, so nothing is drawn at y 35 above the address.
		addConsignee(s, rc, 120, 53, false);
		renderTextField(s, rc, 30, 35);
	}
}
