/**
 * Places this package's JAXB-bound types in the bug report service namespace.
 */
@XmlSchema(namespace = "http://v1.bug.ws.crm.bellevo.ch/")
package ch.bellevo.crm.ws.bug.v1;

import jakarta.xml.bind.annotation.XmlSchema;
