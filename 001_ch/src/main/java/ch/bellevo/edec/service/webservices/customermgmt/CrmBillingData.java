/*
 * Read-only view of a customer's billing settings backed by a BillingDto; each getter forwards to
 * the DTO, and any of the values may be null.
 */
package ch.bellevo.edec.service.webservices.customermgmt;

import javax.annotation.Nullable;

import org.openapitools.client.model.BillingDto;

public final class CrmBillingData {

    private final BillingDto dto;

    /**
     * Package-private, so instances can only be built inside the customermgmt package.
     */
    CrmBillingData(BillingDto dto) {
        this.dto = dto;
    }

    @Nullable
    public String getBillMail() {
        return dto.getBillMail();
    }

    @Nullable
    public String getBillMailCc() {
        return dto.getBillMailCc();
    }

    @Nullable
    public String getInvoiceMail() {
        return dto.getInvoiceMail();
    }

    @Nullable
    public Boolean getElectronicBill() {
        return dto.getElectronicBill();
    }
}
