package ch.bellevo.edec.service.ezv.evv.sigcheck.context;

import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;

/**
 * Selects the most preferred installed provider that offers CertificateFactory "X.509".
 */
public class ProviderSelectorImpl implements ProviderSelector {

    @Override
    public String getCertificateProvider() throws NoSuchProviderException {
        // Providers come back in preference order; null means no installed provider offers it.
        Provider[] providers = Security.getProviders("CertificateFactory.X.509");
        if (providers == null) {
            throw new NoSuchProviderException("no provider for CertificateFactory X.509");
        }
        return providers[0].getName();
    }

}
