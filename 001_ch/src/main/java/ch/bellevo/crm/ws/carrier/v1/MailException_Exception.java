package ch.bellevo.crm.ws.carrier.v1;

import jakarta.xml.ws.WebFault;

/**
 * Maps the SOAP fault named MailException to a checked exception. The fault detail is kept in
 * faultInfo, separate from the Java exception message.
 */
@WebFault(name = "MailException", targetNamespace = "http://v1.carrier.ws.crm.bellevo.ch/")
public class MailException_Exception extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private MailException faultInfo;

    /**
     * @param message   Error message
     * @param faultInfo Fault information
     */
    public MailException_Exception(String message, MailException faultInfo) {
        super(message);
        // Stored as given, so getFaultInfo can return null.
        this.faultInfo = faultInfo;
    }

    /**
     * @param message   Error message
     * @param faultInfo Fault information
     * @param cause     Root cause
     */
    public MailException_Exception(String message, MailException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * Gets fault information.
     *
     * @return fault information
     */
    public MailException getFaultInfo() {
        return faultInfo;
    }

}
