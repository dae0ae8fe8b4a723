/*
 * Layout 1b mirrors layout 1a on the shared base page. The delivery address goes on the left at x
 * 30 and the consignor on the right at x 120, both at y 53 with headings drawn 18 units above
 * them.
 */
package ch.bellevo.edec.service.form.forms.deliverynote;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class DeliveryNoteLayout2 extends DeliveryNoteLayoutBase {

	@Override
	public String getGuiName() {
		return "Layout 1b";
	}

	@Override
	public String getId() {
		return "deliveryNote_2";
	}

	@Override
	public void addControls(Disposables disposables, Sending s,
			PageContentPanel pcp, IUnitConverter uc) {
		super.addControls(disposables, s, pcp, uc);
	}

	@Override
	public void render(Sending s, ItemList items, IDataContext dc,
			IRenderContext rc) {
		// The shared texts and weights come from the base first; only the two address blocks
		// differ from layout 1a.
		super.render(s, items, dc, rc);
		addConsignee(s, rc, 30, 53, true);
		addConsignor(s, rc, 120, 53, true);
	}
}
