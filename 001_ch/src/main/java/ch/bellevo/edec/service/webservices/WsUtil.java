/*
 * Builds JAX-WS client ports from a WSDL location, a namespace and a service id, and attaches
 * basic-auth credentials taken from system properties to a port. Service and port names are
 * derived from the id by fixed suffixes, so the WSDL must use those names.
 */
package ch.bellevo.edec.service.webservices;

import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.xml.namespace.QName;
import jakarta.xml.ws.BindingProvider;
import jakarta.xml.ws.Service;

public class WsUtil {

	/**
	 * Read once when the class loads, so a property not set at startup stays null here and is put
	 * into the request context as null.
	 */
	private static final String user = System.getProperty("ws.user");
	private static final String password = System.getProperty("ws.password");

	/**
	 * The port must implement BindingProvider or the cast throws ClassCastException. The user name
	 * and password, from the settings ws.user and ws.password, are set on this port's request
	 * context only.
	 */
	public static void setCredentials(Object port) {
		BindingProvider bindingProvider = (BindingProvider) port;
		bindingProvider.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, user);
		bindingProvider.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
	}

	public static <T> T createService(URL wsdl, String namespace, String serviceId, Class<T> serviceEndpointInterface)
			throws UnrecoverableKeyException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
			CertificateException, IOException {
		// For id SendBugReport this yields service SendBugReportService and port SendBugReportPort
		// in the given namespace.
		QName serviceName = new QName(namespace, serviceId + "Service");
		Service service = Service.create(wsdl, serviceName);
		QName portName = new QName(namespace, serviceId + "Port");
		// The port comes back without credentials, and setCredentials is a separate step.
		T port = service.getPort(portName, serviceEndpointInterface);
		return port;
	}

	public static <T> T createService(String wsdlLocation, String namespace, String serviceId,
			Class<T> serviceEndpointInterface) throws UnrecoverableKeyException, KeyManagementException,
			KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
		QName serviceName = new QName(namespace, serviceId + "Service");
		// A malformed location string fails here with MalformedURLException, which is an
		// IOException.
		Service service = Service.create(new URL(wsdlLocation), serviceName);
		QName portName = new QName(namespace, serviceId + "Port");
		return service.getPort(portName, serviceEndpointInterface);
	}
}
