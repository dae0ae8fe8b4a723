/*
 * Makes client calls to the customer-management web service. Each public method builds a new port
 * through getService and makes one remote call, so no port is cached or shared between calls.
 * Calls that change licenses, the TIN or customer data also send the configured root folder and
 * user name. Most methods let exceptions reach the caller, while the two transaction reports catch
 * them and only log.
 */
package ch.bellevo.edec.service.webservices.customermgmt;

import ch.bellevo.crm.ws.customer.v4.AddressData;
import ch.bellevo.crm.ws.customer.v4.BillingData;
import ch.bellevo.crm.ws.customer.v4.CertificateData;
import ch.bellevo.crm.ws.customer.v4.ContactData;
import ch.bellevo.crm.ws.customer.v4.CustomerDataV4;
import ch.bellevo.crm.ws.customer.v4.CustomerLanguage;
import ch.bellevo.crm.ws.customer.v4.CustomerManagement;
import ch.bellevo.crm.ws.customer.v4.StateInfoV4;
import ch.bellevo.crm.ws.customer.v4.StatusEmailData;
import ch.bellevo.crm.ws.customer.v4.UnknownCustomsDeclarationNumber_Exception;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import ch.bellevo.edec.model.config.conf.license.RegistrationInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.webservices.WsUtil;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;

public class CustomerManagementFacade {

	public static CertificateData getCertificate(String guid) throws Exception {
		CustomerManagement port = getService();
		return port.getCertificate(guid);
	}

	public static void setTin(String guid, String uid, String tin, String spediteurNumber, String password)
			throws Exception {
		CustomerManagement port = getService();
		port.setTin(guid, uid, tin, spediteurNumber, password, getRootFolder(), getUserName());
	}

	/**
	 * Read from the config service at each call rather than cached, so a changed setting applies
	 * to the next request.
	 */
	private static String getUserName() {
		return Services.get(IConfigService.class).getUserName();
	}

	private static String getRootFolder() {
		return Services.get(IConfigService.class).getRootFolder();
	}

	/**
	 * The three bye methods differ only in which buyLicense operation they call, and the EvvImport
	 * variant calls buyLicenseImport.
	 */
	public static void byeLicenseEdecExport(String guid) throws Exception {
		CustomerManagement port = getService();
		port.buyLicenseEdecExport(guid, getRootFolder(), getUserName());
	}

	public static void byeLicenseEvvExport(String guid) throws Exception {
		CustomerManagement port = getService();
		port.buyLicenseEvvExport(guid, getRootFolder(), getUserName());
	}

	public static void byeLicenseEvvImport(String guid) throws Exception {
		CustomerManagement port = getService();
		port.buyLicenseImport(guid, getRootFolder(), getUserName());
	}

	public static String register(RegistrationInfo info) throws Exception {
		CustomerManagement port = getService();
		// The key of the chosen language selection is mapped to the service's CustomerLanguage,
		// while address, contact and billing data are converted by their own createTransferable
		// methods.
		CustomerLanguage lan = CustomerLanguage.fromValue(info.getLanguage().getValue().getKey());
		ch.bellevo.crm.ws.customer.v4.AddressData mainAddress = info.getMainAddress().createTransferable();
		ch.bellevo.crm.ws.customer.v4.ContactData mainContact = info.getMainContact().createTransferable();
		ch.bellevo.crm.ws.customer.v4.BillingData billingData = info.getBillingInfo().createTransferable();
		// Only the GUID of the newly registered customer is returned, and the rest of the response
		// is dropped.
		return port.registerNewCustomer(lan, mainAddress, mainContact, billingData, getRootFolder(), getUserName())
				.getGuid();
	}

	/**
	 * Builds the same four arguments as register but updates the customer with the given GUID and
	 * returns the full updated data.
	 */
	public static CustomerDataV4 update(String guid, RegistrationInfo info) throws Exception, UnknownGuid_Exception {
		CustomerManagement port = getService();
		CustomerLanguage lan = CustomerLanguage.fromValue(info.getLanguage().getValue().getKey());
		AddressData mainAddress = info.getMainAddress().createTransferable();
		ContactData mainContact = info.getMainContact().createTransferable();
		BillingData billingData = info.getBillingInfo().createTransferable();
		return port.updateCustomer(guid, lan, mainAddress, mainContact, billingData, getRootFolder(), getUserName());
	}

	/**
	 * Exceptions from creating the port or from the remote call do not reach the caller; they are
	 * logged silently, and a success is logged with the declaration number.
	 */
	public static void reportTransactionExport(String guid, String customsDeclarationNumber, int module,
			boolean productive) {
		try {
			CustomerManagement port = getService();
			port.reportTransactionExport(guid, customsDeclarationNumber, module, productive);
			Services.get(ILoggingService.class).logSilent("OT logged: " + customsDeclarationNumber);
		} catch (Exception e) {
			Services.get(ILoggingService.class).logSilent(e, "failed to report Export transaction");
		}
	}

	public static void reportTransactionImport(String guid, String customsDeclarationNumber, boolean productive) {
		try {
			CustomerManagement port = getService();
			port.reportTransactionImport(guid, customsDeclarationNumber, productive);
			Services.get(ILoggingService.class).logSilent("OTI logged: " + customsDeclarationNumber);
		} catch (Exception e) {
			// Unlike the export report, a failed import report is logged through the variant with
			// bug mail.
			Services.get(ILoggingService.class).logSilentWithBugMail(e, "failed to report Import transaction");
		}
	}

	public static List<String> getStatusEmailList(String guid) throws Exception, UnknownGuid_Exception {
		CustomerManagement port = getService();
		return port.getStatusEmailList(guid);
	}

	/**
	 * Fails with the service's declared exceptions when the GUID or the declaration number is
	 * unknown to it.
	 */
	public static StatusEmailData pollStatusEmail(String guid, String customsDeclarationNumber) throws Exception,
			UnknownGuid_Exception, UnknownCustomsDeclarationNumber_Exception {
		CustomerManagement port = getService();
		return port.pollStatusEmail(guid, customsDeclarationNumber);
	}

	public static StateInfoV4 getStateInfo(String guid) throws Exception, UnknownGuid_Exception {
		CustomerManagement port = getService();
		return port.getStateInfo(guid);
	}

	private static CustomerManagement getService()
			throws Exception, KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
		// The base URL comes from the crm.url system property, with a fixed default, and the id
		// CustomerManagementV4 must match the WSDL's CustomerManagementV4Service and
		// CustomerManagementV4Port names.
		String wsdlLocation = System.getProperty("crm.url", "https://crm-service.example/crm") + "/CustomerManagementV4Service?wsdl";
		String namespace = "http://v4.customer.ws.crm.bellevo.ch/";
		String serviceId = "CustomerManagementV4";
		return WsUtil.createService(wsdlLocation, namespace, serviceId, CustomerManagement.class);
	}
}
