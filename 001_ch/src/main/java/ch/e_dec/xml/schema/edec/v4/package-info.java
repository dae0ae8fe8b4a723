/**
 * Puts all XML elements mapped by this package's classes into one qualified namespace.
 */
@XmlSchema(namespace = "http://www.e-dec.ch/xml/schema/edec/v4", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
