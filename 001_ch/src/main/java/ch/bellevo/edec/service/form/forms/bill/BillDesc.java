/*
 * Describes the bill form as six page layouts, added to the FormBase under the bill form name.
 * Their order follows their GUI names: 1a, 1b, 2a, 2b, 3a, 3b. The form has no back page and a
 * default number of 1. Its name comes from text 709, and its goods items come from the sending's
 * item list for the bill form.
 */
package ch.bellevo.edec.service.form.forms.bill;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.FormBase;
import ch.bellevo.edec.service.form.IFormPageDesc;

public class BillDesc extends FormBase {


    public BillDesc() {
        super(Sending.FormName.bill);
        add(new BillLayout1());
        add(new BillLayout2());
        add(new BillLayout3());
        add(new BillLayout4());
        add(new BillLayout5());
        add(new BillLayout6());
    }


    @Override
    public String getId() {
        return "bill";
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
        return Services.getText(709);
    }

    @Override
    public ItemList getGoodsItems(Sending sending) {
        return sending.getItemListForForm(Sending.FormName.bill);
    }


}
