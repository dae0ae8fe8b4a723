package stubs.ezv;

import java.math.BigInteger;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import ch.e_dec.services.edecreceiptservice.v3.EdecReceiptPortType;
import ch.e_dec.services.edecreceiptservice.v3.ReceiptRequestFault;
import ch.e_dec.xml.schema.edecreceiptrequest.v3.DocumentTypeTypeList;
import ch.e_dec.xml.schema.edecreceiptrequest.v3.ReceiptRequestType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.AccountType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DescriptionType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentInformationType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentTypeList;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptListType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestRejectionType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.RuleErrorType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.TaxationDecisionImportType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ValuationSummaryType;
import jakarta.jws.WebService;
import jakarta.xml.ws.WebServiceException;
import stubs.ezv.Declarations.Accepted;

/**
 * Stand-in for the customs e-dec receipt service (EdecReceiptService v3). Export: the eVV
 * (taxationDecisionExport) of an accepted declaration by its number, and the list of eVVs accepted
 * in a date range for the requestor as declarant (role 0) or consignor (role 2). Import: the
 * receipts the tester puts into {@code <dataDir>/receipts}, each file a receiptRequestResponse
 * document holding one import document (taxationDecisionCustomsDuties, taxationDecisionVAT,
 * refundCustomsDuties or refundVAT), served by number and listed by document date and account.
 */
@WebService(endpointInterface = "ch.e_dec.services.edecreceiptservice.v3.EdecReceiptPortType")
public class ReceiptPortStub implements EdecReceiptPortType {

	private static final int ROLE_DECLARANT = 0;
	private static final int ROLE_CONSIGNOR = 2;

	static Path importDir(Path dataDir) {
		return dataDir.resolve("receipts");
	}

	private final Declarations declarations;
	private final Path importDir;

	ReceiptPortStub(Declarations declarations, Path dataDir) {
		this.declarations = declarations;
		this.importDir = importDir(dataDir);
	}

	@Override
	public ReceiptRequestResponse receiptRequest(ReceiptRequestType request) throws ReceiptRequestFault {
		try {
			ReceiptRequestResponse result = response(request);
			if (request.getReceipt() != null) {
				fetch(request, result);
			} else if (request.getReceiptList() != null) {
				result.setReceiptList(list(request));
			}
			return result;
		} catch (ReceiptRequestFault e) {
			throw e;
		} catch (Exception e) {
			throw new WebServiceException(e);
		}
	}

	private void fetch(ReceiptRequestType request, ReceiptRequestResponse result) throws Exception {
		ReceiptRequestType.Receipt receipt = request.getReceipt();
		String number = receipt.getCustomsDeclarationNumber();
		BigInteger version = receipt.getCustomsDeclarationVersion();
		DocumentTypeList type = DocumentTypeList.fromValue(receipt.getDocumentType().value());
		if (type == DocumentTypeList.TAXATION_DECISION_EXPORT) {
			Accepted accepted = declarations.find(number, version);
			if (accepted != null) {
				result.setTaxationDecisionExport(Evv.create(accepted));
				return;
			}
		} else {
			ReceiptRequestResponse found = null;
			for (ReceiptRequestResponse current : importReceipts()) {
				DocumentInformationType information = information(current);
				if (type(current) == type && information.getDocumentNumber().equals(number)
						&& (version == null ? found == null || information.getDocumentVersion()
								.compareTo(information(found).getDocumentVersion()) > 0
								: version.equals(information.getDocumentVersion()))) {
					found = current;
				}
			}
			if (found != null) {
				result.setTaxationDecisionCustomsDuties(found.getTaxationDecisionCustomsDuties());
				result.setTaxationDecisionVAT(found.getTaxationDecisionVAT());
				result.setRefundCustomsDuties(found.getRefundCustomsDuties());
				result.setRefundVAT(found.getRefundVAT());
				return;
			}
		}
		throw fault(request, "notFound", "There is no " + type.value() + " for customs declaration " + number
				+ (version == null ? "" : " version " + version) + ".");
	}

