/*
 * Defines the spedi form with SpediFront as its one page description. Its title depends on the
 * sending's spedi title type, and its goods come from the sending's item list for the spedi form.
 */
package ch.bellevo.edec.service.form.forms.spedi;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.FormBase;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.util.Check;

public class Spedi extends FormBase {

    public Spedi() {
        super(Sending.FormName.spedi);
        add(new SpediFront());
    }

    @Override
    public String getId() {
        return "spedi";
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
        return Services.getText(750);
    }
    
    /**
     * Title type 0, 1 or 2 selects text 750, 751 or 752. Any other value throws the error built by
     * Check.fail, naming the type.
     */
    @Override
    public String getName(Sending sending) {
        int type = sending.getForms().getSpedi().getTitleType().getIntValue();
        switch (type) {
        case 0:
            return Services.getText(750);
        case 1:
            return Services.getText(751);
        case 2:
            return Services.getText(752);
        default:
            throw Check.fail("Unexpected spedi-type: " + type);
        }
    }


    @Override
    public ItemList getGoodsItems(Sending sending) {
        return sending.getItemListForForm(Sending.FormName.spedi);
    }

}
