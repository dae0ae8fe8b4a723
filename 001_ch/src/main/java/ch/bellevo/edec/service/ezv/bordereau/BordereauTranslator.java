/*
 * Builds bordereau request objects in two forms: a request for one bordereau identified by a list
 * entry, or a list request over an account and a date range. Both public methods first create the
 * common request, which carries the requestor number and the schema version from the registered
 * service, and then attach exactly one payload.
 */
package ch.bellevo.edec.service.ezv.bordereau;

import ch.e_dec.xml.schema.edecbordereaurequest.v1.BordereauRequest;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.util.DateUtil;

import java.math.BigInteger;
import java.util.Date;

public class BordereauTranslator {

	public static BordereauRequest createBordereau(String spediteurNumber, IEZVService.BordereauListEntry listEntry) {
		BordereauRequest result = createBordereauRequest(spediteurNumber);
		result.setBordereau(createBordereau(listEntry));
		return result;
	}

	public static BordereauRequest createBordereauList(String spediteurNumber, String accountNumber, Date startDate, Date endDate, boolean unreadOnly) {
		BordereauRequest result = createBordereauRequest(spediteurNumber);
		result.setBordereauList(createBordereauList(accountNumber, startDate, endDate, unreadOnly));
		return result;
	}

	private static BordereauRequest.Bordereau createBordereau(IEZVService.BordereauListEntry listEntry) {
		BordereauRequest.Bordereau result = new BordereauRequest.Bordereau();
		result.setBordereauNumber(listEntry.bordereauNumber);
		result.setProcessingCenterNumber(listEntry.processingCenterNumber);
		result.setCreationDate(listEntry.creationDate);
		return result;
	}

	private static BordereauRequest.BordereauList createBordereauList(String accountNumber, Date startDate, Date endDate, boolean unreadOnly) {
		BordereauRequest.BordereauList result = new BordereauRequest.BordereauList();
		// The document status is set only for unreadOnly; otherwise this code leaves it unset, so
		// no status filter is added.
		if(unreadOnly) {
			result.setDocumentStatus("unread");
		}
		result.setDateRange(createDateRange(startDate, endDate));
		// accountNumber must be a decimal integer string: "4711" becomes 4711, while "47-11" or an
		// empty string throws NumberFormatException and null throws NullPointerException.
		result.setAccountNumber(new BigInteger(accountNumber));
		return result;
	}

	private static BordereauRequest.BordereauList.DateRange createDateRange(Date startDate, Date endDate) {
		BordereauRequest.BordereauList.DateRange result = new BordereauRequest.BordereauList.DateRange();
		result.setStartDate(DateUtil.toXmlGregorianCalendar(startDate));
		result.setEndDate(DateUtil.toXmlGregorianCalendar(endDate));
		return result;
	}

	private static BordereauRequest createBordereauRequest(String spediteurNumber) {
		BordereauRequest result = new BordereauRequest();
		result.setRequestorTraderIdentificationNumber(spediteurNumber);
		// The schema version is read on every call from the service registered under IEZVService.
		result.setSchemaVersion(Services.get(IEZVService.class).getBordereauVersion());
		return result;
	}

}
