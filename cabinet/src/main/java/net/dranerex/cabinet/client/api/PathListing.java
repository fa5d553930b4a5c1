package net.dranerex.cabinet.client.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PathListing complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="PathListing"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="paths" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="page" type="{http://dranerex.net/cabinet/2016-1/core/}Page"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathListing", propOrder = {
        "paths",
        "page"
})
@XmlRootElement(name = "pathListing", namespace = "http://dranerex.net/cabinet/2016-1/core/")
public class PathListing {

    // Without an element name, each item is written as its own repeated paths element. An empty
    // list writes none, which the schema allows (minOccurs 0).
    protected List<String> paths;
    // Declared as Page. Because of XmlSeeAlso, it may also hold a Pageable, which is then
    // marshalled with xsi:type.
    @XmlElement(required = true)
    protected Page page;

    /**
     * Gets the value of the paths property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paths property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPaths().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getPaths() {
        // The list stays null until first requested. Callers mutate the returned list, since there
        // is no setter.
        if (paths == null) {
            paths = new ArrayList<String>();
        }
        return this.paths;
    }

    /**
     * Gets the value of the page property.
     *
     * @return possible object is
     * {@link Page }
     */
    public Page getPage() {
        return page;
    }

    /**
     * Sets the value of the page property.
     *
     * @param value allowed object is
     *              {@link Page }
     */
    public void setPage(Page value) {
        this.page = value;
    }

}
