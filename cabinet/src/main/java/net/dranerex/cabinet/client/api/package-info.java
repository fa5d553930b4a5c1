/**
 * Places every JAXB binding in this package in the core namespace, with namespace-qualified
 * element names.
 */
@XmlSchema(namespace = "http://dranerex.net/cabinet/2016-1/core/", elementFormDefault = XmlNsForm.QUALIFIED)
package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
