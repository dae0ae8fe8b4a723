/*
 * Sets the process-wide default TLS socket factory used by HttpsURLConnection, and hands out
 * bundled root certificates. init checks that https URLs are supported, then calls
 * updateCertificate. updateCertificate asks the config service whether a client certificate
 * exists, and then builds either a trust-only context or one that also carries client keys. Trust
 * material always comes from a JKS resource bundled next to this class. Key material comes from a
 * Base64-encoded PKCS12 held in the license info.
 */
package ch.bellevo.edec.service.certificate;

import ch.bellevo.edec.model.config.conf.license.CertificateInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Base64;
import ch.bellevo.edec.util.Check;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificateService implements ICertificateService {

    private static final String trust_password = "68hc11";

    @Override
    public void init() {
        // Building an https URL throws MalformedURLException when no https protocol handler is
        // registered, so this fails before any TLS setup runs.
        try {
            // check ssl is available
            new URL("https://");
        } catch (MalformedURLException ex) {
            Check.fail(ex);
        }
        updateCertificate();
    }

    @Override
    public void updateCertificate() {
        // Any exception from either path goes to Check.fail. The default factory is set only as
        // the last step, so a failure earlier leaves the previous factory in place.
        try {
            final IConfigService configService = Services.get(IConfigService.class);
            if (configService.hasCertificate()) {
                setKeyAndTrustStore();
            } else {
                setTrustStoreOnly();
            }
        } catch (Exception ex) {
            Check.fail(ex);
        }
    }

    @Override
    public void setTrustStoreOnly() throws Exception {
        final TrustManagerFactory tmf = getTrustManagerFactory();

        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered during the handshake. A null
        // SecureRandom lets the provider pick its default.
        sslContext.init(null, tmf.getTrustManagers(), null);
        final SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        // This replaces the JVM-wide default, so every HttpsURLConnection created afterwards uses
        // this context.
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
    }

    void setKeyAndTrustStore() throws Exception {
        final TrustManagerFactory tmf = getTrustManagerFactory();
        final KeyManagerFactory kmf = getKeyManagerFactory();

        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // This uses the same truststore as the trust-only path, plus key managers so the server
        // can authenticate this client.
        sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        final SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
    }

    private TrustManagerFactory getTrustManagerFactory()
            throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {

        KeyStore clientTrustStore = KeyStore.getInstance("JKS");
        // The resource path is resolved relative to this class's package. The try-with-resources
        // closes the stream once the keystore is loaded.
        try (InputStream trustStream = CertificateService.class.getResourceAsStream("cert/truststore.jks")) {
            clientTrustStore.load(trustStream, trust_password.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(clientTrustStore);

        return tmf;
    }

    private KeyManagerFactory getKeyManagerFactory()
            throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException, UnrecoverableKeyException {

        KeyStore clientKeyStore = KeyStore.getInstance("PKCS12");
        final IConfigService configService = Services.get(IConfigService.class);
        final CertificateInfo certificateInfo = configService.getLicenseInfo().getCertificate();

        // Both fields must be set before decoding. Otherwise the assertion reports which of the
        // two is missing.
        Check.assertTrue(certificateInfo.getCertificatePassword().isInitialized(), "Certificate password missing");
        Check.assertTrue(certificateInfo.getCertificateData().isInitialized(), "Certificate missing");


        // The certificate is stored as Base64 text, and the decoded bytes are read as a PKCS12
        // store.
        final InputStream cert = new ByteArrayInputStream(Base64.decode(certificateInfo.getCertificateData().getValue()));
        final char[] certPassword = certificateInfo.getCertificatePassword().getValue().toCharArray();
        clientKeyStore.load(cert, certPassword);

        KeyManagerFactory kmf =  KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // One password unlocks both the store and its private key, so the PKCS12 must use the same
        // password for each.
        kmf.init(clientKeyStore, certPassword);

        return kmf;
    }

    @Override
    public Collection<InputStream> getEvzRootCertificates() {
        // Each stream is opened here and left for the caller to close. A resource that cannot be
        // found appears as a null element in the list.
        return Arrays.asList(
                CertificateService.class.getResourceAsStream("cert/AdminCA-CD-T01.cer"),
                CertificateService.class.getResourceAsStream("cert/Regular.cer"));
    }



    public class TrustAllX509TrustManager implements X509TrustManager {
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certs, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certs, String authType) {
        }
    }

}
