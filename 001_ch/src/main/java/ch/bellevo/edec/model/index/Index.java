/*
 * An index model holding a list of IndexEntry items. It reports schema version 1 and exposes the
 * list to the IndexBase logic it extends.
 */
package ch.bellevo.edec.model.index;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.indexhandling.IndexBase;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class Index extends IndexBase<IndexEntry> {

   @listType(IndexEntry.class)
   private ListNode<IndexEntry> entryList;

   @Override
   public int getSchemaVersion() {

      return 1;
   }

   @Override
   public ListNode<IndexEntry> getEntryList() {

      return entryList;
   }

}
