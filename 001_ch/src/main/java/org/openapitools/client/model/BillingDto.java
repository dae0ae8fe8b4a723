/*
 * Carries three nullable text fields and one nullable Boolean for JSON binding with Jackson, which
 * reads and writes them through the annotated getters and setters under the JSON_PROPERTY_ names.
 * Each field can also be set with a chained method that returns this, so an instance can be built
 * in one expression. equals, hashCode and toString all cover the same four fields.
 * toUrlQueryString renders the non-null ones as percent-encoded query parameters, either flat or
 * nested under a prefix.
 */
package org.openapitools.client.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.StringJoiner;

import javax.annotation.Nullable;

/**
 * Fixes the order in which Jackson writes the properties to the order listed here, independent of
 * field or method order.
 */
@JsonPropertyOrder({
  BillingDto.JSON_PROPERTY_BILL_MAIL,
  BillingDto.JSON_PROPERTY_BILL_MAIL_CC,
  BillingDto.JSON_PROPERTY_INVOICE_MAIL,
  BillingDto.JSON_PROPERTY_ELECTRONIC_BILL
})

public class BillingDto {
  public static final String JSON_PROPERTY_BILL_MAIL = "billMail";
  private String billMail;

  public static final String JSON_PROPERTY_BILL_MAIL_CC = "billMailCc";
  private String billMailCc;

  public static final String JSON_PROPERTY_INVOICE_MAIL = "invoiceMail";
  private String invoiceMail;

  public static final String JSON_PROPERTY_ELECTRONIC_BILL = "electronicBill";
  // Boxed so that an absent value stays null and is distinguishable from false in equals and in
  // the query string.
  private Boolean electronicBill;


  // Fluent setter that assigns and returns this, so calls can be chained, e.g. new
  // BillingDto().billMail(a).electronicBill(true).
  public BillingDto billMail(String billMail) {
    this.billMail = billMail;
    return this;
  }

   /**
   * Get billMail
   * @return billMail
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_BILL_MAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getBillMail() {
    return billMail;
  }


  // Jackson uses this setter when reading JSON; null is accepted and stored as is.
  @JsonProperty(JSON_PROPERTY_BILL_MAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setBillMail(String billMail) {
    this.billMail = billMail;
  }


  public BillingDto billMailCc(String billMailCc) {
    this.billMailCc = billMailCc;
    return this;
  }

   /**
   * Get billMailCc
   * @return billMailCc
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_BILL_MAIL_CC)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getBillMailCc() {
    return billMailCc;
  }


  @JsonProperty(JSON_PROPERTY_BILL_MAIL_CC)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setBillMailCc(String billMailCc) {
    this.billMailCc = billMailCc;
  }


  public BillingDto invoiceMail(String invoiceMail) {
    this.invoiceMail = invoiceMail;
    return this;
  }

   /**
   * Get invoiceMail
   * @return invoiceMail
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_INVOICE_MAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getInvoiceMail() {
    return invoiceMail;
  }


  @JsonProperty(JSON_PROPERTY_INVOICE_MAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setInvoiceMail(String invoiceMail) {
    this.invoiceMail = invoiceMail;
  }


  public BillingDto electronicBill(Boolean electronicBill) {
    this.electronicBill = electronicBill;
    return this;
  }

   /**
   * Get electronicBill
   * @return electronicBill
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_ELECTRONIC_BILL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getElectronicBill() {
    return electronicBill;
  }


  @JsonProperty(JSON_PROPERTY_ELECTRONIC_BILL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setElectronicBill(Boolean electronicBill) {
    this.electronicBill = electronicBill;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes rather than using instanceof means an instance of a subclass never equals
    // a plain BillingDto, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BillingDto billingDto = (BillingDto) o;
    // Objects.equals treats two nulls as equal, so two empty instances are equal and, via
    // Objects.hash below, share a hash code.
    return Objects.equals(this.billMail, billingDto.billMail) &&
        Objects.equals(this.billMailCc, billingDto.billMailCc) &&
        Objects.equals(this.invoiceMail, billingDto.invoiceMail) &&
        Objects.equals(this.electronicBill, billingDto.electronicBill);
  }

  @Override
  public int hashCode() {
    return Objects.hash(billMail, billMailCc, invoiceMail, electronicBill);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BillingDto {\n");
    
    sb.append("    billMail: ").append(toIndentedString(billMail)).append("\n");
    sb.append("    billMailCc: ").append(toIndentedString(billMailCc)).append("\n");
    sb.append("    invoiceMail: ").append(toIndentedString(invoiceMail)).append("\n");
    sb.append("    electronicBill: ").append(toIndentedString(electronicBill)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  public String toUrlQueryString() {
    return toUrlQueryString(null);
  }

  public String toUrlQueryString(String prefix) {
    String suffix = "";
    String containerSuffix = "";
    String containerPrefix = "";
    // A null prefix yields flat keys; with the prefix billing, a key becomes billing[billMail].
    if (prefix == null) {
      // style=form, explode=true, e.g. /pet?name=cat&type=manx
      prefix = "";
    } else {
      // deepObject style e.g. /pet?id[name]=cat&id[type]=manx
      prefix = prefix + "[";
      suffix = "]";
      containerSuffix = "]";
      containerPrefix = "[";
    }

    // Only non-null fields are added; if all four are null the result is an empty string.
    StringJoiner joiner = new StringJoiner("&");

    // add `billMail` to the URL query string
    if (getBillMail() != null) {
      // URLEncoder writes a space as +, which is then rewritten to %20; a literal + in the value
      // was already encoded as %2B, so it is not affected. Example: billMail a b with no prefix
      // gives billMail=a%20b.
      joiner.add(String.format("%sbillMail%s=%s", prefix, suffix, URLEncoder.encode(String.valueOf(getBillMail()), StandardCharsets.UTF_8).replaceAll("\\+", "%20")));
    }

    // add `billMailCc` to the URL query string
    if (getBillMailCc() != null) {
      joiner.add(String.format("%sbillMailCc%s=%s", prefix, suffix, URLEncoder.encode(String.valueOf(getBillMailCc()), StandardCharsets.UTF_8).replaceAll("\\+", "%20")));
    }

    // add `invoiceMail` to the URL query string
    if (getInvoiceMail() != null) {
      joiner.add(String.format("%sinvoiceMail%s=%s", prefix, suffix, URLEncoder.encode(String.valueOf(getInvoiceMail()), StandardCharsets.UTF_8).replaceAll("\\+", "%20")));
    }

    // add `electronicBill` to the URL query string
    if (getElectronicBill() != null) {
      // String.valueOf turns the Boolean into true or false, so with no prefix this adds
      // electronicBill=true or electronicBill=false.
      joiner.add(String.format("%selectronicBill%s=%s", prefix, suffix, URLEncoder.encode(String.valueOf(getElectronicBill()), StandardCharsets.UTF_8).replaceAll("\\+", "%20")));
    }

    return joiner.toString();
  }
}
