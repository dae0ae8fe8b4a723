/*
 * Printer choice for one page of a form. It holds a printer id string that defaults to "Default
 * Printer" and a media tray number that defaults to -1.
 */
package ch.bellevo.edec.model.config.pref.printer;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class FormPagePrinterSelection extends ModelNode {

    @defaultValue("Default Printer")
    private StringNode printerId;

    @defaultValue("-1")
    private IntegralNode mediaTray;

    public StringNode getPrinterId() {
        return printerId;
    }

    /**
     * Wraps the string in a new StringNode and replaces the field node rather than updating the
     * old node in place.
     */
    public void setPrinterId(String printerId) {
        setPrinterId(new StringNode(printerId));
    }

    public void setPrinterId(StringNode printerId) {
        this.printerId = printerId;
    }

    public IntegralNode getMediaTray() {
        return mediaTray;
    }

    /**
     * Widens the int to long for a new IntegralNode, so the node object is replaced, not updated.
     */
    public void setMediaTray(int mediaTray) {
        setMediaTray(new IntegralNode((long)mediaTray));
    }

    public void setMediaTray(IntegralNode mediaTray) {
        this.mediaTray = mediaTray;
    }

}
