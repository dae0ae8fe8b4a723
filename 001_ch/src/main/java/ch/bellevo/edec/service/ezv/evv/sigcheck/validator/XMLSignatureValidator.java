package ch.bellevo.edec.service.ezv.evv.sigcheck.validator;

import ch.bellevo.edec.service.ezv.evv.sigcheck.context.SystemContext;
import ch.bellevo.edec.service.ezv.evv.sigcheck.out.OutputterStrategy;

import java.security.PublicKey;

import javax.xml.crypto.MarshalException;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureException;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Validates a ds:Signature element with a given public key (core validation: the signature value
 * and the digest of every reference). References of the form "#id" point at wsu:Id attributes, as
 * WS-Security uses them.
 */
public class XMLSignatureValidator {

    private static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

    private SystemContext context;

    private PublicKey key;

    public XMLSignatureValidator(SystemContext context, PublicKey key) {
        this.context = context;
        this.key = key;
    }

    /**
     * A signature that cannot be read or processed counts as invalid; the reason is written to the
     * protocol.
     */
    public boolean isValid(Node signature) {
        OutputterStrategy out = context.getOutputterStrategy();
        try {
            DOMValidateContext validateContext = new DOMValidateContext(key, signature);
            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
            XMLSignature xmlSignature = factory.unmarshalXMLSignature(validateContext);
            for (Object o : xmlSignature.getSignedInfo().getReferences()) {
                registerId((Reference) o, signature, validateContext);
            }
            boolean valid = xmlSignature.validate(validateContext);
            if (!valid) {
                out.write("signature value: " + (xmlSignature.getSignatureValue().validate(validateContext) ? "OK" : "NOT OK"));
                for (Object o : xmlSignature.getSignedInfo().getReferences()) {
                    Reference reference = (Reference) o;
                    out.write("reference " + reference.getURI() + ": " + (reference.validate(validateContext) ? "OK" : "NOT OK"));
                }
            }
            return valid;
        } catch (MarshalException | XMLSignatureException e) {
            out.write("signature not checkable", e);
            return false;
        }
    }

    // Marks the element whose wsu:Id the reference names as an ID, so the reference resolves
    private void registerId(Reference reference, Node signature, DOMValidateContext validateContext) {
        String uri = reference.getURI();
        if (uri == null || !uri.startsWith("#")) {
            return;
        }
        String id = uri.substring(1);
        NodeList elements = signature.getOwnerDocument().getElementsByTagNameNS("*", "*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            if (id.equals(element.getAttributeNS(WSU_NS, "Id"))) {
                // Also marked in the DOM, so the secure validation mode rejects a second element
                // with the same id (signature wrapping).
                element.setIdAttributeNS(WSU_NS, "Id", true);
                validateContext.setIdAttributeNS(element, WSU_NS, "Id");
            }
        }
    }

}
