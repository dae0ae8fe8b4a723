package ch.bellevo.edec.service.ezv.evv.sigcheck.context;

import java.security.NoSuchProviderException;

/**
 * Chooses the security provider the signature check uses to read certificates.
 */
public interface ProviderSelector {

    /**
     * @return the name of the provider for CertificateFactory "X.509"
     */
    String getCertificateProvider() throws NoSuchProviderException;

}
