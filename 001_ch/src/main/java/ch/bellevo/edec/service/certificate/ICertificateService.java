/*
 * Contract for installing TLS defaults and supplying bundled root certificate streams.
 */
package ch.bellevo.edec.service.certificate;

import java.io.InputStream;
import java.util.Collection;

public interface ICertificateService {

    void init();

    void updateCertificate();
    void setTrustStoreOnly() throws Exception;
    Collection<InputStream> getEvzRootCertificates();
}
