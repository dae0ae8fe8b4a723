/**
 * Puts this package's JAXB types in the receipt-request namespace and namespace-qualifies their
 * local elements.
 */
@XmlSchema(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptRequest/v3", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.e_dec.xml.schema.edecreceiptrequest.v3;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
