/*
 * Wraps a CertificateResponse and exposes only its password, which may be null; unlike
 * CrmBillingData and StatusMailState, its constructor is public.
 */
package ch.bellevo.edec.service.webservices.customermgmt;

import javax.annotation.Nullable;

import org.openapitools.client.model.CertificateResponse;

public final class CustomsCertificate {
    
    private final CertificateResponse response;

    public CustomsCertificate(CertificateResponse response) {
        this.response = response;
    }

    @Nullable
    public String getPassword() {
        return response.getPassword();
    }

}
