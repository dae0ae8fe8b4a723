/*
 * Validation rule that reports an error on the consignor's TIN node when its value fails the
 * UidUtil UID check.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;
import ch.bellevo.edec.util.UidUtil;

public class UidConsignorIsValid extends RuleBase {

    @Override
    public void doValidate() {
        final StringNode node = getSending().getGoodsDeclaration().getConsignor().getTin();
        if (! UidUtil.isValidUid(node.getValue())) {
            // The error is attached to the TIN node itself rather than to the declaration.
            addError(node, Services.getText(4165));
        }
    }

}
