package stubs.ezv;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import ch.e_dec.services.edecservice.v4.EdecPortType;
import ch.e_dec.services.edecservice.v4.GoodsDeclarationsFault;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarationType;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarations;
import ch.e_dec.xml.schema.edec.v4.GoodsItemType;
import ch.e_dec.xml.schema.edecresponse.v4.DeclarantType;
import ch.e_dec.xml.schema.edecresponse.v4.DescriptionType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationAcceptanceType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationRejectionType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationStatusType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationsResponse;
import ch.e_dec.xml.schema.edecresponse.v4.RuleErrorType;
import ch.e_dec.xml.schema.edecresponse.v4.SelectionAndTransitResponse;
import ch.e_dec.xml.schema.edecresponse.v4.XMLSchemaErrorType;
import ch.e_dec.xml.schema.edecselectionandtransit.v4.SelectionAndTransit;
import jakarta.jws.WebService;
import jakarta.xml.ws.Holder;
import jakarta.xml.ws.WebServiceException;
import stubs.ezv.Declarations.Accepted;

/**
 * Stand-in for the customs e-dec declaration service (EdecService v4). It checks each declaration
 * against the e-dec schema and a few rules, numbers an accepted one (customs declaration number and
 * version), keeps it and answers with the acceptance and an export list (AL) PDF made from it; a
 * declaration it can't accept gets the service's fault listing the errors. Correction code 1 is a
 * new declaration, 2 a new version of an accepted one, 3 a copy: the AL of the accepted one again.
 */
@WebService(endpointInterface = "ch.e_dec.services.edecservice.v4.EdecPortType")
public class EdecPortStub implements EdecPortType {

	private static final String SCHEMA_VERSION = "4.0";

	/**
	 * Status sent with every acceptance; the client shows 200 as a plain (no warning, no error)
	 * customs status.
	 */
	private static final BigInteger ACCEPTED = BigInteger.valueOf(200);

	private final Declarations declarations;

	EdecPortStub(Declarations declarations) {
		this.declarations = declarations;
	}

	@Override
	public void goodsDeclarations(GoodsDeclarations goodsDeclarations,
			Holder<GoodsDeclarationsResponse> goodsDeclarationsResponse, Holder<byte[]> importEL,
			Holder<byte[]> importBS, Holder<byte[]> importVVM, Holder<byte[]> importVVZ, Holder<byte[]> importRBM,
			Holder<byte[]> importRBZ, Holder<byte[]> exportAL) throws GoodsDeclarationsFault {
		try {
			List<String> schemaErrors = Xml.validate(goodsDeclarations, "edec_v4.xsd");
			if (!schemaErrors.isEmpty()) {
				throw fault(schemaRejection(schemaErrors));
			}
			GoodsDeclarationType declaration = goodsDeclarations.getGoodsDeclaration().get(0);
			synchronized (declarations) {
				Accepted previous = declarations.findByTrader(declaration.getDeclarant().getTraderIdentificationNumber(),
						declaration.getTraderDeclarationNumber());
				List<RuleErrorType.Error> errors = check(goodsDeclarations, previous);
				if (!errors.isEmpty()) {
					throw fault(ruleRejection(declaration, errors));
				}
				Accepted accepted = previous;
				int correctionCode = declaration.getCorrectionCode().intValue();
				if (correctionCode != 3) {
					String number = correctionCode == 1 ? declarations.newCustomsDeclarationNumber()
							: previous.acceptance.getCustomsDeclarationNumber();
					BigInteger version = correctionCode == 1 ? BigInteger.ONE
							: previous.acceptance.getCustomsDeclarationVersion().add(BigInteger.ONE);
					accepted = new Accepted(declaration, acceptance(declaration, number, version));
					GoodsDeclarationsResponse kept = response();
					kept.getGoodsDeclarationAcceptance().add(accepted.acceptance);
					declarations.add(goodsDeclarations, kept);
				}
				GoodsDeclarationsResponse response = response();
				response.getGoodsDeclarationAcceptance().add(accepted.acceptance);
				response.getGoodsDeclarationStatus().add(status(accepted));
				goodsDeclarationsResponse.value = response;
				exportAL.value = ExportListPdf.create(accepted.declaration, accepted.acceptance);
			}
		} catch (GoodsDeclarationsFault e) {
			throw e;
		} catch (Exception e) {
			throw new WebServiceException(e);
		}
	}

	@Override
	public void selectionAndTransit(SelectionAndTransit selectionAndTransit,
			Holder<SelectionAndTransitResponse> selectionAndTransitResponse, Holder<byte[]> exportAL) {
		// This stub throws a WebServiceException on every call, so neither the
		// selectionAndTransitResponse holder nor the exportAL holder that EdecPortType declares
		// for this operation is ever filled.
		throw new WebServiceException("selectionAndTransit is not offered by the e-dec stand-in");
	}

	/**
	 * The rules the stand-in applies after the schema check.
	 */
	private List<RuleErrorType.Error> check(GoodsDeclarations goodsDeclarations, Accepted previous) throws Exception {
		List<RuleErrorType.Error> result = new ArrayList<>();
		if (goodsDeclarations.getGoodsDeclaration().size() != 1) {
			result.add(error("goodsDeclaration", null, "The stand-in takes one goods declaration per message."));
		}
		GoodsDeclarationType declaration = goodsDeclarations.getGoodsDeclaration().get(0);
		int correctionCode = declaration.getCorrectionCode().intValue();
		if (correctionCode == 1 && previous != null) {
			result.add(error("E009c", null, "The trader declaration number was already declared (customs declaration "
					+ previous.acceptance.getCustomsDeclarationNumber() + ")."));
		}
		if ((correctionCode == 2 || correctionCode == 3) && previous == null) {
			result.add(error("E010", null,
					"No accepted declaration has this trader declaration number, so there is none to correct or copy."));
		}
		if (correctionCode < 1 || correctionCode > 3) {
			result.add(error("E010", null, "Correction code " + correctionCode
					+ " is not handled; the stand-in knows 1 (new), 2 (correction) and 3 (copy)."));
		}
		for (GoodsItemType item : declaration.getGoodsItem()) {
			if (!item.getCommodityCode().matches("[0-9]{8}")) {
				result.add(error("E050", "traderItemID:" + item.getTraderItemID(),
						"The commodity code must have 8 digits."));
			}
		}
		return result;
	}

