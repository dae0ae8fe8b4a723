/*
 * Table model that lists GenericTerm rows from a ListNode, with its columns taken from
 * GenericTerm.tableConfig.
 */
package ch.bellevo.edec.ui.dialog.masterdata.genericterm;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.GenericTerm;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class GenericTermTablePm extends TablePm<GenericTerm> {

    public GenericTermTablePm(ListNode<GenericTerm> node) {
        super(node, GenericTerm.class, GenericTerm.tableConfig);
    }

}
