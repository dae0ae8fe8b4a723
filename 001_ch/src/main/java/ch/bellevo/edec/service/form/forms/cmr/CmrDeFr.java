/*
 * Form variant that reuses the CmrLayoutBase layout and rendering and supplies only its own spec
 * resource, identifier and GUI text.
 */
package ch.bellevo.edec.service.form.forms.cmr;

import ch.bellevo.edec.service.Services;

import java.net.URL;

public class CmrDeFr extends CmrLayoutBase {
    public static final String VARIANT_ID = "cmr_DeFr";
    
    @Override
    public URL getDescUrl() {
        return getClass().getResource("spec_DeFr.xml");
    }

    @Override
    public String getId() {
        return VARIANT_ID;
    }

    @Override
    public String getGuiName() {
        return Services.getText(742);
    }

}
