package org.openapitools.client.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.annotation.Nullable;

/**
 * A polled status mail: its XML and PDF messages, each sent as Base64 in JSON and held here as
 * the decoded bytes.
 */
@JsonPropertyOrder({
  PollStatusDto.JSON_PROPERTY_XML_MESSAGE,
  PollStatusDto.JSON_PROPERTY_PDF_MESSAGE
})

public class PollStatusDto {
  public static final String JSON_PROPERTY_XML_MESSAGE = "xmlMessage";
  private byte[] xmlMessage;

  public static final String JSON_PROPERTY_PDF_MESSAGE = "pdfMessage";
  private byte[] pdfMessage;


   /**
   * Get xmlMessage
   * @return xmlMessage
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_XML_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public byte[] getXmlMessage() {
    return xmlMessage;
  }


   /**
   * Get pdfMessage
   * @return pdfMessage
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_PDF_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public byte[] getPdfMessage() {
    return pdfMessage;
  }
}
