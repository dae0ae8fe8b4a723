/**
 * Places every JAXB-bound type in this package in the service's XML namespace.
 */
@XmlSchema(namespace = "http://v4.customer.ws.crm.bellevo.ch/")
package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlSchema;
