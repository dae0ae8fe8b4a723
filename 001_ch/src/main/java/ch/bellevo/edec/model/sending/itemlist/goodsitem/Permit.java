/*
 * Holds one permit entry of a goods item as a ListEntry. Its fields are node objects carrying
 * constraint annotations, and the static tableConfig lists all nine of them in declaration order,
 * each with a numeric id and a node class. The getters hand out the node objects themselves, so
 * callers read and change values through those nodes.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class Permit extends ListEntry {

    /**
     * Each TableAdapter pairs a field name with a numeric id and that field's node class. The
     * names must match the private field names exactly, so renaming a field means changing its
     * string here too. Both detail value entries pass an extra argument of 80.
     */
    public static ITableAdapter[] tableConfig = {
            new TableAdapter("permitNumber", 1220, StringNode.class),
            new TableAdapter("permitType", 1221, SelectionNode.class),
            new TableAdapter("permitAuthority", 1222, SelectionNode.class),
            new TableAdapter("issueDate", 1223, DateNode.class),
            new TableAdapter("additionalInformation", 1224, StringNode.class),
            new TableAdapter("permitDetailKey", 1307, SelectionNode.class),
            new TableAdapter("permitDetailValue", 1308, StringNode.class, 80),
            new TableAdapter("permitDetailKey2", 1309, SelectionNode.class),
            new TableAdapter("permitDetailValue2", 1310, StringNode.class, 80),
            };

    @mandatory
    @maxlen(17)
    private StringNode permitNumber;

    @mandatory
    @domainRef (Domain.permitType)
    private SelectionNode permitType;

    @mandatory
    @domainRef(Domain.permitAuthority)
    private SelectionNode permitAuthority;

    @defaultValue("now")
    private DateNode issueDate;

    @maxlen(70)
    private StringNode additionalInformation;

    /**
     * Both key and value detail pairs draw on the same permitItemDetailName domain. Unlike
     * permitType and permitAuthority, they set allowEmpty = true, so a key may stay unselected.
     */
    @domainRef(value = Domain.permitItemDetailName, allowEmpty = true)
    private SelectionNode permitDetailKey;

    @maxlen(50)
    private StringNode permitDetailValue;

    @domainRef(value = Domain.permitItemDetailName, allowEmpty = true)
    private SelectionNode permitDetailKey2;

    @maxlen(50)
    private StringNode permitDetailValue2;

    /**
     * Returns the public static array itself, so a change to one of its elements is seen by every
     * caller.
     */
    public static ITableAdapter[] getTableConfig() {
        return tableConfig;
    }

    public StringNode getPermitNumber() {
        return permitNumber;
    }

    public SelectionNode getPermitType() {
        return permitType;
    }

    public SelectionNode getPermitAuthority() {
        return permitAuthority;
    }

    public DateNode getIssueDate() {
        return issueDate;
    }

    public StringNode getAdditionalInformation() {
        return additionalInformation;
    }

    public SelectionNode getPermitDetailKey() {
        return permitDetailKey;
    }

    public StringNode getPermitDetailValue() {
        return permitDetailValue;
    }

    public SelectionNode getPermitDetailKey2() {
        return permitDetailKey2;
    }

    public StringNode getPermitDetailValue2() {
        return permitDetailValue2;
    }

}
