package org.openapitools.client.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.annotation.Nullable;

/**
 * Billing state and license states of a customer, as returned by the backend. The enum constant
 * names are the values on the wire.
 */
@JsonPropertyOrder({
  StateResponse.JSON_PROPERTY_BILLING_STATE,
  StateResponse.JSON_PROPERTY_LICENSE_STATE_EDEC_EXPORT,
  StateResponse.JSON_PROPERTY_LICENSE_STATE_EVV_EXPORT,
  StateResponse.JSON_PROPERTY_LICENSE_STATE_EVV_IMPORT
})

public class StateResponse {
  /**
   * Gets or Sets billingState
   */
  public enum BillingStateEnum {
    CLOSED,
    DUE,
    OVERDUE,
    DUNNING1,
    DUNNING2,
    REVOKED
  }

  /**
   * Gets or Sets the license states
   */
  public enum LicenseStateEnum {
    DEMO,
    LICENSED,
    STUDENT,
    CLOSED
  }

  public static final String JSON_PROPERTY_BILLING_STATE = "billingState";
  private BillingStateEnum billingState;

  public static final String JSON_PROPERTY_LICENSE_STATE_EDEC_EXPORT = "licenseStateEdecExport";
  private LicenseStateEnum licenseStateEdecExport;

  public static final String JSON_PROPERTY_LICENSE_STATE_EVV_EXPORT = "licenseStateEvvExport";
  private LicenseStateEnum licenseStateEvvExport;

  public static final String JSON_PROPERTY_LICENSE_STATE_EVV_IMPORT = "licenseStateEvvImport";
  private LicenseStateEnum licenseStateEvvImport;


   /**
   * Get billingState
   * @return billingState
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_BILLING_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public BillingStateEnum getBillingState() {
    return billingState;
  }


   /**
   * Get licenseStateEdecExport
   * @return licenseStateEdecExport
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_LICENSE_STATE_EDEC_EXPORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public LicenseStateEnum getLicenseStateEdecExport() {
    return licenseStateEdecExport;
  }


   /**
   * Get licenseStateEvvExport
   * @return licenseStateEvvExport
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_LICENSE_STATE_EVV_EXPORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public LicenseStateEnum getLicenseStateEvvExport() {
    return licenseStateEvvExport;
  }


   /**
   * Get licenseStateEvvImport
   * @return licenseStateEvvImport
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_LICENSE_STATE_EVV_IMPORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public LicenseStateEnum getLicenseStateEvvImport() {
    return licenseStateEvvImport;
  }
}
