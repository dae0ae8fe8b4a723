/*
 * Keeps one FormPrinterSelection per form id in a list and hands them out by id, creating entries
 * on demand.
 */
package ch.bellevo.edec.model.config.pref.printer;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class PrinterSelection extends ModelNode {

    @listType(FormPrinterSelection.class)
    @mandatory
    private ListNode<FormPrinterSelection> formPrinterSelection;

    /**
     * Searches by form id. On a miss it builds an entry through NodeFactory, sets the id and
     * appends it, so callers always get an entry and a later call with the same id finds this one.
     * A new entry's front page, back page and duplex values are not set here.
     */
    public FormPrinterSelection getFormPrinterSelection(String idForm) {
        for (FormPrinterSelection current : formPrinterSelection) {
            if (current.getFormId().getValue().equals(idForm)) {
                return current;
            }
        }
        FormPrinterSelection result = NodeFactory.create(FormPrinterSelection.class);
        result.setFormId(idForm);
        formPrinterSelection.add(result);
        return result;
    }

}