	private ReceiptListType list(ReceiptRequestType request) throws Exception {
		ReceiptRequestType.ReceiptList list = request.getReceiptList();
		LocalDate start = Xml.day(list.getDateRange().getStartDate());
		LocalDate end = Xml.day(list.getDateRange().getEndDate());
		if (start.isAfter(end)) {
			throw fault(request, "v12", "The date range ends before it starts.");
		}
		String tin = request.getRequestorTraderIdentificationNumber();
		ReceiptListType result = new ReceiptListType();
		if (list.getDocumentTypeList() == DocumentTypeTypeList.TAXATION_DECISION_EXPORT) {
			int role = list.getRole().intValue();
			for (Accepted accepted : declarations.all()) {
				String partyTin = role == ROLE_DECLARANT ? accepted.declaration.getDeclarant().getTraderIdentificationNumber()
						: role == ROLE_CONSIGNOR && accepted.declaration.getConsignor() != null
								? accepted.declaration.getConsignor().getTraderIdentificationNumber()
								: null;
				LocalDate day = Xml.day(accepted.acceptance.getAcceptanceDate());
				if (tin != null && tin.equals(partyTin) && !day.isBefore(start) && !day.isAfter(end)) {
					ReceiptListType.ReceiptInformation information = new ReceiptListType.ReceiptInformation();
					information.setDocumentType(DocumentTypeList.TAXATION_DECISION_EXPORT);
					information.setCustomsDeclarationNumber(accepted.acceptance.getCustomsDeclarationNumber());
					information.setCustomsDeclarationVersion(accepted.acceptance.getCustomsDeclarationVersion());
					information.setDocumentDate(accepted.acceptance.getAcceptanceDate());
					information.setDocumentTime(accepted.acceptance.getAcceptanceTime());
					information.setCustomsOfficeNumber(accepted.declaration.getCustomsOfficeNumber());
					information.setConsigneeName(accepted.declaration.getConsignee().getName());
					information.setTraderIdentificationNumber(accepted.declaration.getDeclarant().getTraderIdentificationNumber());
					if (accepted.declaration.getTransportMeans() != null) {
						information.setTransportationNumber(accepted.declaration.getTransportMeans().getTransportationNumber());
					}
					result.getReceiptInformation().add(information);
				}
			}
		} else {
			for (ReceiptRequestResponse current : importReceipts()) {
				DocumentTypeList type = type(current);
				DocumentInformationType document = information(current);
				BigInteger account = account(current);
				LocalDate day = Xml.day(document.getDocumentDate());
				boolean typeAsked = list.getDocumentTypeList() == DocumentTypeTypeList.ALL_IMPORT_TAXATION_DECISIONS_AND_REFUNDS
						|| list.getDocumentTypeList().value().equals(type.value());
				if (typeAsked && account != null && account.toString().equals(list.getAccountNumber())
						&& !day.isBefore(start) && !day.isAfter(end)) {
					ReceiptListType.ReceiptInformation information = new ReceiptListType.ReceiptInformation();
					information.setDocumentType(type);
					information.setCustomsDeclarationNumber(document.getDocumentNumber());
					information.setCustomsDeclarationVersion(document.getDocumentVersion());
					information.setDocumentDate(document.getDocumentDate());
					information.setDocumentTime(document.getDocumentTime());
					information.setAccountNumber(account);
					TaxationDecisionImportType decision = decision(current);
					information.setCustomsOfficeNumber(decision != null ? decision.getCustomsOffice().getCustomsOfficeNumber()
							: current.getRefundCustomsDuties() != null ? current.getRefundCustomsDuties().getCustomsOffice().getCustomsOfficeNumber()
									: current.getRefundVAT().getCustomsOffice().getCustomsOfficeNumber());
					information.setConsigneeName(decision != null ? decision.getConsignee().getName() : "");
					information.setTraderIdentificationNumber(decision != null
							? decision.getDeclarant().getTraderIdentificationNumber() : tin);
					result.getReceiptInformation().add(information);
				}
			}
		}
		GregorianCalendar now = new GregorianCalendar();
		ReceiptListType.ReceiptRequestSummary summary = new ReceiptListType.ReceiptRequestSummary();
		summary.setNumberOfDocumentsFound(BigInteger.valueOf(result.getReceiptInformation().size()));
		summary.setRequestDate(Xml.date(now));
		summary.setRequestTime(Xml.time(now));
		result.setReceiptRequestSummary(summary);
		return result;
	}

