package org.openapitools.client.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.annotation.Nullable;

/**
 * The backend's answer to a certificate request: the password of the customer's certificate.
 */
@JsonPropertyOrder({
  CertificateResponse.JSON_PROPERTY_PASSWORD
})

public class CertificateResponse {
  public static final String JSON_PROPERTY_PASSWORD = "password";
  private String password;


   /**
   * Get password
   * @return password
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_PASSWORD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPassword() {
    return password;
  }
}
