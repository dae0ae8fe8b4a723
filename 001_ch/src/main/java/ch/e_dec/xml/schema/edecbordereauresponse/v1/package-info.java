/**
 * Puts every JAXB-mapped class in this package into one XML namespace, with child elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
