/*
 * Captures inbound SOAP messages as bytes, which are read later through getSoapMessage.
 * handleMessage passes outbound messages on untouched. For inbound ones, it first adds line-break
 * text nodes to the header and body and then writes the serialized message into one shared buffer.
 * No method here clears that buffer, so each inbound message handled by one instance is appended
 * after the previous ones.
 */
package ch.bellevo.edec.service.ezv.evv;

import ch.bellevo.edec.util.Check;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import jakarta.xml.soap.SOAPException;
import jakarta.xml.soap.SOAPMessage;
import jakarta.xml.ws.handler.MessageContext;
import jakarta.xml.ws.handler.soap.SOAPHandler;
import jakarta.xml.ws.handler.soap.SOAPMessageContext;

import org.w3c.dom.Node;

public class ResponseFetchHandler implements SOAPHandler<SOAPMessageContext>  {

    private ByteArrayOutputStream os = new ByteArrayOutputStream();

    @Override
    public boolean handleMessage(SOAPMessageContext c) {
        SOAPMessage msg = c.getMessage();
        // The outbound flag is unboxed directly, so the context must supply this property.
        boolean request = (Boolean)c.get (MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        if (request) {
            return true;
        }
        try {
            repairMsg(msg);
        }
        catch (SOAPException e) {
            Check.fail (e, "failed to repair message");
        }
        try {
            msg.writeTo(os);
        } catch (Exception e) {
            Check.fail(e , "failed to write soap-message to stram");
        }
        return true;
    }

    // inserts line breaks into header and body of the incoming message
    private void repairMsg(SOAPMessage msg) throws SOAPException {
        msg.getSOAPHeader().addTextNode("\n").getClass();
        // This break goes through the owner document and insertBefore because it must come before
        // the existing body content rather than be appended.
        msg.getSOAPBody().insertBefore(createTextNode(msg, "\n  "), msg.getSOAPBody().getFirstChild());
        msg.getSOAPBody().addTextNode("\n ").getClass();
    }

    private Node createTextNode(SOAPMessage msg, String string) throws SOAPException {
        return msg.getSOAPBody().getOwnerDocument().createTextNode(string);
    }

    @Override
    public boolean handleFault(SOAPMessageContext c) {
        return true;
    }

    @Override
    public void close(MessageContext c) {
    }

    @Override
    public Set getHeaders() {
        return null;
    }

    public byte[] getSoapMessage() {
        return os.toByteArray();
    }

}
