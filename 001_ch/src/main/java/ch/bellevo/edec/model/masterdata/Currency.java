/*
 * Master data entry for one currency, holding a mandatory name of at most five characters and a
 * mandatory decimal rate. As selection data it uses the name as its description in every language
 * and has an empty key.
 */
package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.pm.model.ISelectionFieldData;

/**
 *
 * Master data for a currency.
 */
@SuppressWarnings("javadoc")
public class Currency extends ListEntry implements ISelectionFieldData {

    /**
     * Column setup for tabular display: each adapter names a field of this class, passes a number,
     * and gives that column's node class.
     */
    public static ITableAdapter[] tableConfig = {
            new TableAdapter("name", 518, StringNode.class),
            new TableAdapter("rate", 519, DecimalNode.class)
    };

    /** Abbreviation of the currency, e.g. CHF. */
    @maxlen(5)
    @mandatory
    private StringNode name;

    /** Exchange rate of the currency. */
    @mandatory
    @decimalSpec(totalDigits=5, fractionDigits=4)
    private DecimalNode rate;

    public StringNode getName() {
        return name;
    }

    public DecimalNode getRate() {
        return rate;
    }

    /**
     * Shares its text with getDesc, so a currency shows the same name whether it is printed or
     * used as selection data.
     */
    @Override
    public String toString() {
        return getName().getValue();
    }

    @Override
    public String getDesc() {
        return getName().getValue();
    }

    @Override
    public String getKey() {
        // No key defined for currencies.
        return "";
    }

    /**
     * The language is ignored, so every language gets the same name value as the one-argument
     * form.
     */
    @Override
    public String getDesc(ITextService.Language language) {
        return getDesc();
    }

}
