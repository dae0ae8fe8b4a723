/*
 * Layout 1a of the delivery note builds on the shared base page. It places the consignor on the
 * left at x 30 and the delivery address on the right at x 120, both at y 53, each with its heading
 * drawn 18 units higher.
 */
package ch.bellevo.edec.service.form.forms.deliverynote;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class DeliveryNoteLayout1 extends DeliveryNoteLayoutBase {

	@Override
	public String getGuiName() {
		return "Layout 1a";
	}

	@Override
	public String getId() {
		return "deliveryNote_1";
	}

	@Override
	public void addControls(Disposables disposables, Sending s,
			PageContentPanel pcp, IUnitConverter uc) {
		super.addControls(disposables, s, pcp, uc);
	}

	@Override
	public void render(Sending s, ItemList items, IDataContext dc,
			IRenderContext rc) {
		// The base draws the heading texts and, only on the last part, the weight totals before
		// the addresses are added.
		super.render(s, items, dc, rc);
		addConsignor(s, rc, 30, 53, true);
		addConsignee(s, rc, 120, 53, true);
	}
}
