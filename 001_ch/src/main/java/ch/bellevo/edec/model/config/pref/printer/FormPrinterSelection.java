/*
 * A list entry that ties a form id to front-page and back-page printer choices and a duplex flag.
 * The String and Boolean setters wrap the value in a new node and delegate to the node setters.
 */
package ch.bellevo.edec.model.config.pref.printer;

import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;

public class FormPrinterSelection extends ListEntry {

    private StringNode formId;
    /**
     * Each page holds its own printer id and tray through a separate FormPagePrinterSelection.
     */
    private FormPagePrinterSelection frontPage;
    private FormPagePrinterSelection backPage;
    private BooleanNode duplex;

    public StringNode getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        setFormId(new StringNode(formId));
    }

    public void setFormId(StringNode formId) {
        this.formId = formId;
    }

    public BooleanNode getDuplex() {
        return duplex;
    }

    /**
     * Passes the boxed Boolean straight into a new BooleanNode.
     */
    public void setDuplex(Boolean duplex) {
        setDuplex(new BooleanNode(duplex));
    }

    public void setDuplex(BooleanNode duplex) {
        this.duplex = duplex;
    }

    public void setFrontPage(FormPagePrinterSelection frontPage) {
        this.frontPage = frontPage;
    }

    public void setBackPage(FormPagePrinterSelection backPage) {
        this.backPage = backPage;
    }

    public FormPagePrinterSelection getFrontPage() {
        return frontPage;
    }

    public FormPagePrinterSelection getBackPage() {
        return backPage;
    }

    /**
     * Reads through getDuplex(), so the duplex node must be present before this is called.
     */
    public boolean isDuplex() {
        return getDuplex().getValue();
    }

}
