/*
 * Holds one SensibleGoods list entry: a two-digit integral type and a mandatory weight with three
 * fraction digits and twelve total digits, mapped to ids 1229 and 1230 by tableConfig.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.integralSpec;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.TableAdapter;

public class SensibleGoods extends ListEntry {

    public static ITableAdapter[] tableConfig = {
            new TableAdapter("type", 1229, IntegralNode.class),
            new TableAdapter("weight", 1230, DecimalNode.class),
            };

    /**
     * Only weight is marked mandatory, so an entry may carry a weight without a type.
     */
    @integralSpec(digits = 2)
    private IntegralNode type;

    @mandatory
    @decimalSpec(fractionDigits = 3, totalDigits = 12)
    private DecimalNode weight;

    public IntegralNode getType() {
        return type;
    }

    public DecimalNode getWeight() {
        return weight;
    }

}
