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
 * Java class for DocumentDetailListing complex type.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="DocumentDetailListing">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="document" type="{http://dranerex.net/cabinet/2016-1/core/}DocumentDetail" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="page" type="{http://dranerex.net/cabinet/2016-1/core/}Page"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentDetailListing", propOrder = {"documents", "page"})
@XmlRootElement(name = "documentDetailListing", namespace = Namespace.CORE)
public class DocumentDetailListing {

  // Each document is a repeated "document" element, zero or more. page is required and follows
  // them.
  @XmlElement(name = "document")
  protected List<DocumentDetail> documents;
  @XmlElement(required = true)
  protected Page page;

  /**
   * Gets the value of the documents property.
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the documents property.
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getDocuments().add(newItem);
   * </pre>
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link DocumentDetail }
   * 
   * 
   */
  public List<DocumentDetail> getDocuments() {
    // Created on first access, so an empty listing gives an empty list, not null.
    if (documents == null) {
      documents = new ArrayList<DocumentDetail>();
    }
    return this.documents;
  }

  /**
   * Gets the value of the page property.
   * 
   * @return possible object is {@link Page }
   * 
   */
  public Page getPage() {
    // Null if the page element was missing from parsed input.
    return page;
  }

  /**
   * Sets the value of the page property.
   * 
   * @param value allowed object is {@link Page }
   * 
   */
  public void setPage(Page value) {
    this.page = value;
  }
}
