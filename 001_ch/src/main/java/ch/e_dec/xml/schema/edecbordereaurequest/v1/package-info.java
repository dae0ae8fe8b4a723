/**
 * Binds this package's JAXB classes to the bordereau request namespace, with nested local elements
 * namespace-qualified as well.
 */
@XmlSchema(namespace = "http://www.e-dec.ch/xml/schema/edecBordereauRequest/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.e_dec.xml.schema.edecbordereaurequest.v1;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
