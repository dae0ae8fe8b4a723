/*
 * Sends a carrier mail for a customer GUID through the carrier-mail web service, building a new
 * port per call and letting exceptions reach the caller.
 */
package ch.bellevo.edec.service.webservices.mail;

import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.crm.ws.carrier.v1.SendMailToCarrier;
import ch.bellevo.edec.service.webservices.WsUtil;

public class SendMailToCarrierFacade {

	public static void send(String guid, CarrierMail mail) throws Exception {
		SendMailToCarrier port = getService();
		port.send(guid, mail);
	}

	private static SendMailToCarrier getService() throws Exception {
		// The base URL comes from crm.url, falling back to a fixed default.
		String wsdlLocation = System.getProperty("crm.url", "https://crm-service.example/crm") + "/SendMailToCarrierService?wsdl";
		String namespace = "http://v1.carrier.ws.crm.bellevo.ch/";
		String serviceId = "SendMailToCarrier";
		return WsUtil.createService(wsdlLocation, namespace, serviceId, SendMailToCarrier.class);
	}

}
