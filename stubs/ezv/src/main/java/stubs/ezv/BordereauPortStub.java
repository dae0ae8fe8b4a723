package stubs.ezv;

import java.math.BigInteger;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import ch.e_dec.services.edecbordereauservice.v1.BordereauRequestFault;
import ch.e_dec.services.edecbordereauservice.v1.EdecBordereauPortType;
import ch.e_dec.xml.schema.edecbordereaurequest.v1.BordereauRequest;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauListType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauRequestRejectionType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauRequestResponse;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.DescriptionType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.RuleErrorType;
import jakarta.jws.WebService;
import jakarta.xml.ws.WebServiceException;

/**
 * Stand-in for the customs e-dec bordereau service (EdecBordereauService v1). It serves the
 * bordereaux the tester puts into {@code <dataDir>/bordereaux}, each file a bordereauRequestResponse
 * document holding one bordereau: listed by account number and document date, fetched by bordereau
 * number (its documentNumber) and processing center. It keeps no read state: each one is listed as
 * unread.
 */
@WebService(endpointInterface = "ch.e_dec.services.edecbordereauservice.v1.EdecBordereauPortType")
public class BordereauPortStub implements EdecBordereauPortType {

	static Path dir(Path dataDir) {
		return dataDir.resolve("bordereaux");
	}

	private final Path dir;

	BordereauPortStub(Path dataDir) {
		this.dir = dir(dataDir);
	}

	@Override
	public BordereauRequestResponse bordereauRequest(BordereauRequest request) throws BordereauRequestFault {
		try {
			BordereauRequestResponse result = response(request);
			if (request.getBordereauList() != null) {
				result.setBordereauList(list(request));
			} else if (request.getBordereau() != null) {
				result.setBordereau(fetch(request));
			}
			return result;
		} catch (BordereauRequestFault e) {
			throw e;
		} catch (Exception e) {
			throw new WebServiceException(e);
		}
	}

	private BordereauListType list(BordereauRequest request) throws Exception {
		BordereauRequest.BordereauList list = request.getBordereauList();
		LocalDate start = Xml.day(list.getDateRange().getStartDate());
		LocalDate end = Xml.day(list.getDateRange().getEndDate());
		if (start.isAfter(end)) {
			throw fault(request, "v12", "The date range ends before it starts.");
		}
		BordereauListType result = new BordereauListType();
		for (BordereauType bordereau : bordereaux()) {
			LocalDate day = Xml.day(bordereau.getDocumentInformation().getDocumentDate());
			if (bordereau.getAccount().getAccountNumber().equals(list.getAccountNumber()) && !day.isBefore(start)
					&& !day.isAfter(end)) {
				BordereauListType.BordereauInformation information = new BordereauListType.BordereauInformation();
				information.setBordereauNumber(new BigInteger(bordereau.getDocumentInformation().getDocumentNumber()));
				information.setAccountNumber(bordereau.getAccount().getAccountNumber().toString());
				information.setProcessingCenterNumber(
						new BigInteger(bordereau.getProcessingCenter().getProcessingCenterNumber()));
				information.setDocumentStatus("unread");
				information.setCreationDate(bordereau.getDocumentInformation().getDocumentDate());
				result.getBordereauInformation().add(information);
			}
		}
		GregorianCalendar now = new GregorianCalendar();
		BordereauListType.BordereauRequestSummary summary = new BordereauListType.BordereauRequestSummary();
		summary.setNumberOfDocumentsFound(BigInteger.valueOf(result.getBordereauInformation().size()));
		summary.setRequestDate(Xml.date(now));
		summary.setRequestTime(Xml.time(now));
		result.setBordereauRequestSummary(summary);
		return result;
	}

	private BordereauType fetch(BordereauRequest request) throws Exception {
		BordereauRequest.Bordereau wanted = request.getBordereau();
		for (BordereauType bordereau : bordereaux()) {
			if (new BigInteger(bordereau.getDocumentInformation().getDocumentNumber()).equals(wanted.getBordereauNumber())
					&& (wanted.getProcessingCenterNumber() == null || new BigInteger(
							bordereau.getProcessingCenter().getProcessingCenterNumber()).equals(wanted.getProcessingCenterNumber()))) {
				return bordereau;
			}
		}
		throw fault(request, "notFound", "There is no bordereau " + wanted.getBordereauNumber() + ".");
	}

	/**
	 * The bordereaux of the folder; files holding none are left out.
	 */
	private List<BordereauType> bordereaux() throws Exception {
		List<BordereauType> result = new ArrayList<>();
		try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
			for (Path file : files) {
				BordereauType bordereau = Xml.read(file, BordereauRequestResponse.class).getBordereau();
				if (bordereau != null) {
					result.add(bordereau);
				}
			}
		}
		return result;
	}

	private static BordereauRequestResponse response(BordereauRequest request) {
		BordereauRequestResponse result = new BordereauRequestResponse();
		result.setSchemaVersion(request.getSchemaVersion());
		result.setRequestorTraderIdentificationNumber(request.getRequestorTraderIdentificationNumber());
		result.setRequestorCorrelationID(request.getRequestorCorrelationID());
		return result;
	}

	private static BordereauRequestFault fault(BordereauRequest request, String ruleName, String text)
			throws Exception {
		RuleErrorType.Error error = new RuleErrorType.Error();
		error.setRuleName(ruleName);
		error.setDescriptions(Xml.descriptions(DescriptionType.class, text));
		RuleErrorType ruleErrors = new RuleErrorType();
		ruleErrors.getError().add(error);
		BordereauRequestRejectionType.Errors errors = new BordereauRequestRejectionType.Errors();
		errors.setRuleErrors(ruleErrors);
		GregorianCalendar now = new GregorianCalendar();
		BordereauRequestRejectionType rejection = new BordereauRequestRejectionType();
		rejection.setRejectionDate(Xml.date(now));
		rejection.setRejectionTime(Xml.time(now));
		rejection.setErrors(errors);
		BordereauRequestResponse response = response(request);
		response.setBordereauRequestRejection(rejection);
		return new BordereauRequestFault("Bordereau request rejected", response);
	}
}
