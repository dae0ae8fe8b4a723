package ch.bellevo.edec.service.ezv.evv;

import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;

import jakarta.xml.ws.handler.MessageContext;
import jakarta.xml.ws.handler.soap.SOAPHandler;
import jakarta.xml.ws.handler.soap.SOAPMessageContext;

/**
 * JAX-WS handler for the receipt and bordereau ports, whose replies carry a signed WS-Security
 * header (wsse:Security, usually mustUnderstand). Declaring that header here lets the runtime accept
 * those replies; messages pass unchanged, and the signature is checked later on the stored reply
 * (sigcheck/DocumentValidator).
 */
public class SecurityHandler implements SOAPHandler<SOAPMessageContext> {

    private static final QName SECURITY = new QName(
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", "Security");

    @Override
    public boolean handleMessage(SOAPMessageContext c) {
        return true;
    }

    @Override
    public boolean handleFault(SOAPMessageContext c) {
        return true;
    }

    @Override
    public void close(MessageContext c) {
    }

    @Override
    public Set<QName> getHeaders() {
        return Collections.singleton(SECURITY);
    }

}
