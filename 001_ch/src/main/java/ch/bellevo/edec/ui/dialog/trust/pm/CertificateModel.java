/*
 * Pairs an X509Certificate with the CertificateInfo derived from it, so the import dialog's list
 * can hold one object per certificate. JList's default renderer shows toString, which is the
 * subject's common name, or "-" when the name has no CN.
 */
package ch.bellevo.edec.ui.dialog.trust.pm;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;

public class CertificateModel {
    private final CertificateInfo info;
    private final X509Certificate certificate;

    public CertificateModel(CertificateInfo info, X509Certificate certificate) {
        this.info = info;
        this.certificate = certificate;
    }

    public static CertificateModel fromCertificate(X509Certificate certificate) {
        CertificateInfo info = CertificateInfo.fromCertificate(certificate);
        return new CertificateModel(info, certificate);
    }

    @Override
    @NotNull
    public String toString() {
        return this.info.subject().commonName();
    }

    public CertificateInfo info() {
        return this.info;
    }

    public X509Certificate certificate() {
        return this.certificate;
    }
}
