/*
 * Turns a bordereau request fault into readable error lines and shows them under the title "Error
 * fetching Bordereau". The constructor stores the fault and then builds and shows the list, so
 * creating an instance has a visible effect. createErrorList reads the rejection's errors,
 * preferring schema errors over rule errors, and each branch starts its list with its own heading
 * line. getRuleErrorDescription turns each rule error into text and may use local texts for some
 * rule names or throw instead.
 */
package ch.bellevo.edec.service.ezv.bordereau;

import ch.e_dec.services.edecbordereauservice.v1.BordereauRequestFault;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauRequestRejectionType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauRequestResponse;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.DescriptionType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.ErrorType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.RuleErrorType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.XMLSchemaErrorType;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.ErrorUtil;

import java.util.ArrayList;
import java.util.List;

public class BordereauErrorHandler {

	private final BordereauRequestFault error;

	public BordereauErrorHandler(BordereauRequestFault error) {
		this.error = error;
		// Runs inside the constructor, after the field is set, so the handler cannot be created
		// without showing the errors.
		handleError();
	}

	private void handleError() {
		List<String> errors = createErrorList();
		ErrorUtil.showErrors("Error fetching Bordereau", errors);
	}

	public List<String> createErrorList() {
		BordereauRequestResponse rep = error.getFaultInfo();
		BordereauRequestRejectionType rejection = rep.getBordereauRequestRejection();
		BordereauRequestRejectionType.Errors errors = rejection.getErrors();
		// Only one kind is reported: when schema errors are present, rule errors are not listed;
		// with neither present, the list holds only "No Error found".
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

	private List<String> handleRuleErrors(RuleErrorType ruleErrors) {
		List<String> errorList = new ArrayList<>();
		errorList.add("Bordereau Rule Error");
		if(ruleErrors != null) {
			for(RuleErrorType.Error error: ruleErrors.getError()) {
				errorList.add(getRuleErrorDescription(error));
			}
		}
		return errorList;
	}

	private List<String> handleSchemaErrors(XMLSchemaErrorType xmlSchemaErrors) {
		List<String> errorList = new ArrayList<>();
		errorList.add("Bordereau schema error");
		for(ErrorType error: xmlSchemaErrors.getError()) {
			errorList.add(error.getMessage());
		}
		return errorList;
	}



	/**
	 * Appends the rule name in parentheses; for example, rule b4 yields local text 645 followed by
	 * " (b4)".
	 */
	public static String getRuleErrorDescription(RuleErrorType.Error error) {
		return getDescription(error) + " (" + error.getRuleName() + ")";
	}

	private static String getDescription(RuleErrorType.Error error) {

		// Rule names are compared exactly and case-sensitively: R233 and b4 map to fixed local
		// texts, and v12 throws the exception from Check.fail instead of producing a line.
		if(error.getRuleName().equals("R233")) {
			return Services.getText(914);
		}
		if(error.getRuleName().equals("v12")) {
			throw Check.fail("invalid date range for fetching Bordereau");
		}

		if(error.getRuleName().equals("b4")) {
			return Services.getText(645);
		}

		// prefer the description in the current UI language, else fall back to the first one
		ITextService.Language language = Services.get(ITextService.class).getCurrentLanguage();

		List<DescriptionType.Description> descriptions = error.getDescriptions().getDescription();
		for(DescriptionType.Description current: descriptions) {
			// A match happens only when the description's language string equals the enum
			// constant's name exactly, case included.
			if(current.getLanguage().equals(language.name())) {
				return current.getContent();
			}
		}
		// Reached when no language matched: an empty description list gives local text 915, and
		// otherwise the first entry is used whatever its language.
		if(descriptions.isEmpty()) {
			return Services.getText(915);
		} else {
			return descriptions.get(0).getContent();
		}
	}

}
