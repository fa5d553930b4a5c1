package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Criterion complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="Criterion">
 *   &lt;complexContent>
 *     &lt;extension base="{http://dranerex.net/cabinet/2016-1/core/}Attribute">
 *       &lt;sequence>
 *         &lt;element name="operation" type="{http://dranerex.net/cabinet/2016-1/core/}Operation" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Criterion", propOrder = {"operation"})
public class Criterion extends Attribute {

  // Written after the inherited Attribute elements, as enum text. Optional, so it may be null.
  @XmlSchemaType(name = "string")
  protected Operation operation;

  /**
   * Gets the value of the operation property.
   * 
   * @return possible object is {@link Operation }
   * 
   */
  public Operation getOperation() {
    // Null when no operation element was present.
    return operation;
  }

  /**
   * Sets the value of the operation property.
   * 
   * @param value allowed object is {@link Operation }
   * 
   */
  public void setOperation(Operation value) {
    this.operation = value;
  }
}
