/*
 * Registers the delivery note form and its four page layouts, added in order 1 to 4 under the
 * deliverynote form name. The form has no back page and a default number of 1. Its goods items
 * come from the sending's item list for that same form name.
 */
package ch.bellevo.edec.service.form.forms.deliverynote;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.FormBase;
import ch.bellevo.edec.service.form.IFormPageDesc;

public class DeliveryNoteDesc extends FormBase {

	public DeliveryNoteDesc() {
		super(Sending.FormName.deliverynote);
		add(new DeliveryNoteLayout1());
		add(new DeliveryNoteLayout2());
		add(new DeliveryNoteLayout3());
		add(new DeliveryNoteLayout4());
	}

	@Override
	public String getId() {
		return "deliveryNote";
	}

	@Override
	public IFormPageDesc getBackPage() {
		return null;
	}

	@Override
	public int getDefaultNumber() {
		return 1;
	}

	@Override
	public String getName() {
		return Services.getText(2000);
	}

	@Override
	public ItemList getGoodsItems(Sending s) {
		return s.getItemListForForm(Sending.FormName.deliverynote);
	}

}
