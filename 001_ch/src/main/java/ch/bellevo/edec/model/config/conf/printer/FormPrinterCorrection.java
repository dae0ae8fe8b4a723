/*
 * A list entry tying a form id to two FormPagePrinterCorrection blocks, one for the front and one
 * for the back page, each holding its own per-printer offsets.
 */
package ch.bellevo.edec.model.config.conf.printer;

import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;

public class FormPrinterCorrection extends ListEntry {

    private StringNode formId;
    private FormPagePrinterCorrection frontPageCorrection;
    private FormPagePrinterCorrection backPageCorrection;

    public StringNode getFormId() {
        return formId;
    }

    /**
     * Wraps the plain string in a new StringNode and replaces the current id node;
     * PrinterCorrection uses this when it adds a form.
     */
    public void setFormId(String formId) {
        setFormId(new StringNode(formId));
    }

    public void setFormId(StringNode formId) {
        this.formId = formId;
    }

    public FormPagePrinterCorrection getFrontPageCorrection() {
        return frontPageCorrection;
    }

    public void setFrontPageCorrection(
        FormPagePrinterCorrection frontPageCorrection) {
        this.frontPageCorrection = frontPageCorrection;
    }

    public FormPagePrinterCorrection getBackPageCorrection() {
        return backPageCorrection;
    }

    public void setBackPageCorrection(FormPagePrinterCorrection backPageCorrection) {
        this.backPageCorrection = backPageCorrection;
    }

}
