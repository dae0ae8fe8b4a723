/*
 * Holds per-form printer corrections and returns the one for a form id, creating and storing it
 * when no entry matches.
 */
package ch.bellevo.edec.model.config.conf.printer;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class PrinterCorrection extends ModelNode {

    @listType(FormPrinterCorrection.class)
    private ListNode<FormPrinterCorrection> formPrinterCorrections;

    public FormPrinterCorrection getFormPrinterCorrection(String idForm) {
        for (FormPrinterCorrection current : formPrinterCorrections) {
            if (current.getFormId().getValue().equals(idForm)) {
                return current;
            }
        }
        // Only the form id is set here; the page corrections are whatever NodeFactory.create
        // provides. Adding it to the list lets later calls find it.
        FormPrinterCorrection result = NodeFactory.create(FormPrinterCorrection.class);
        result.setFormId(idForm);
        formPrinterCorrections.add(result);
        return result;
    }

}
