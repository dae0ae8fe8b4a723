package ch.bellevo.edec.service.ezv.evv.sigcheck.out;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Writes the sigcheck protocol as UTF-8 text lines to a stream. Closing it closes the stream.
 */
public class StreamOutputter implements OutputterStrategy {

    protected PrintWriter writer;

    public StreamOutputter(OutputStream out) {
        // Every line is flushed at once, so outputters that never close (console) still show it.
        writer = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), true);
    }

    @Override
    public void write(String caption) {
        writer.println(caption);
    }

    @Override
    public void write(String caption, X509Certificate cert) {
        writer.println(caption + ":");
        writer.println("  subject: " + cert.getSubjectX500Principal());
        writer.println("  issuer: " + cert.getIssuerX500Principal());
        writer.println("  serial number: " + cert.getSerialNumber().toString(16));
        writer.println("  valid from: " + cert.getNotBefore());
        writer.println("  valid until: " + cert.getNotAfter());
    }

    @Override
    public void write(String caption, X509CRL crl) {
        writer.println(caption + ":");
        writer.println("  issuer: " + crl.getIssuerX500Principal());
        writer.println("  this update: " + crl.getThisUpdate());
        writer.println("  next update: " + crl.getNextUpdate());
    }

    /**
     * Writes each element of the list as a "name: text" line; other nodes are skipped.
     */
    @Override
    public void write(NodeList nodes) {
        for (int i = 0; i < nodes.getLength(); i++) {
            write(nodes.item(i));
        }
    }

    /**
     * Writes an element as "name: text". Null and non-element nodes (such as whitespace between
     * elements) write nothing.
     */
    @Override
    public void write(Node node) {
        if (node == null || node.getNodeType() != Node.ELEMENT_NODE) {
            return;
        }
        String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
        writer.println(name + ": " + node.getTextContent().trim());
    }

    @Override
    public void write(String caption, Exception e) {
        writer.println(caption + ": " + e);
    }

    @Override
    public void close() {
        writer.close();
    }

}
