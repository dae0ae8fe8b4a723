/*
 * Turns a goods-declaration fault returned by the customs service into user feedback. Construction
 * stores the sending and at once walks every rejection in the fault. For each rejection, schema
 * errors, rule errors and a customs rejection are handled in that order. Known rule errors become
 * ErrorMarkers on the matching node of the declaration or of a goods item, registered with the
 * validate service. Unknown ones, and R233, are gathered as text and shown together in one error
 * dialog. Schema errors are joined into one message passed to Check.fail.
 */
package ch.bellevo.edec.service.ezv.aza;

import ch.e_dec.services.edecservice.v4.GoodsDeclarationsFault;
import ch.e_dec.xml.schema.edecresponse.v4.CustomsRejectionType;
import ch.e_dec.xml.schema.edecresponse.v4.DescriptionType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationRejectionType;
import ch.e_dec.xml.schema.edecresponse.v4.RuleErrorType;
import ch.e_dec.xml.schema.edecresponse.v4.XMLSchemaErrorType;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.GoodsDeclaration;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.service.validate.ErrorMarker;
import ch.bellevo.edec.service.validate.IValidateService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.ErrorUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AzaErrorHandler {

    /**
     * Supplies the declaration and goods items that receive error markers. It is assigned before
     * the fault is handled in the constructor, because the handlers read it through
     * getGoodsDeclaration and getItem.
     */
    private final Sending sending;

    public AzaErrorHandler(Sending sending, GoodsDeclarationsFault fault) {
        this.sending = sending;
        handleGoodsDeclarationFault(fault);
    }

    /**
     * Builds "name (reference) description". For example, rule E050 with reference traderItemID:3
     * and description X gives "E050 (traderItemID:3) X". Public so other code can format an error
     * the same way as the dialog entries.
     */
    public static String getRuleErrorDescription(RuleErrorType.Error error) {
        String result = error.getRuleName();
        result += " (";
        result += error.getReference();
        result += ") ";
        return result + getDescription(error);
    }

    /**
     * Returns the description whose language string exactly equals the name of the current UI
     * language constant. If there is none, it falls back to the first description, or to text 915
     * when the list is empty. For example, with descriptions in two languages where the second
     * matches, the second value is returned even though the first comes earlier.
     */
    private static String getDescription(RuleErrorType.Error error) {
        ITextService.Language language = Services.get(ITextService.class).getCurrentLanguage();

        List<DescriptionType.Description> errors = error.getDescriptions().getDescription();
        for (DescriptionType.Description current : errors) {
            if (current.getLanguage().equals(language.name())) {
                return current.getValue();
            }
        }

        if (errors.isEmpty()) {
            return Services.getText(915);
        }

        return errors.get(0).getValue();
    }

    private void handleGoodsDeclarationFault(GoodsDeclarationsFault fault) {
        List<GoodsDeclarationRejectionType> rejections = fault.getFaultInfo().getGoodsDeclarationRejection();
        // A fault without any rejection is reported through Check.fail.
        if (rejections.isEmpty()) {
            Check.fail(fault, "rejection expected");
        }

        for (GoodsDeclarationRejectionType rejection : rejections) {
            handleRejection(rejection);
        }
    }

    private void handleRejection(GoodsDeclarationRejectionType rejection) {
        // The three checks are independent, so a single rejection can produce schema, rule and
        // customs feedback together.
        GoodsDeclarationRejectionType.Errors error = rejection.getErrors();
        if (error.getXMLSchemaErrors() != null) {
            handleSchemaError(error.getXMLSchemaErrors());
        }
        if (error.getRuleErrors() != null) {
            handleRuleErrors(error.getRuleErrors());
        }
        if (error.getCustomsRejection() != null) {
            handleCustomsRejection(error.getCustomsRejection());
        }
    }

    private void handleCustomsRejection(CustomsRejectionType customsRejection) {
        // The content of the customs rejection is not read; only the fixed text 910 is logged and
        // reported.
        Services.get(ILoggingService.class).logAndReport(Services.getText(910));
    }

    private void handleRuleErrors(RuleErrorType ruleErrors) {

        List<String> errorList = new ArrayList<>();
        // The first pass gathers every rule name so that handleRuleError can suppress E051
        // whenever E050 appears anywhere in the same response, whatever their order.
        Set<String> allErrorNames = new HashSet<>();

        for (RuleErrorType.Error error : ruleErrors.getError()) {
            allErrorNames.add(error.getRuleName());
        }

        for (RuleErrorType.Error error : ruleErrors.getError()) {
            handleRuleError(error, errorList, allErrorNames);
        }

        // Errors that were attached to fields never enter errorList. The dialog therefore appears
        // only when at least one unmapped rule or R233 was present.
        if (errorList.isEmpty()) {
            return;
        }

        ErrorUtil.showErrors(Services.getText(884), errorList);
    }

    /**
     * Dispatches on the rule name. Mapped rules mark one or more nodes, item rules first locating
     * their goods item through getItem. Because getItem throws when no item matches, an item rule
     * with an unmatched reference stops processing of the remaining rules in this response.
     */
    private void handleRuleError(RuleErrorType.Error error, List<String> errorList, Set<String> allErrorNames) {
        if (is(error, "E009c", "E009d")) {
            setError(getGoodsDeclaration().getTraderDeclarationNumber(), error, Services.getText(911));

        } else if (is(error, "E004")) {
            setError(getGoodsDeclaration().getTransportMeans().getTransportationCountry(), error);

        } else if (is(error, "E067d")) {
            setError(getItem(error).getSensibleGoods(), error, Services.getText(912));

        } else if (is(error, "E136")) {
            setError(getItem(error).getNotifications(), error);

        } else if (is(error, "E019")) {
            setError(getItem(error).getGoodsData().getAdditionalUnit(), error);

        } else if (is(error, "E020a", "E022")) {
            setError(getItem(error).getGoodsData().getAdditionalUnit(), error);
            // Pairs like this mark the value field with the service's description. The matching
            // confirmation node gets text 913 formatted with a second text id instead.
            setError(getItem(error).getConfirmation().getAdditionalUnitConfirmation(), error, Services.format(913, 1250));

        } else if (is(error, "E016a")) {
            setError(getItem(error).getGoodsData().getGrossMass(), error);
            setError(getItem(error).getConfirmation().getGrossMassConfirmation(), error, Services.format(913, 1207));

        } else if (is(error, "E015a")) {
            setError(getItem(error).getGoodsData().getStatisticalValue(), error);
            setError(getItem(error).getConfirmation().getStatisticalValueConfirmation(), error, Services.format(913, 1210));

        } else if (is(error, "E015b")) {
            setError(getItem(error).getGoodsData().getStatisticalValue(), error);
            setError(getItem(error).getConfirmation().getStatisticalValueConfirmation(), error, Services.format(913, 1210));

        } else if (is(error, "E050")) {
            setError(getItem(error).getGoodsData().getCommodityCode(), error);

        } else if (is(error, "E051")) {
            if (allErrorNames.contains("E050")) {
                // E051 is not marked while an E050 is reported as well
                return;
            }
            setError(getItem(error).getGoodsData().getStatisticalCode(), error);

        } else if (is(error, "E008")) {
            setError(getGoodsDeclaration().getDeliveryDestination(), error);

        } else if (is(error, "E010")) {
            setError(getGoodsDeclaration().getCorrectionCode(), error);

        } else if (is(error, "E011")) {
            setError(getGoodsDeclaration().getCorrectionCode(), error);

        } else if (is(error, "E012")) {
            setError(getGoodsDeclaration().getCorrectionCode(), error);

        } else if (is(error, "E013a", "E013b", "E013c")) {
            setError(getItem(error).getNonCustomLaws().getNonCustomsLawObligation(), error);

        } else if (is(error, "E014a", "E014b")) {
            setError(getItem(error).getNonCustomLaws(), error);

        } else if (is(error, "E018", "E023")) {
            setError(getItem(error).getGoodsData().getNetMass(), error);
            setError(getItem(error).getConfirmation().getNetMassConfirmation(), error, Services.format(913, 1206));

        } else if (is(error, "E025a")) {
            setError(getItem(error).getGoodsData().getStatisticalValue(), error);

        } else if (is(error, "E025b")) {
            setError(getItem(error).getGoodsData().getNetMass(), error);
            setError(getItem(error).getGoodsData().getGrossMass(), error);
            setError(getItem(error).getGoodsData().getAdditionalUnit(), error);

        } else if (is(error, "E027a")) {
            setError(getItem(error).getGoodsData().getCustomsClearanceType(), error);
            setError(getItem(error).getGoodsData().getCommercialGood(), error);

        } else if (is(error, "E027b")) {
            setError(getItem(error).getGoodsData().getCustomsClearanceType(), error);

        } else if (is(error, "E041")) {
            setError(getGoodsDeclaration().getConsignor().getCountry(), error);

        } else if (is(error, "E042")) {
            setError(getGoodsDeclaration().getConsignor().getPostalCode(), error);

        } else if (is(error, "E046")) {
            setError(getGoodsDeclaration().getDeclarant().getDeclarantNumber(), error);

        } else if (is(error, "E067a", "E067b", "E067c")) {
            setError(getItem(error).getSensibleGoods(), error);

        } else if (is(error, "E071a", "E071b")) {
            setError(getItem(error).getPermits().getPermitObligation(), error);

        } else if (is(error, "E071c", "E072")) {
            setError(getItem(error).getPermits(), error);

        } else if (is(error, "E068", "E069")) {
            setError(getItem(error).getGoodsItemDetail(), error);

        } else if (is(error, "E096")) {
            setError(getItem(error).getGoodsData().getNetMass(), error);

        } else if (is(error, "E021a", "E021b", "E021c")) {
            setError(getItem(error).getGoodsData().getQuantity(), error);
            setError(getItem(error).getGoodsData().getPackagingReferenceNumber(), error);

        } else if (is(error, "E127ha")) {
            setError(getItem(error).getGoodsData().getVOCQuantity(), error);

        } else if (is(error, "E127b")) {
            setError(getItem(error).getGoodsData().getVOCQuantity(), error);
            setError(getItem(error).getGoodsData().getNetMass(), error);

        } else if (is(error, "E128a")) {
            setError(getItem(error).getGoodsData().getRefundType(), error);
            setError(getItem(error).getGoodsData().getCustomsClearanceType(), error);

        } else if (is(error, "E131")) {
            setError(getItem(error).getPermits(), error);

        } else if (is(error, "E132", "E133")) {
            setError(getItem(error).getRepairAndRefinement().getBillingType(), error);

        } else if(is(error, "E135")) {
            setError(getItem(error).getRepairAndRefinement().getDirection(), error);

        } else if (is(error, "E138")) {
            setError(getItem(error).getGoodsData().getCommercialGood(), error);

        } else if(is(error, "E139")) {
            setError(getItem(error).getPermits(), error);

        } else if (is(error, "E150")) {
            setError(getGoodsDeclaration().getCorrectionCode(), error);

        } else if (is(error, "E194")) {
            setError(getItem(error).getRepairAndRefinement().getDirection(), error);

        } else if (is(error, "R233")) {
            // R233 is shown with the fixed text 914 rather than the service's own description.
            errorList.add(Services.getText(914));

        } else {
            // Any rule not handled above is shown in the dialog with its name, reference and
            // localized description.
            errorList.add(getRuleErrorDescription(error));
        }
    }

    private GoodsDeclaration getGoodsDeclaration() {
        return sending.getGoodsDeclaration();
    }

    /**
     * Returns true on the first exact, case-sensitive match against any listed name. With no names
     * given it returns false.
     */
    private boolean is(RuleErrorType.Error error, String... ruleNames) {
        for (String current : ruleNames) {
            if (error.getRuleName().equals(current)) {
                return true;
            }
        }
        return false;
    }

    private GoodsItem getItem(RuleErrorType.Error error) {
        // The reference is expected to look like "traderItemID:12", which becomes "12". A
        // reference without that prefix is used unchanged. The string is then compared with each
        // item's trader item ID, and the first equal item is returned.
        String traderItemId = error.getReference().replaceFirst("traderItemID:", "");
        for (GoodsItem current : sending.getCustomsItemListIfPresent().getGoodsItems()) {
            if (current.getGoodsData().getTraderItemID().getStringValue().equals(traderItemId)) {
                return current;
            }
        }
        throw Check.fail("GoodsItem not found: ", traderItemId);
    }

    private void setError(INode node, RuleErrorType.Error error) {
        setError(node, error, getDescription(error));
    }

    private void setError(INode node, RuleErrorType.Error error, String errorText) {
        // The marker is keyed by rule name, and the rule name is appended to the shown text. For
        // example, text "Wrong value" for rule E050 becomes "Wrong value (E050)".
        ErrorMarker errorMarker = new ErrorMarker(error.getRuleName(), node, errorText + " (" + error.getRuleName() + ")");
        Services.get(IValidateService.class).addError(errorMarker);
    }

    private void handleSchemaError(XMLSchemaErrorType xmlSchemaErrors) {
        // All messages are collected one per line under a heading, so a single Check.fail call
        // carries every schema error at once.
        StringBuilder result = new StringBuilder("AZA Schema Error");
        result.append("\n");

        for (XMLSchemaErrorType.Error error : xmlSchemaErrors.getError()) {
            result.append(error.getMessage());
            result.append("\n");
        }
        Check.fail(result);
    }
}
