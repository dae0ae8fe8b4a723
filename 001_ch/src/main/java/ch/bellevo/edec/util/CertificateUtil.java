/*
 * Opens a Base64-encoded PKCS12 keystore with a password, either to test whether the password is
 * accepted or to read when a certificate expires. The expiry is returned as a dd.MM.yyyy string
 * through DateUtil.formatDate, or as a fixed text from Services when it cannot be read.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.service.Services;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class CertificateUtil {

    public static boolean isPasswordValid(String cert, String password){

        KeyStore clientKeyStore = null;
        InputStream certStream = null;

        try {
            clientKeyStore = KeyStore.getInstance("PKCS12");
            certStream = new ByteArrayInputStream(Base64.decode(cert));
        } catch (Exception e) {
            // Check.fail throws, so a bad keystore type or Base64 input escapes as a
            // RuntimeException instead of producing false.
            Check.fail(e);
        }

        try {
            // Any load failure, whether from a wrong password or damaged data, is reported as
            // false.
            clientKeyStore.load(certStream, password.toCharArray());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getCertificateEndDate(String cert, String password){

        KeyStore clientKeyStore = null;
        InputStream certStream = null;

        try {
            clientKeyStore = KeyStore.getInstance("PKCS12");
            certStream = new ByteArrayInputStream(Base64.decode(cert));
            clientKeyStore.load(certStream, password.toCharArray());

            Enumeration<String> iter = clientKeyStore.aliases();
            if (!iter.hasMoreElements()){
                // The same text is returned for an empty keystore and for any exception below, so
                // callers cannot tell the two apart.
                return Services.getText(5159);
            }
            // Only the first alias in the keystore's enumeration order is read, and its
            // certificate must be an X509Certificate.
            X509Certificate certificate = (X509Certificate)clientKeyStore.getCertificate(iter.nextElement());
            return DateUtil.formatDate(certificate.getNotAfter());

        } catch (Exception e) {
            return Services.getText(5159);
        }
    }

}
