package ch.bellevo.edec.service.form;

import ch.bellevo.edec.model.config.conf.printer.CorrectionData;
import ch.bellevo.edec.model.config.pref.printer.FormPagePrinterSelection;

import java.util.List;

/**
 * Collects data needed to create and print a form page.
 */
public class PagePrintInfo {

    private IFormPageDesc pageDesc;

    private FormPagePrinterSelection selection;

    private CorrectionData correction;

    /**
     * Null when created through the three-argument constructor.
     */
    private final List<IFormPageDesc> allDescs;

    public PagePrintInfo(IFormPageDesc pageDesc, FormPagePrinterSelection selection, CorrectionData correction) {
        // allDescs stays null, so getAllDescs returns null for this instance.
        this(pageDesc, selection, correction, null);
    }

    public PagePrintInfo(IFormPageDesc pageDesc, FormPagePrinterSelection selection, CorrectionData correction,
            List<IFormPageDesc> allDescs) {
        this.pageDesc = pageDesc;
        this.selection = selection;
        this.correction = correction;
        this.allDescs = allDescs;
    }

    /**
     * Only the page can be replaced later; selection and correction stay as given at construction.
     */
    public void setPageDesc(IFormPageDesc pageDesc) {
        this.pageDesc = pageDesc;
    }

    public IFormPageDesc getPageDesc() {
        return pageDesc;
    }

    public FormPagePrinterSelection getSelection() {
        return selection;
    }

    public CorrectionData getCorrection() {
        return correction;
    }

    /**
     * Returns a list with all existing pageDescs. The current page is part of this
     * list. Returns 'null' if this data isn't present.
     */
    public List<IFormPageDesc> getAllDescs() {
        return allDescs;
    }

}
