package stubs.ezv;

import java.math.BigInteger;

import ch.e_dec.xml.schema.edec.v4.BusinessType;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarationType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.CustomsOfficeType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentInformationType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentTypeList;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.GoodsItemType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.TaxationDecisionExportType;
import jakarta.xml.bind.JAXBException;
import stubs.ezv.Declarations.Accepted;

/**
 * The export taxation decision (eVV) of the stand-in for the customs e-dec services, built from an
 * accepted declaration: what it declared (parties, transport, goods items) in the receipt response
 * schema, with the customs declaration number, version and acceptance time.
 */
final class Evv {

	private static final String RECEIPT_RESPONSE_NS = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3";

	private Evv() {
	}

	static TaxationDecisionExportType create(Accepted accepted) throws JAXBException {
		GoodsDeclarationType declaration = accepted.declaration;
		// The elements both schemas share (parties, transport, containers, goods items ...) are
		// taken over as declared.
		TaxationDecisionExportType result = Xml.convert(declaration, RECEIPT_RESPONSE_NS,
				TaxationDecisionExportType.class);

		DocumentInformationType information = new DocumentInformationType();
		information.setDocumentType(DocumentTypeList.TAXATION_DECISION_EXPORT);
		information.setDocumentTitle("Export taxation decision (e-dec stand-in, test system)");
		information.setDocumentDate(accepted.acceptance.getAcceptanceDate());
		information.setDocumentTime(accepted.acceptance.getAcceptanceTime());
		information.setDocumentNumber(accepted.acceptance.getCustomsDeclarationNumber());
		information.setDocumentVersion(accepted.acceptance.getCustomsDeclarationVersion());
		information.setDocumentLanguage(declaration.getLanguage());
		result.setDocumentInformation(information);

		result.setAcceptanceDate(accepted.acceptance.getAcceptanceDate());
		result.setAcceptanceTime(accepted.acceptance.getAcceptanceTime());
		result.setReason(declaration.getCorrectionReason());
		CustomsOfficeType customsOffice = new CustomsOfficeType();
		customsOffice.setCustomsOfficeNumber(declaration.getCustomsOfficeNumber());
		result.setCustomsOffice(customsOffice);
		BusinessType business = declaration.getBusiness();
		if (business != null) {
			result.setVATNumber(business.getVATNumber());
			result.setVATSuffix(business.getVATSuffix());
			result.setIncoterms(business.getIncoterms());
			result.setInvoiceCurrencyType(business.getInvoiceCurrencyType());
		}
		result.setNumberOfGoodsItems(BigInteger.valueOf(result.getGoodsItem().size()));
		// Customs item numbers as in the acceptance: the items in the order they were declared.
		int customsItemNumber = 0;
		for (GoodsItemType item : result.getGoodsItem()) {
			item.setCustomsItemNumber(BigInteger.valueOf(++customsItemNumber));
		}
		return result;
	}
}
