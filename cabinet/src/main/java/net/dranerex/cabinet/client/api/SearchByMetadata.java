package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchByMetadata complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SearchByMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://dranerex.net/cabinet/2016-1/core/}criteria"/&gt;
 *         &lt;element ref="{http://dranerex.net/cabinet/2016-1/core/}pageable"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchByMetadata", propOrder = {
        "criteria",
        "pageable"
})
@XmlRootElement(name = "searchByMetadata", namespace = "http://dranerex.net/cabinet/2016-1/core/")
public class SearchByMetadata {

    // Both fields match global elements by reference. Neither is marked required, so a null value
    // is left out when marshalled.
    protected Criteria criteria;
    // Its XML carries the Page elements followed by sort, under the pageable element name.
    protected Pageable pageable;

    /**
     * Gets the value of the criteria property.
     *
     * @return possible object is
     * {@link Criteria }
     */
    public Criteria getCriteria() {
        return criteria;
    }

    /**
     * Sets the value of the criteria property.
     *
     * @param value allowed object is
     *              {@link Criteria }
     */
    public void setCriteria(Criteria value) {
        this.criteria = value;
    }

    /**
     * Gets the value of the pageable property.
     *
     * @return possible object is
     * {@link Pageable }
     */
    public Pageable getPageable() {
        return pageable;
    }

    /**
     * Sets the value of the pageable property.
     *
     * @param value allowed object is
     *              {@link Pageable }
     */
    public void setPageable(Pageable value) {
        this.pageable = value;
    }

}
