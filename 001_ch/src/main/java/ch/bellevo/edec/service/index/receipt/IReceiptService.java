/*
 * Service type for receipt data, binding the generic index service to receipt entries and indices.
 */
package ch.bellevo.edec.service.index.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.service.index.IIndexServiceBase;

public interface IReceiptService extends IIndexServiceBase<ReceiptEntry, ReceiptIndex> {

}
