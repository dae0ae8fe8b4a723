/*
 * Layout 2b mirrors layout 2a. The free text area goes on the right at x 120, y 35, and the
 * delivery address is on the left at x 30 without a heading. The consignor is not shown.
 */
package ch.bellevo.edec.service.form.forms.deliverynote;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class DeliveryNoteLayout4 extends DeliveryNoteLayoutBase {

	@Override
	public String getGuiName() {
		return "Layout 2b";
	}

	@Override
	public String getId() {
		return "deliveryNote_4";
	}

	@Override
	public void addControls(Disposables disposables, Sending s,
			PageContentPanel pcp, IUnitConverter uc) {
		super.addControls(disposables, s, pcp, uc);
		// This uses the same 120, 35 position as renderTextField below, so both calls must stay in
		// step.
		addTextBesideConsignee(disposables, s, pcp, uc, 120, 35);
	}

	@Override
	public void render(Sending s, ItemList items, IDataContext dc,
			IRenderContext rc) {
		super.render(s, items, dc, rc);
		addConsignee(s, rc, 30, 53, false);
		renderTextField(s, rc, 120, 35);
	}
}
