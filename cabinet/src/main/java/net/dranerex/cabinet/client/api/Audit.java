package net.dranerex.cabinet.client.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Audit complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="Audit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="auditRecord" type="{http://dranerex.net/cabinet/2016-1/core/}AuditRecord" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Audit", propOrder = {"auditRecords"})
public class Audit {

  // Each record is an "auditRecord" element, zero or more. The type has no root element, so it is
  // only nested.
  @XmlElement(name = "auditRecord")
  protected List<AuditRecord> auditRecords;

  /**
   * Gets the value of the auditRecords property.
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the auditRecords property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getAuditRecords().add(newItem);
   * </pre>
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link AuditRecord }
   * 
   * 
   */
  public List<AuditRecord> getAuditRecords() {
    // Created on first access so the getter never returns null. Records stay in the order they
    // were read or added.
    if (auditRecords == null) {
      auditRecords = new ArrayList<AuditRecord>();
    }
    return this.auditRecords;
  }
}
