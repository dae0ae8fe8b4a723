/*
 * Holds one recipe line for the LW recipe list of Refund. It has a mandatory description of at
 * most 40 characters, a mandatory commodity code of at most 10 characters checked by
 * CommodityCodeValidator, and a mandatory fraction with two fraction digits. Its tableConfig
 * shares ids 2500 and 1209 with RecipeEntryALC and differs only in the fraction id, 2501.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.annotation.validator;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;

public class RecipeEntryLW extends ListEntry {

    public static ITableAdapter[] tableConfig = {
            new TableAdapter("description", 2500, StringNode.class),
            new TableAdapter("commodityCode", 1209, String.class),
            new TableAdapter("fraction", 2501, DecimalNode.class),
            };

    @maxlen(40)
    @mandatory
    private StringNode description;

    @maxlen(10)
    @validator(CommodityCodeValidator.class)
    @mandatory
    private StringNode commodityCode;

    @decimalSpec(fractionDigits = 2, totalDigits = 12)
    @mandatory
    private DecimalNode fraction;

    public StringNode getDescription() {
        return description;
    }

    public StringNode getCommodityCode() {
        return commodityCode;
    }

    public DecimalNode getFraction() {
        return fraction;
    }

}
