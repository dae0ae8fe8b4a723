/*
 * Persists the import sendings of a single date as a model node. When sendings are added through
 * add, the list keeps at most one per customs reference number. Lookups scan the list linearly and
 * compare the stored reference number values with equals.
 */
package ch.bellevo.edec.model.evvimport.receipt;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.util.Check;

/**
 * List for a specific day.<br>
 */
public class ImportSendingList extends ModelNode implements RootNode {

  @listType(ImportSending.class)
  @mandatory
  private ListNode<ImportSending> importSendings;

  @mandatory
  private EdecDateNode date;

  @Override
  public int getSchemaVersion() {
    return 1;
  }

  public boolean contains(String customsReferenceNumber) {
    return getImportSending(customsReferenceNumber) != null;
  }

  public ImportSending getImportSending(String customsReferenceNumber) {
    for (ImportSending current : getImportSendings()) {
      // Returns the first sending whose reference number value equals the argument, or null after
      // a full scan without a match.
      if (current.getCustomsReferenceNumber().getValue().equals(customsReferenceNumber)) {
        return current;
      }
    }
    return null;
  }

  public void add(ImportSending importSending) {
    // Rejects a sending whose date value differs from the list's date, which keeps the list to one
    // day.
    Check.assertEquals(getDate().getValue(), importSending.getDate().getValue());
    ImportSending existintImportSending = getImportSending(importSending.getCustomsReferenceNumber().getValue());
    // A sending with the same reference number is removed and the new one is appended at the end.
    // The replacement therefore changes the sending's position in the list.
    if (existintImportSending != null) {
      getImportSendings().remove(existintImportSending);
    }
    getImportSendings().add(importSending);
  }

  public ListNode<ImportSending> getImportSendings() {
    return importSendings;
  }

  public EdecDateNode getDate() {
    return date;
  }
}
