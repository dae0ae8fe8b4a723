/*
 * Master data entry for a generic term. It holds a mandatory commodity code of up to ten
 * characters, checked by CommodityCodeValidator, plus mandatory German and English descriptions of
 * up to 35 characters each.
 */
package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.annotation.validator;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.CommodityCodeValidator;

/**
 * Represents a generic term.
 *
 */
public class GenericTerm extends ListEntry {

    /**
     * Column setup for tabular display: three columns whose names match the three fields below,
     * each with a number and its node class StringNode.
     */
    public static ITableAdapter[] tableConfig = {
            new TableAdapter("commodityCode", 1209, StringNode.class),
            new TableAdapter("description", 1299, StringNode.class),
            new TableAdapter("descriptionEn", 1303, StringNode.class)
    };

    /** Harmonized Commodity description and coding system code. */
    @maxlen(10)
    @validator(CommodityCodeValidator.class)
    @mandatory
    private StringNode commodityCode;

    /** German generic commodity description */
    @maxlen(35)
    @mandatory
    private StringNode description;

    /**
     * English counterpart of description, with the same 35-character limit and mandatory rule.
     */
    @maxlen(35)
    @mandatory
    private StringNode descriptionEn;

    /**
     * Getters return the field nodes themselves, so edits through them change this entry.
     */
    public StringNode getCommodityCode() {
        return commodityCode;
    }

    public StringNode getDescription() {
        return description;
    }

    public StringNode getDescriptionEn() {
        return descriptionEn;
    }

}
