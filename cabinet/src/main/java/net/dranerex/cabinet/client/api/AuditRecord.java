package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import net.dranerex.cabinet.adapters.DateTimeAdapter;

import org.joda.time.DateTime;

/**
 * Java class for AuditRecord complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="AuditRecord">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="action" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="time" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="actor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuditRecord", propOrder = {"action", "time", "actor"})
public class AuditRecord {

  // Only action is required by the schema. time and actor may be null.
  @XmlElement(required = true)
  protected String action;
  // Through the adapter, time is written as xs:dateTime text. A null time writes no element.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(DateTimeAdapter.class)
  @XmlSchemaType(name = "dateTime")
  protected DateTime time;
  protected String actor;

  /**
   * Gets the value of the action property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAction() {
    return action;
  }

  /**
   * Sets the value of the action property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setAction(String value) {
    this.action = value;
  }

  /**
   * Gets the value of the time property.
   * 
   * @return possible object is {@link DateTime }
   * 
   */
  public DateTime getTime() {
    // Null when the record carried no time.
    return time;
  }

  /**
   * Sets the value of the time property.
   * 
   * @param value allowed object is {@link DateTime }
   * 
   */
  public void setTime(DateTime value) {
    this.time = value;
  }

  /**
   * Gets the value of the actor property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getActor() {
    // Null when the record carried no actor.
    return actor;
  }

  /**
   * Sets the value of the actor property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setActor(String value) {
    this.actor = value;
  }
}
