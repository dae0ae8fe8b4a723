/*
 * Form variant of CmrLayoutBase with its own spec resource, identifier and GUI text; it also
 * renders the delivery country from getDescEn rather than getDesc.
 */
package ch.bellevo.edec.service.form.forms.cmr;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;

import java.net.URL;

public class CmrEnFr extends CmrLayoutBase {
    public static final String VARIANT_ID = "cmr_EnFr";
    
    @Override
    public URL getDescUrl() {
        return getClass().getResource("spec_EnFr.xml");
    }

    @Override
    public String getId() {
        return VARIANT_ID;
    }

    @Override
    public String getGuiName() {
        return Services.getText(743);
    }
    
    /**
     * Sends the standard entry point to the five-argument overload with english set to true, so
     * only the delivery country line differs from the base output.
     */
    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        super.render(sending, goodsItems, dataContext, renderContext, true);
    }
}