	private static RuleErrorType.Error error(String ruleName, String reference, String text) throws Exception {
		RuleErrorType.Error result = new RuleErrorType.Error();
		result.setRuleName(ruleName);
		result.setReference(reference);
		result.setDescriptions(Xml.descriptions(DescriptionType.class, text));
		return result;
	}

	private static GoodsDeclarationsResponse ruleRejection(GoodsDeclarationType declaration,
			List<RuleErrorType.Error> errors) {
		RuleErrorType ruleErrors = new RuleErrorType();
		ruleErrors.setTraderDeclarationNumber(declaration.getTraderDeclarationNumber());
		ruleErrors.setTraderReference(declaration.getTraderReference());
		ruleErrors.setDeclarant(declarant(declaration));
		ruleErrors.getError().addAll(errors);
		GoodsDeclarationRejectionType.Errors rejectionErrors = new GoodsDeclarationRejectionType.Errors();
		rejectionErrors.setRuleErrors(ruleErrors);
		return rejection(rejectionErrors);
	}

	private static GoodsDeclarationsResponse schemaRejection(List<String> messages) {
		XMLSchemaErrorType schemaErrors = new XMLSchemaErrorType();
		for (String message : messages) {
			XMLSchemaErrorType.Error error = new XMLSchemaErrorType.Error();
			error.setMessage(message);
			schemaErrors.getError().add(error);
		}
		GoodsDeclarationRejectionType.Errors rejectionErrors = new GoodsDeclarationRejectionType.Errors();
		rejectionErrors.setXMLSchemaErrors(schemaErrors);
		return rejection(rejectionErrors);
	}

	private static GoodsDeclarationsResponse rejection(GoodsDeclarationRejectionType.Errors errors) {
		GregorianCalendar now = new GregorianCalendar();
		GoodsDeclarationRejectionType rejection = new GoodsDeclarationRejectionType();
		rejection.setRejectionDate(Xml.date(now));
		rejection.setRejectionTime(Xml.time(now));
		rejection.setErrors(errors);
		GoodsDeclarationsResponse result = response();
		result.getGoodsDeclarationRejection().add(rejection);
		return result;
	}

	private static GoodsDeclarationsFault fault(GoodsDeclarationsResponse rejection) {
		return new GoodsDeclarationsFault("Goods declaration rejected", rejection);
	}

	private static GoodsDeclarationAcceptanceType acceptance(GoodsDeclarationType declaration, String number,
			BigInteger version) {
		GregorianCalendar now = new GregorianCalendar();
		GoodsDeclarationAcceptanceType result = new GoodsDeclarationAcceptanceType();
		result.setTraderDeclarationNumber(declaration.getTraderDeclarationNumber());
		result.setTraderReference(declaration.getTraderReference());
		result.setCustomsDeclarationNumber(number);
		result.setCustomsDeclarationVersion(version);
		result.setAcceptanceDate(Xml.date(now));
		result.setAcceptanceTime(Xml.time(now));
		result.setDeclarant(declarant(declaration));
		result.setCorrectionCode(declaration.getCorrectionCode());
		// The customs item numbers count the items in the order they were declared.
		int customsItemNumber = 0;
		for (GoodsItemType item : declaration.getGoodsItem()) {
			ch.e_dec.xml.schema.edecresponse.v4.GoodsItemType accepted = new ch.e_dec.xml.schema.edecresponse.v4.GoodsItemType();
			accepted.setTraderItemID(item.getTraderItemID());
			accepted.setCustomsItemNumber(BigInteger.valueOf(++customsItemNumber));
			result.getGoodsItem().add(accepted);
		}
		return result;
	}

	private static GoodsDeclarationStatusType status(Accepted accepted) {
		GregorianCalendar now = new GregorianCalendar();
		GoodsDeclarationStatusType result = new GoodsDeclarationStatusType();
		result.setTraderDeclarationNumber(accepted.declaration.getTraderDeclarationNumber());
		result.setTraderReference(accepted.declaration.getTraderReference());
		result.setCustomsOfficeNumber(accepted.declaration.getCustomsOfficeNumber());
		result.setCustomsDeclarationNumber(accepted.acceptance.getCustomsDeclarationNumber());
		result.setCustomsDeclarationVersion(accepted.acceptance.getCustomsDeclarationVersion());
		result.setStatusDate(Xml.date(now));
		result.setStatusTime(Xml.time(now));
		result.setStatus(ACCEPTED);
		return result;
	}

	private static DeclarantType declarant(GoodsDeclarationType declaration) {
		DeclarantType result = new DeclarantType();
		result.setTraderIdentificationNumber(declaration.getDeclarant().getTraderIdentificationNumber());
		result.setDeclarantNumber(declaration.getDeclarant().getDeclarantNumber());
		return result;
	}

	private static GoodsDeclarationsResponse response() {
		GoodsDeclarationsResponse result = new GoodsDeclarationsResponse();
		result.setSchemaVersion(SCHEMA_VERSION);
		return result;
	}
}
