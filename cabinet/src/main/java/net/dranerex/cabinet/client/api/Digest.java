package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import net.dranerex.cabinet.Namespace;

/**
 * Java class for Digest complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="Digest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="md5" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sha1" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Digest", propOrder = {"size", "md5", "sha1"})
@XmlRootElement(name = "digest", namespace = Namespace.CORE)
public class Digest {

  // A primitive, so it is always written and reads as 0 when the element is absent. It cannot
  // signal "unknown".
  protected long size;
  // md5 and sha1 are both required by the schema. The setters still accept null.
  @XmlElement(required = true)
  protected String md5;
  @XmlElement(required = true)
  protected String sha1;

  /**
   * Gets the value of the size property.
   * 
   */
  public long getSize() {
    // 0 is both the default and a valid size.
    return size;
  }

  /**
   * Sets the value of the size property.
   * 
   */
  public void setSize(long value) {
    this.size = value;
  }

  /**
   * Gets the value of the md5 property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getMd5() {
    return md5;
  }

  /**
   * Sets the value of the md5 property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setMd5(String value) {
    this.md5 = value;
  }

  /**
   * Gets the value of the sha1 property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getSha1() {
    return sha1;
  }

  /**
   * Sets the value of the sha1 property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setSha1(String value) {
    this.sha1 = value;
  }
}
