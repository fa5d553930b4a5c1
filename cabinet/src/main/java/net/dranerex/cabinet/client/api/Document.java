package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import net.dranerex.cabinet.Namespace;

/**
 * Java class for Document complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="Document">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="path" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="metadata" type="{http://dranerex.net/cabinet/2016-1/core/}Metadata" minOccurs="0"/>
 *         &lt;element name="externalId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="digest" type="{http://dranerex.net/cabinet/2016-1/core/}Digest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Document", propOrder = {"path", "name", "metadata", "externalId", "digest"})
@XmlSeeAlso({DocumentDetail.class})
@XmlRootElement(namespace = Namespace.CORE, name = "document")
public class Document {

  // Only path is required. Every other field may be null after unmarshalling. XmlSeeAlso registers
  // DocumentDetail, so subclass instances bind too.
  @XmlElement(required = true)
  protected String path;
  protected String name;
  // Null when no metadata element was present. Callers must check before use.
  protected Metadata metadata;
  protected String externalId;
  // Optional. When present it carries size, md5 and sha1 together.
  protected Digest digest;

  /**
   * Gets the value of the path property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPath() {
    // Null if the required path element was missing from parsed input.
    return path;
  }

  /**
   * Sets the value of the path property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setPath(String value) {
    this.path = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the metadata property.
   * 
   * @return possible object is {@link Metadata }
   * 
   */
  public Metadata getMetadata() {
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

  /**
   * Gets the value of the externalId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getExternalId() {
    return externalId;
  }

  /**
   * Sets the value of the externalId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setExternalId(String value) {
    this.externalId = value;
  }

  /**
   * Gets the value of the digest property.
   * 
   * @return possible object is {@link Digest }
   * 
   */
  public Digest getDigest() {
    // Null when the document carried no digest.
    return digest;
  }

  /**
   * Sets the value of the digest property.
   * 
   * @param value allowed object is {@link Digest }
   * 
   */
  public void setDigest(Digest value) {
    this.digest = value;
  }
}
