/*
 * Value key that identifies an import sending by its customs reference number together with its
 * bordereau number. The constructor asserts that both parts are non-null, so equals and hashCode
 * need no null handling.
 */
package ch.bellevo.edec.model.evvimport.receipt;

import ch.bellevo.edec.util.Check;

public class ImportSendingKey {

  private String customsReferenceNumber;

  private String bordereauNumber;

  public ImportSendingKey(String customsReferenceNumber, String bordereauNumber) {
    Check.assertNotNull(customsReferenceNumber);
    Check.assertNotNull(bordereauNumber);
    this.customsReferenceNumber = customsReferenceNumber;
    this.bordereauNumber = bordereauNumber;
  }

  @Override
  public int hashCode() {
    // Hashes only the reference number. This stays consistent with equals, since equal keys share
    // it, while keys that differ only in bordereau number collide but are unequal.
    return customsReferenceNumber.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires an exact class match, so a subclass instance never equals a base key.
    if (getClass() != obj.getClass()) {
      return false;
    }
    ImportSendingKey other = (ImportSendingKey) obj;
    if (!bordereauNumber.equals(other.bordereauNumber)) {
      return false;
    }
    if (!customsReferenceNumber.equals(other.customsReferenceNumber)) {
      return false;
    }
    return true;
  }

  public String getCustomsReferenceNumber() {
    return customsReferenceNumber;
  }

  public String getBordereauNumber() {
    return bordereauNumber;
  }

}
