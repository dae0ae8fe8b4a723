/*
 * Builds receipt request objects in three forms: one receipt for a customs declaration, an import
 * receipt list, or an export receipt list. Each public method first creates the shared request,
 * which holds the requestor identification number and the schema version from the registered
 * service, and then attaches exactly one payload. Both list forms share the date-range builder and
 * send the role as a number.
 */
package ch.bellevo.edec.service.ezv.evv;

import ch.e_dec.xml.schema.edecreceiptrequest.v3.DocumentTypeTypeList;
import ch.e_dec.xml.schema.edecreceiptrequest.v3.ReceiptRequestType;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.util.DateUtil;

import java.math.BigInteger;
import java.util.Date;

public class EvvTranslator {

    public static ReceiptRequestType createReceipt(String tin, String customsDeclarationNumber, BigInteger customsDeclarationVersion, ReceiptDocumentType docType) {
        ReceiptRequestType result = createReceiptRequestType(tin);
        result.setReceipt(createReceipt(customsDeclarationNumber, customsDeclarationVersion, docType));
        return result;
    }

    public static ReceiptRequestType createReceiptListImport(String importID, Date startDate, Date endDate, Role role, String zazAccount) {
        ReceiptRequestType result = createReceiptRequestType(importID);
        result.setReceiptList(createReceiptListImport(startDate, endDate, role, zazAccount));
        return result;

    }

    public static ReceiptRequestType createReceiptListExport(String exportID, Date startDate, Date endDate, Role role) {
        ReceiptRequestType result = createReceiptRequestType(exportID);
        result.setReceiptList(createReceiptListExport(startDate, endDate, role));
        return result;
    }

    private static ReceiptRequestType createReceiptRequestType(String requestorTraderIdentifiactionNumber) {
        ReceiptRequestType result = new ReceiptRequestType();
        result.setRequestorTraderIdentificationNumber(requestorTraderIdentifiactionNumber);
        result.setSchemaVersion(Services.get(IEZVService.class).getEvvVersion());
        return result;
    }

    private static ReceiptRequestType.Receipt createReceipt(String customsDeclarationNumber, BigInteger customsDeclarationVersion, ReceiptDocumentType docType) {
        ReceiptRequestType.Receipt result = new ReceiptRequestType.Receipt();
        result.setCustomsDeclarationNumber(customsDeclarationNumber);
        // A null version is left unset, so the request then names only the declaration number and
        // the document type.
        if (customsDeclarationVersion != null) {
            result.setCustomsDeclarationVersion(customsDeclarationVersion);
        }
        // docType must not be null, because its getDocumentType result is read here.
        result.setDocumentType(docType.getDocumentType());
        return result;
    }

    private static ReceiptRequestType.ReceiptList createReceiptListExport(Date startDate, Date endDate, Role role) {
        ReceiptRequestType.ReceiptList result = new ReceiptRequestType.ReceiptList();
        // Export lists always ask for the export taxation decision type and carry no account
        // number.
        result.setDocumentTypeList(DocumentTypeTypeList.TAXATION_DECISION_EXPORT);
        result.setDateRange(createDateRange(startDate, endDate));
        // The role is sent as its enum ordinal, so Zollanmelder gives 0 and Kasse gives 3;
        // reordering Role changes the numbers sent.
        result.setRole(BigInteger.valueOf(role.ordinal()));
        return result;
    }

    private static ReceiptRequestType.ReceiptList createReceiptListImport(Date startDate, Date endDate, Role role, String zazKonto) {
        ReceiptRequestType.ReceiptList result = new ReceiptRequestType.ReceiptList();
        result.setDateRange(createDateRange(startDate, endDate));
        result.setRole(BigInteger.valueOf(role.ordinal()));
        // The account string is passed as given, with no conversion, unlike the bordereau account
        // number.
        result.setAccountNumber(zazKonto);
        // Import lists always request all import taxation decisions and refunds.
        result.setDocumentTypeList(DocumentTypeTypeList.ALL_IMPORT_TAXATION_DECISIONS_AND_REFUNDS);
        return result;
    }

    private static ReceiptRequestType.ReceiptList.DateRange createDateRange(Date startDate, Date endDate) {
        ReceiptRequestType.ReceiptList.DateRange result = new ReceiptRequestType.ReceiptList.DateRange();
        // Start and end are converted separately with DateUtil.toXmlGregorianCalendar and are not
        // compared with each other here.
        result.setStartDate(DateUtil.toXmlGregorianCalendar(startDate));
        result.setEndDate(DateUtil.toXmlGregorianCalendar(endDate));
        return result;
    }

}
