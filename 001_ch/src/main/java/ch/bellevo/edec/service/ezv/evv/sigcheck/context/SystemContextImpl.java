/*
 * Stores the two settings a signature check reads through SystemContext, each in a mutable field
 * with a plain getter and setter; nothing is checked, so each getter returns whatever was last
 * set, or null before that.
 */
package ch.bellevo.edec.service.ezv.evv.sigcheck.context;

import ch.bellevo.edec.service.ezv.evv.sigcheck.out.OutputterStrategy;

/**
 * SystemContext filled by setters before the check starts.
 */
public class SystemContextImpl implements SystemContext {

    private OutputterStrategy outputterStrategy;

    /**
     * X509CertificateBuilder calls a method on this selector for every certificate it reads, so
     * the selector must be set before any certificate is built.
     */
    private ProviderSelector providerSelector;

    @Override
    public OutputterStrategy getOutputterStrategy() {
        return outputterStrategy;
    }

    public void setOutputterStrategy(OutputterStrategy outputterStrategy) {
        this.outputterStrategy = outputterStrategy;
    }

    @Override
    public ProviderSelector getProviderSelector() {
        return providerSelector;
    }

    public void setProviderSelector(ProviderSelector providerSelector) {
        this.providerSelector = providerSelector;
    }

}
