/**
 * Binds this package's JAXB classes to one XML namespace and qualifies local elements with it.
 */
@XmlSchema(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
