/*
 * One list entry of print offsets for a single printer, keyed by printerId, with mandatory dx and
 * dy decimals declared with default "0".
 */
package ch.bellevo.edec.model.config.conf.printer;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;

public class CorrectionData extends ListEntry {

    @mandatory
    private StringNode printerId;

    /**
     * The spec of three digits in total, one of them after the point, allows values such as 12.5
     * but not 123.4.
     */
    @mandatory
    @decimalSpec (totalDigits = 3, fractionDigits = 1)
    @defaultValue("0")
    private DecimalNode dx;

    @mandatory
    @defaultValue("0")
    @decimalSpec (totalDigits = 3, fractionDigits = 1)
    private DecimalNode dy;

    public StringNode getPrinterId() {
        return printerId;
    }

    /**
     * Setters replace whole nodes; FormPagePrinterCorrection instead changes the id through
     * getPrinterId().setValue.
     */
    public void setPrinterId(StringNode printerId) {
        this.printerId = printerId;
    }

    public DecimalNode getDx() {
        return dx;
    }

    public void setDx(DecimalNode dx) {
        this.dx = dx;
    }

    public DecimalNode getDy() {
        return dy;
    }

    public void setDy(DecimalNode dy) {
        this.dy = dy;
    }

}
