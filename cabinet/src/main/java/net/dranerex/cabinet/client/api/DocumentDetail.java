package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import net.dranerex.cabinet.Namespace;

/**
 * Java class for DocumentDetail complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="DocumentDetail">
 *   &lt;complexContent>
 *     &lt;extension base="{http://dranerex.net/cabinet/2016-1/core/}Document">
 *       &lt;sequence>
 *         &lt;element name="uuid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fileRevision" type="{http://dranerex.net/cabinet/2016-1/core/}FileRevision" minOccurs="0"/>
 *         &lt;element name="audit" type="{http://dranerex.net/cabinet/2016-1/core/}Audit" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentDetail", propOrder = {"uuid", "fileRevision", "audit"})
@XmlSeeAlso({DocumentFull.class})
@XmlRootElement(namespace = Namespace.CORE, name = "documentDetail")
public class DocumentDetail extends Document {

  // The uuid is required. These elements are written after the five inherited Document elements,
  // in propOrder sequence.
  @XmlElement(required = true)
  protected String uuid;
  // A single optional revision. DocumentFull adds a separate list of revisions.
  protected FileRevision fileRevision;
  // Optional; null when the document carries no audit element.
  protected Audit audit;

  /**
   * Gets the value of the uuid property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getUuid() {
    // Null if the uuid element was missing from parsed input.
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
   * Gets the value of the fileRevision property.
   * 
   * @return possible object is {@link FileRevision }
   * 
   */
  public FileRevision getFileRevision() {
    // Null when the document carries no fileRevision element.
    return fileRevision;
  }

  /**
   * Sets the value of the fileRevision property.
   * 
   * @param value allowed object is {@link FileRevision }
   * 
   */
  public void setFileRevision(FileRevision value) {
    this.fileRevision = value;
  }

  /**
   * Gets the value of the audit property.
   * 
   * @return possible object is {@link Audit }
   * 
   */
  public Audit getAudit() {
    // Null when no audit was included in the document.
    return audit;
  }

  /**
   * Sets the value of the audit property.
   * 
   * @param value allowed object is {@link Audit }
   * 
   */
  public void setAudit(Audit value) {
    this.audit = value;
  }
}