	/**
	 * The import receipts of the folder; files holding no import document are left out.
	 */
	private List<ReceiptRequestResponse> importReceipts() throws Exception {
		List<ReceiptRequestResponse> result = new ArrayList<>();
		try (DirectoryStream<Path> files = Files.newDirectoryStream(importDir, "*.xml")) {
			for (Path file : files) {
				ReceiptRequestResponse current = Xml.read(file, ReceiptRequestResponse.class);
				if (type(current) != null) {
					result.add(current);
				}
			}
		}
		return result;
	}

	private static DocumentTypeList type(ReceiptRequestResponse receipt) {
		if (receipt.getTaxationDecisionCustomsDuties() != null) {
			return DocumentTypeList.TAXATION_DECISION_CUSTOMS_DUTIES;
		}
		if (receipt.getTaxationDecisionVAT() != null) {
			return DocumentTypeList.TAXATION_DECISION_VAT;
		}
		if (receipt.getRefundCustomsDuties() != null) {
			return DocumentTypeList.REFUND_CUSTOMS_DUTIES;
		}
		if (receipt.getRefundVAT() != null) {
			return DocumentTypeList.REFUND_VAT;
		}
		return null;
	}

	private static TaxationDecisionImportType decision(ReceiptRequestResponse receipt) {
		return receipt.getTaxationDecisionCustomsDuties() != null ? receipt.getTaxationDecisionCustomsDuties()
				: receipt.getTaxationDecisionVAT();
	}

	private static DocumentInformationType information(ReceiptRequestResponse receipt) {
		TaxationDecisionImportType decision = decision(receipt);
		if (decision != null) {
			return decision.getDocumentInformation();
		}
		return receipt.getRefundCustomsDuties() != null ? receipt.getRefundCustomsDuties().getDocumentInformation()
				: receipt.getRefundVAT().getDocumentInformation();
	}

	/**
	 * The account the document is charged to or refunded on: the customs account, else the VAT
	 * account of its valuation summary.
	 */
	private static BigInteger account(ReceiptRequestResponse receipt) {
		TaxationDecisionImportType decision = decision(receipt);
		ValuationSummaryType summary = decision != null ? decision.getValuationSummary()
				: receipt.getRefundCustomsDuties() != null ? receipt.getRefundCustomsDuties().getValuationSummary()
						: receipt.getRefundVAT().getValuationSummary();
		if (summary == null) {
			return null;
		}
		AccountType account = summary.getDutyAndAdditionalTaxes() != null
				&& summary.getDutyAndAdditionalTaxes().getCustomsAccount() != null
						? summary.getDutyAndAdditionalTaxes().getCustomsAccount()
						: summary.getVAT() != null ? summary.getVAT().getVATAccount() : null;
		return account == null ? null : account.getAccountNumber();
	}

	private static ReceiptRequestResponse response(ReceiptRequestType request) {
		ReceiptRequestResponse result = new ReceiptRequestResponse();
		result.setSchemaVersion(request.getSchemaVersion());
		result.setRequestorTraderIdentificationNumber(request.getRequestorTraderIdentificationNumber());
		result.setRequestorCorrelationID(request.getRequestorCorrelationID());
		return result;
	}

	private static ReceiptRequestFault fault(ReceiptRequestType request, String ruleName, String text)
			throws Exception {
		RuleErrorType.Error error = new RuleErrorType.Error();
		error.setRuleName(ruleName);
		error.setDescriptions(Xml.descriptions(DescriptionType.class, text));
		RuleErrorType ruleErrors = new RuleErrorType();
		ruleErrors.getError().add(error);
		ReceiptRequestRejectionType.Errors errors = new ReceiptRequestRejectionType.Errors();
		errors.setRuleErrors(ruleErrors);
		GregorianCalendar now = new GregorianCalendar();
		ReceiptRequestRejectionType rejection = new ReceiptRequestRejectionType();
		rejection.setRejectionDate(Xml.date(now));
		rejection.setRejectionTime(Xml.time(now));
		rejection.setErrors(errors);
		ReceiptRequestResponse response = response(request);
		response.setReceiptRequestRejection(rejection);
		return new ReceiptRequestFault("Receipt request rejected", response);
	}
}
