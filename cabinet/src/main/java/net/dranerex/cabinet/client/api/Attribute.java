package net.dranerex.cabinet.client.api;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import net.dranerex.cabinet.Namespace;
import net.dranerex.cabinet.adapters.DateTimeAdapter;

import org.joda.time.DateTime;

/**
 * Java class for Attribute complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="Attribute">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="stringValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="integerValue" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="decimalValue" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="booleanValue" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="timestampValue" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Attribute", propOrder = {"key", "stringValue", "integerValue", "decimalValue", "booleanValue", "timestampValue"})
@XmlSeeAlso({Criterion.class})
@XmlRootElement(namespace = Namespace.CORE, name = "attribute")
public class Attribute {

  // Fields, not getters, are bound (FIELD access), so a field's name is its element name.
  // propOrder fixes the written order. key is required; nothing forces exactly one value slot to
  // be set.
  @XmlElement(required = true)
  protected String key;
  protected String stringValue;
  // BigInteger matches xs:integer, which has no size limit.
  protected BigInteger integerValue;
  protected BigDecimal decimalValue;
  // A wrapper type, so an absent element stays null rather than becoming false.
  protected Boolean booleanValue;
  // JAXB cannot map Joda DateTime directly. The adapter exposes it as String with xs:dateTime
  // text.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(DateTimeAdapter.class)
  @XmlSchemaType(name = "dateTime")
  protected DateTime timestampValue;

  /**
   * Gets the value of the key property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getKey() {
    // Null if the key element was missing from the parsed input.
    return key;
  }

  /**
   * Sets the value of the key property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setKey(String value) {
    this.key = value;
  }

  /**
   * Gets the value of the stringValue property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getStringValue() {
    return stringValue;
  }

  /**
   * Sets the value of the stringValue property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setStringValue(String value) {
    this.stringValue = value;
  }

  /**
   * Gets the value of the integerValue property.
   * 
   * @return possible object is {@link BigInteger }
   * 
   */
  public BigInteger getIntegerValue() {
    return integerValue;
  }

  /**
   * Sets the value of the integerValue property.
   * 
   * @param value allowed object is {@link BigInteger }
   * 
   */
  public void setIntegerValue(BigInteger value) {
    this.integerValue = value;
  }

  /**
   * Gets the value of the decimalValue property.
   * 
   * @return possible object is {@link BigDecimal }
   * 
   */
  public BigDecimal getDecimalValue() {
    return decimalValue;
  }

  /**
   * Sets the value of the decimalValue property.
   * 
   * @param value allowed object is {@link BigDecimal }
   * 
   */
  public void setDecimalValue(BigDecimal value) {
    this.decimalValue = value;
  }

  /**
   * Gets the value of the booleanValue property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isBooleanValue() {
    // Returns null when absent. Unboxing the result to boolean without a check throws
    // NullPointerException.
    return booleanValue;
  }

  /**
   * Sets the value of the booleanValue property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setBooleanValue(Boolean value) {
    this.booleanValue = value;
  }

  /**
   * Gets the value of the timestampValue property.
   * 
   * @return possible object is {@link DateTime }
   * 
   */
  public DateTime getTimestampValue() {
    // Null when absent, since the adapter passes null through.
    return timestampValue;
  }

  /**
   * Sets the value of the timestampValue property.
   * 
   * @param value allowed object is {@link DateTime }
   * 
   */
  public void setTimestampValue(DateTime value) {
    this.timestampValue = value;
  }
}
