package net.dranerex.cabinet.client.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import net.dranerex.cabinet.Namespace;

/**
 * Java class for AttributesBatch complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="AttributesBatch">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entry" type="{http://dranerex.net/cabinet/2016-1/core/}AttributesBatchEntry" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributesBatch", propOrder = {"entries"})
@XmlRootElement(name = "attributesBatch", namespace = Namespace.CORE)
public class AttributesBatch {

  // The field is named entries, but each item is written as an "entry" element. The schema asks
  // for at least one.
  @XmlElement(name = "entry", required = true)
  protected List<AttributesBatchEntry> entries;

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
   * Objects of the following type(s) are allowed in the list {@link AttributesBatchEntry }
   * 
   * 
   */
  public List<AttributesBatchEntry> getEntries() {
    // Created on first access, so callers never see null and no setter is needed. An empty list
    // writes no entry elements at all.
    if (entries == null) {
      entries = new ArrayList<AttributesBatchEntry>();
    }
    return this.entries;
  }
}
