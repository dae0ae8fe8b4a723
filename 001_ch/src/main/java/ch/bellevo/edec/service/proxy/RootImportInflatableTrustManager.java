package ch.bellevo.edec.service.proxy;

import java.nio.file.Path;
import java.util.function.Predicate;

import nl.altindag.ssl.model.TrustManagerParameters;
import nl.altindag.ssl.trustmanager.InflatableX509ExtendedTrustManager;

/**
 * Trust material that grows: a server chain that is not trusted yet is offered to the given
 * predicate (the user's choice), and an accepted certificate is stored in the key store at the
 * given path, so it is trusted from then on.
 */
class RootImportInflatableTrustManager extends InflatableX509ExtendedTrustManager {

    RootImportInflatableTrustManager(Path trustStorePath, char[] trustStorePassword, String trustStoreType,
            Predicate<TrustManagerParameters> accept) {
        super(trustStorePath, trustStorePassword, trustStoreType, accept);
    }

}
