package net.dranerex.cabinet.client.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import net.dranerex.cabinet.Namespace;

/**
 * Java class for Metadata complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="Metadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="attribute" type="{http://dranerex.net/cabinet/2016-1/core/}Attribute" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Metadata", propOrder = {"attributes"})
@XmlRootElement(name = "metadata", namespace = Namespace.CORE)
public class Metadata {

  @XmlElement(name = "attribute")
  protected List<Attribute> attributes;

  /**
   * Gets the value of the attributes property.
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the attributes property.
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Attribute }
   * 
   * 
   */
  public List<Attribute> getAttributes() {
    if (attributes == null) {
      attributes = new ArrayList<Attribute>();
    }
    return this.attributes;
  }
}
