/**
 * Sets this package's default JAXB namespace, so that local elements are namespace-qualified too.
 */
@XmlSchema(namespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
