/*
 * Describes the CMR form as a single front page, CmrFront, registered under the cmr form name. It
 * has no back page and a default number of 1. Its name comes from text 740, and its goods items
 * come from the sending's item list for the cmr form.
 */
package ch.bellevo.edec.service.form.forms.cmr;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.FormBase;
import ch.bellevo.edec.service.form.IFormPageDesc;

public class Cmr extends FormBase {



    public Cmr() {
        super(Sending.FormName.cmr);
        add(new CmrFront());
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
    public String getId() {
        return "cmr";
    }

    @Override
    public String getName() {
        return Services.getText(740);
    }

    @Override
    public ItemList getGoodsItems(Sending sending) {
        return sending.getItemListForForm(Sending.FormName.cmr);
    }


}
