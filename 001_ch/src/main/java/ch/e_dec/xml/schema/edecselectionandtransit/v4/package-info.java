/**
 * Binds this package's types to the selection-and-transit namespace and qualifies local elements
 * by default.
 */
@XmlSchema(namespace = "http://www.e-dec.ch/xml/schema/edecSelectionAndTransit/v4", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.e_dec.xml.schema.edecselectionandtransit.v4;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
