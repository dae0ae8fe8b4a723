/*
 * Answers each GUID-bound call by throwing UnknownGuid_Exception built from the fixed refusal
 * text. It answers registration with a SOAP fault that carries a marshalled ServerError detail.
 * Transaction reports go through the synchronized CrmStub.append, and a failed write reaches the
 * caller as a WebServiceException.
 */
package stubs.crm;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import javax.xml.namespace.QName;

import ch.bellevo.crm.ws.customer.v4.AddressData;
import ch.bellevo.crm.ws.customer.v4.BillingData;
import ch.bellevo.crm.ws.customer.v4.CertificateData;
import ch.bellevo.crm.ws.customer.v4.ContactData;
import ch.bellevo.crm.ws.customer.v4.CustomerDataV4;
import ch.bellevo.crm.ws.customer.v4.CustomerLanguage;
import ch.bellevo.crm.ws.customer.v4.CustomerManagement;
import ch.bellevo.crm.ws.customer.v4.ObjectFactory;
import ch.bellevo.crm.ws.customer.v4.ServerError;
import ch.bellevo.crm.ws.customer.v4.StateInfoV4;
import ch.bellevo.crm.ws.customer.v4.StatusEmailData;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import jakarta.jws.WebService;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.soap.SOAPConstants;
import jakarta.xml.soap.SOAPFactory;
import jakarta.xml.soap.SOAPFault;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.soap.SOAPFaultException;

/**
 * Stand-in for the maker's licence/CRM server, CustomerManagementV4: it refuses all licence
 * operations. Registration answers with a ServerError fault, every other GUID-bound call with
 * UnknownGuid; it never issues a GUID, a licence or a certificate. Transaction reports are appended
 * to transactions.txt in the data folder.
 */
@WebService(endpointInterface = "ch.bellevo.crm.ws.customer.v4.CustomerManagement",
		serviceName = "CustomerManagementV4Service", portName = "CustomerManagementV4Port",
		targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/")
public class CustomerManagementStub implements CustomerManagement {

	private static final String REFUSAL = "this stand-in knows no customer and issues no licence";

	private final Path transactions;

	public CustomerManagementStub(Path dataDir) {
		this.transactions = dataDir.resolve("transactions.txt");
	}

	@Override
	public CertificateData getCertificate(String guid) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	/**
	 * registerNewCustomer declares no fault, so the ServerError detail travels in a plain SOAP
	 * fault.
	 */
	@Override
	public CustomerDataV4 registerNewCustomer(CustomerLanguage language, AddressData address, ContactData contact,
			BillingData billing, String rootFolder, String user) {
		try {
			ServerError info = new ServerError();
			info.setMessage("registration refused: " + REFUSAL);
			SOAPFault fault = SOAPFactory.newInstance().createFault(info.getMessage(),
					new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Server"));
			JAXBContext.newInstance(ObjectFactory.class).createMarshaller()
					.marshal(new ObjectFactory().createServerError(info), fault.addDetail());
			throw new SOAPFaultException(fault);
		} catch (SOAPFaultException e) {
			throw e;
		} catch (Exception e) {
			throw new WebServiceException(e);
		}
	}

	@Override
	public CustomerDataV4 updateCustomer(String guid, CustomerLanguage language, AddressData address,
			ContactData contact, BillingData billing, String rootFolder, String user) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	@Override
	public void buyLicenseEdecExport(String guid, String rootFolder, String user) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	@Override
	public void buyLicenseEvvExport(String guid, String rootFolder, String user) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	@Override
	public void buyLicenseImport(String guid, String rootFolder, String user) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	@Override
	public void reportTransactionExport(String guid, String customsDeclarationNumber, int module, boolean productive) {
		record("export guid=" + guid + " number=" + customsDeclarationNumber + " module=" + module + " productive="
				+ productive);
	}

	@Override
	public void reportTransactionImport(String guid, String customsDeclarationNumber, boolean productive) {
		record("import guid=" + guid + " number=" + customsDeclarationNumber + " productive=" + productive);
	}

	@Override
	public List<String> getStatusEmailList(String guid) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	@Override
	public StatusEmailData pollStatusEmail(String guid, String customsDeclarationNumber) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	@Override
	public StateInfoV4 getStateInfo(String guid) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	@Override
	public void setTin(String guid, String uid, String tin, String spediteurNumber, String certPassword,
			String rootFolder, String user) throws UnknownGuid_Exception {
		throw unknownGuid(guid);
	}

	private static UnknownGuid_Exception unknownGuid(String guid) {
		UnknownGuid info = new UnknownGuid();
		info.setMessage(REFUSAL);
		return new UnknownGuid_Exception("Unknown GUID: " + guid, info);
	}

	private void record(String line) {
		try {
			CrmStub.append(transactions, line);
		} catch (IOException e) {
			throw new WebServiceException(e);
		}
	}
}
