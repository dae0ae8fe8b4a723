/*
 * Turns a receipt request fault into readable error lines and shows them under "Error fetching
 * Receipt". Building an instance displays the errors at once, while the static createErrorList and
 * getRuleErrorDescription let callers build the lines without showing anything. Schema errors take
 * priority over rule errors, and each branch starts its list with its own heading line. Rule
 * descriptions come from local texts for some rule names, and otherwise from the service's
 * descriptions in the current UI language.
 */
package ch.bellevo.edec.service.ezv.evv;

import ch.e_dec.services.edecreceiptservice.v3.ReceiptRequestFault;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DescriptionType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ErrorType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestRejectionType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.RuleErrorType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.XMLSchemaErrorType;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.ErrorUtil;

import java.util.ArrayList;
import java.util.List;

public class EvvErrorHandler {

    private final ReceiptRequestFault error;

    public EvvErrorHandler(ReceiptRequestFault error) {
        this.error = error;
        // Called from the constructor after the field is set, so construction always shows the
        // errors.
        handleError();
    }

    private void handleError() {
        List<String> errors = createErrorList(error);
        ErrorUtil.showErrors("Error fetching Receipt", errors);
    }

    public static List<String> createErrorList(ReceiptRequestFault error) {
        ReceiptRequestResponse rep = error.getFaultInfo();
        ReceiptRequestRejectionType rejection = rep.getReceiptRequestRejection();
        ReceiptRequestRejectionType.Errors errors = rejection.getErrors();
        // Only one kind is reported: when schema errors exist, rule errors are ignored; with
        // neither, the single line "No Error found" is returned.
        if(errors.getXMLSchemaErrors() != null) {
            return handleSchemaErrors(errors.getXMLSchemaErrors());
        } else if(errors.getRuleErrors() != null) {
            return handleRuleErrors(errors.getRuleErrors());
        } else {
            List<String> errorList = new ArrayList<>();
            errorList.add("No Error found");
            return errorList;
        }
    }

    private static List<String> handleRuleErrors(RuleErrorType ruleErrors) {
        List<String> errorList = new ArrayList<>();
        errorList.add("Evv Rule Error");
        if(ruleErrors != null) {
            for(RuleErrorType.Error error: ruleErrors.getError()) {
                errorList.add(getRuleErrorDescription(error));
            }
        }
        return errorList;
    }

    private static List<String> handleSchemaErrors(XMLSchemaErrorType xmlSchemaErrors) {
        List<String> errorList = new ArrayList<>();
        errorList.add("Evv schema error");
        for(ErrorType error: xmlSchemaErrors.getError()) {
            errorList.add(error.getMessage());
        }
        return errorList;
    }



    /**
     * Appends the rule name in parentheses; for example, rule R233 yields local text 914 followed
     * by " (R233)".
     */
    public static String getRuleErrorDescription(RuleErrorType.Error error) {
        return getDescription(error) + " (" + error.getRuleName() + ")";
    }

    private static String getDescription(RuleErrorType.Error error) {

        // Names are checked exactly and case-sensitively: R233 maps to a fixed local text, and v12
        // throws the exception from Check.fail, so a caller building the list gets that exception
        // too. Unlike the bordereau handler, there is no b4 case.
        if(error.getRuleName().equals("R233")) {
            return Services.getText(914);
        }
        if(error.getRuleName().equals("v12")) {
            throw Check.fail("invalid date range for fetching eVV");
        }

        // prefer the description in the current UI language, else fall back to the first one
        ITextService.Language language = Services.get(ITextService.class).getCurrentLanguage();
        List<DescriptionType.Description> descriptions = error.getDescriptions().getDescription();
        for(DescriptionType.Description current: descriptions) {
            if(current.getLanguage().equals(language.name())) {
                return current.getContent();
            }
        }
        // Reached when no language matched: an empty description list gives local text 915, and
        // otherwise the first entry is returned whatever its language.
        if(descriptions.isEmpty()) {
            return Services.getText(915);
        } else {
            return descriptions.get(0).getContent();
        }
    }

}
