package ch.bellevo.edec.service.ezv.evv.sigcheck.context;

import ch.bellevo.edec.service.ezv.evv.sigcheck.out.OutputterStrategy;

/**
 * Shared settings of one signature check: where the protocol goes and which provider reads
 * certificates.
 */
public interface SystemContext {

    OutputterStrategy getOutputterStrategy();

    ProviderSelector getProviderSelector();

}
