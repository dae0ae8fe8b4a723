/*
 * Translates a license state response from the server into local enums by constant name. Each
 * getter takes the name of the server's enum constant, or null when the field is absent, and
 * passes it to EnumUtil.getEnum with a default: CLOSED for the billing state and DEMO for the
 * three license states.
 */
package ch.bellevo.edec.service.webservices.customermgmt;

import ch.bellevo.edec.model.config.conf.license.BillingStateEnum;
import ch.bellevo.edec.model.config.conf.license.LicenseStateEnum;
import ch.bellevo.edec.util.EnumUtil;

import org.openapitools.client.model.StateResponse;

public final class CustomerLicenseState {
    
    private final StateResponse response;

    CustomerLicenseState(StateResponse response) {
        this.response = response;
    }

    public BillingStateEnum getBillingState() {
        final Enum<?> serverEnumValue = response.getBillingState();
        return EnumUtil.getEnum(BillingStateEnum.class, serverEnumValue != null ? serverEnumValue.name() : null, BillingStateEnum.CLOSED);
    }

    public LicenseStateEnum getLicenseStateEdecExport() {
        return getLicenseStateEnum(response.getLicenseStateEdecExport());
    }

    public LicenseStateEnum getLicenseStateEvvExport() {
        return getLicenseStateEnum(response.getLicenseStateEvvExport());
    }

    public LicenseStateEnum getLicenseStateEvvImport() {
        return getLicenseStateEnum(response.getLicenseStateEvvImport());
    }

    /**
     * Shared by the three license getters, so they all use the same name mapping and the same DEMO
     * default.
     */
    private LicenseStateEnum getLicenseStateEnum(Enum<?> enumInstance) {
        return EnumUtil.getEnum(LicenseStateEnum.class, enumInstance != null ? enumInstance.name() : null, LicenseStateEnum.DEMO);
    }
}
