package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for AttributesBatchEntry complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="AttributesBatchEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="uuid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="metadata" type="{http://dranerex.net/cabinet/2016-1/core/}Metadata"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributesBatchEntry", propOrder = {"uuid", "metadata"})
public class AttributesBatchEntry {

  // Without a root element annotation, this type is only written inside a batch. The schema
  // requires both fields, yet the setters accept null and nothing here checks.
  @XmlElement(required = true)
  protected String uuid;
  @XmlElement(required = true)
  protected Metadata metadata;

  /**
   * Gets the value of the uuid property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getUuid() {
    return uuid;
  }

  /**
   * Sets the value of the uuid property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setUuid(String value) {
    this.uuid = value;
  }

  /**
   * Gets the value of the metadata property.
   * 
   * @return possible object is {@link Metadata }
   * 
   */
  public Metadata getMetadata() {
    // Null if the metadata element was absent from parsed input.
    return metadata;
  }

  /**
   * Sets the value of the metadata property.
   * 
   * @param value allowed object is {@link Metadata }
   * 
   */
  public void setMetadata(Metadata value) {
    this.metadata = value;
  }
}
