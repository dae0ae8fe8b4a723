/*
 * Keeps per-printer offset entries for one form page and returns the entry for a printer id,
 * adding one on first request.
 */
package ch.bellevo.edec.model.config.conf.printer;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class FormPagePrinterCorrection extends ModelNode {

    @mandatory
    @listType(CorrectionData.class)
    private ListNode<CorrectionData> correctionDatas;

    public ListNode<CorrectionData> getCorrectionDatas() {
        return correctionDatas;
    }

    public void setCorrectionDatas(ListNode<CorrectionData> correctionDatas) {
        this.correctionDatas = correctionDatas;
    }

    /**
     * Never returns null; repeated calls with the same id return the same object once it has been
     * added.
     */
    public CorrectionData getCorrectionData(String printerId) {
        CorrectionData result = findCorrectionData(printerId);
        if (result != null) {
            return result;
        }
        return createNew(printerId);
    }

    private CorrectionData createNew(String printerId) {
        // If entries exist, e.g. the first has dx 1.5 and dy -0.5, the new printer starts at those
        // offsets and only its id is overwritten.
        CorrectionData result = (CorrectionData) (correctionDatas.isEmpty()
            ? NodeFactory.create(CorrectionData.class)
            : correctionDatas.get(0).getCopy(null));
        result.getPrinterId().setValue(printerId);
        correctionDatas.add(result);
        return result;
    }

    public CorrectionData findCorrectionData(String printerId) {
        for (CorrectionData correction : correctionDatas) {
            // Linear scan; the first matching entry wins, and each entry's id value must be
            // non-null for equals.
            if (correction.getPrinterId().getValue().equals(printerId)) {
                return correction;
            }
        }
        return null;
    }

}
