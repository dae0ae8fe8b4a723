/*
 * Defines an output sink. It has write overloads for a caption alone, a caption with a
 * certificate, CRL or exception, and for one or many DOM nodes. Callers end the output with close.
 */
package ch.bellevo.edec.service.ezv.evv.sigcheck.out;

import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public interface OutputterStrategy {

    void write(String caption);

    void write(String caption, X509Certificate cert);

    void write(String caption, X509CRL crl);

    void write(NodeList nodes);

    void write(Node node);

    void write(String caption, Exception e);

    void close();

}
