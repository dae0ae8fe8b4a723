/**
 * Sets the default XML namespace for the carrier types in this package.
 */
@XmlSchema(namespace = "http://v1.carrier.ws.crm.bellevo.ch/")
package ch.bellevo.crm.ws.carrier.v1;

import jakarta.xml.bind.annotation.XmlSchema;
