package ch.bellevo.edec.service.ezv.evv.sigcheck.validator;

import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

public class X509CRLValidator {

    private X509CRL x509crl;

    public X509CRLValidator(X509CRL x509crl) {
        this.x509crl = x509crl;
    }

    /**
     * @return true if the certificate is not revoked by the CRL, false otherwise
     */
    public boolean isValid(X509Certificate cert) {
        // Only revocation by this CRL is checked; expiry, signatures and CRL age are not.
        if (x509crl.isRevoked(cert)) {
            return false;
        }
        return true;
    }

}
