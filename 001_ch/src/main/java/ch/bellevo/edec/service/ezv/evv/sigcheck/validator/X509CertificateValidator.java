package ch.bellevo.edec.service.ezv.evv.sigcheck.validator;

import ch.bellevo.edec.service.ezv.evv.sigcheck.context.SystemContext;
import ch.bellevo.edec.service.ezv.evv.sigcheck.out.OutputterStrategy;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * Checks a signer certificate against one CA certificate: the CA issued and signed it, and both
 * are valid at the check date (default: now). Every failed step is written to the protocol.
 */
public class X509CertificateValidator {

    private SystemContext context;

    private X509Certificate ca;

    private Date date = new Date();

    public X509CertificateValidator(SystemContext context, X509Certificate ca) {
        this.context = context;
        this.ca = ca;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return true if the certificate was issued and signed by the CA and both are valid at the
     *         date, false otherwise
     */
    public boolean isValid(X509Certificate cert) {
        OutputterStrategy out = context.getOutputterStrategy();
        if (!cert.getIssuerX500Principal().equals(ca.getSubjectX500Principal())) {
            out.write("certificate not issued by this CA");
            return false;
        }
        try {
            cert.verify(ca.getPublicKey());
        } catch (GeneralSecurityException e) {
            out.write("certificate signature not verified by this CA", e);
            return false;
        }
        try {
            cert.checkValidity(date);
        } catch (GeneralSecurityException e) {
            out.write("certificate not valid at check date", e);
            return false;
        }
        try {
            ca.checkValidity(date);
        } catch (GeneralSecurityException e) {
            out.write("CA not valid at check date", e);
            return false;
        }
        return true;
    }

}
