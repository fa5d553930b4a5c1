package net.dranerex.cabinet.client.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Criteria complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="Criteria">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entries" type="{http://dranerex.net/cabinet/2016-1/core/}Criterion" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Criteria", propOrder = {"entries"})
public class Criteria {

  // With no element annotation, each criterion is written as an element named "entries", matching
  // the schema.
  protected List<Criterion> entries;

  /**
   * Gets the value of the entries property.
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the entries property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getEntries().add(newItem);
   * </pre>
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Criterion }
   * 
   * 
   */
  public List<Criterion> getEntries() {
    // Created on first access. An empty list writes no entries and means no criteria.
    if (entries == null) {
      entries = new ArrayList<Criterion>();
    }
    return this.entries;
  }
}
