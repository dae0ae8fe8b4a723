package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.node.IStringNodeValidator;

/**
 * Normalizes a commodity (tariff) code to its digits, the form the declaration carries: a code
 * typed with separators, e.g. "8471.30.00" or "8471.3000", is stored as "84713000". Text without
 * any digit becomes empty, which leaves the node uninitialized.
 */
public class CommodityCodeValidator implements IStringNodeValidator {

    @Override
    public String validate(final String newVal, final String oldVal) {
        return newVal.replaceAll("\\D", "");
    }

}
