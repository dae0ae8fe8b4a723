package ch.bellevo.edec.service.ezv.evv.sigcheck.builder;

import ch.bellevo.edec.service.ezv.evv.sigcheck.context.SystemContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

/**
 * Reads X.509 certificates, either from the Base64 text of a WS-Security BinarySecurityToken or from
 * a stream holding a DER or PEM certificate.
 */
public class X509CertificateBuilder {

    private SystemContext context;

    public X509CertificateBuilder(SystemContext context) {
        this.context = context;
    }

    /**
     * @param base64 the Base64 encoded DER certificate; line breaks and other whitespace are skipped
     */
    public X509Certificate createCertificate(String base64) throws CertificateException, NoSuchProviderException {
        byte[] der = Base64.getMimeDecoder().decode(base64);
        return createCertificateFromStream(new ByteArrayInputStream(der));
    }

    /**
     * Reads one certificate and closes the stream. A null stream (missing resource) gives a
     * CertificateException.
     */
    public X509Certificate createCertificateFromStream(InputStream is) throws CertificateException, NoSuchProviderException {
        CertificateFactory factory = CertificateFactory.getInstance("X.509", context.getProviderSelector().getCertificateProvider());
        try (InputStream in = is) {
            return (X509Certificate) factory.generateCertificate(in);
        }
        catch (IOException e) {
            throw new CertificateException(e);
        }
    }

}
