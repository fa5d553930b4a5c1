package net.dranerex.cabinet.client.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import net.dranerex.cabinet.adapters.DateTimeAdapter;

import org.joda.time.DateTime;

/**
 * Java class for DocumentFull complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="DocumentFull">
 *   &lt;complexContent>
 *     &lt;extension base="{http://dranerex.net/cabinet/2016-1/core/}DocumentDetail">
 *       &lt;sequence>
 *         &lt;element name="fileRevisions" type="{http://dranerex.net/cabinet/2016-1/core/}FileRevision" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="createdTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="createdBy" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="modifiedTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="modifiedBy" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="accessedTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="accessedBy" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentFull", propOrder = {"fileRevisions", "createdTime", "createdBy", "modifiedTime", "modifiedBy", "accessedTime", "accessedBy"})
public class DocumentFull extends DocumentDetail {

  // Each item is written as a "fileRevisions" element, zero or more. It is separate from the
  // single inherited fileRevision. With no root element, this type appears only nested.
  protected List<FileRevision> fileRevisions;
  // The adapter writes xs:dateTime text. Each time field is optional and null when absent.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(DateTimeAdapter.class)
  @XmlSchemaType(name = "dateTime")
  protected DateTime createdTime;
  // The created, modified and accessed "By" fields are plain strings, each optional.
  protected String createdBy;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(DateTimeAdapter.class)
  @XmlSchemaType(name = "dateTime")
  protected DateTime modifiedTime;
  protected String modifiedBy;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(DateTimeAdapter.class)
  @XmlSchemaType(name = "dateTime")
  protected DateTime accessedTime;
  protected String accessedBy;

  /**
   * Gets the value of the fileRevisions property.
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the fileRevisions property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getFileRevisions().add(newItem);
   * </pre>
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link FileRevision }
   * 
   * 
   */
  public List<FileRevision> getFileRevisions() {
    // Created on first access so the getter never returns null.
    if (fileRevisions == null) {
      fileRevisions = new ArrayList<FileRevision>();
    }
    return this.fileRevisions;
  }

  /**
   * Gets the value of the createdTime property.
   * 
   * @return possible object is {@link DateTime }
   * 
   */
  public DateTime getCreatedTime() {
    // Null when no createdTime element was present.
    return createdTime;
  }

  /**
   * Sets the value of the createdTime property.
   * 
   * @param value allowed object is {@link DateTime }
   * 
   */
  public void setCreatedTime(DateTime value) {
    this.createdTime = value;
  }

  /**
   * Gets the value of the createdBy property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCreatedBy() {
    // Null when no createdBy element was present.
    return createdBy;
  }

  /**
   * Sets the value of the createdBy property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setCreatedBy(String value) {
    this.createdBy = value;
  }

  /**
   * Gets the value of the modifiedTime property.
   * 
   * @return possible object is {@link DateTime }
   * 
   */
  public DateTime getModifiedTime() {
    // Null when no modifiedTime element was present.
    return modifiedTime;
  }

  /**
   * Sets the value of the modifiedTime property.
   * 
   * @param value allowed object is {@link DateTime }
   * 
   */
  public void setModifiedTime(DateTime value) {
    this.modifiedTime = value;
  }

  /**
   * Gets the value of the modifiedBy property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getModifiedBy() {
    // Null when no modifiedBy element was present.
    return modifiedBy;
  }

  /**
   * Sets the value of the modifiedBy property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setModifiedBy(String value) {
    this.modifiedBy = value;
  }

  /**
   * Gets the value of the accessedTime property.
   * 
   * @return possible object is {@link DateTime }
   * 
   */
  public DateTime getAccessedTime() {
    // Null when no accessedTime element was present.
    return accessedTime;
  }

  /**
   * Sets the value of the accessedTime property.
   * 
   * @param value allowed object is {@link DateTime }
   * 
   */
  public void setAccessedTime(DateTime value) {
    this.accessedTime = value;
  }

  /**
   * Gets the value of the accessedBy property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAccessedBy() {
    // Null when no accessedBy element was present.
    return accessedBy;
  }

  /**
   * Sets the value of the accessedBy property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setAccessedBy(String value) {
    this.accessedBy = value;
  }

}
