package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Page complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Page"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="number" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="totalCount" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="readAllOut" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Page", propOrder = {
        "number",
        "size",
        "totalCount",
        "readAllOut"
})
@XmlSeeAlso({
        // Registers the subclass with the context. A Page-typed field that holds a Pageable is
        // then written with xsi:type and read back as Pageable.
        Pageable.class
})
public class Page {

    // These primitives are always marshalled. When unset they are written as 0.
    protected int number;
    protected int size;
    protected long totalCount;
    // Only an empty readAllOut element read from XML takes the schema default of true. A new Page,
    // or XML without the element, holds false.
    @XmlElement(defaultValue = "true")
    protected boolean readAllOut;

    /**
     * Gets the value of the number property.
     *
     */
    public int getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     */
    public void setNumber(int value) {
        this.number = value;
    }

    /**
     * Gets the value of the size property.
     *
     */
    public int getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     *
     */
    public void setSize(int value) {
        this.size = value;
    }

    /**
     * Gets the value of the totalCount property.
     *
     */
    public long getTotalCount() {
        return totalCount;
    }

    /**
     * Sets the value of the totalCount property.
     *
     */
    public void setTotalCount(long value) {
        this.totalCount = value;
    }

    /**
     * Gets the value of the readAllOut property.
     *
     */
    public boolean isReadAllOut() {
        return readAllOut;
    }

    /**
     * Sets the value of the readAllOut property.
     *
     */
    public void setReadAllOut(boolean value) {
        this.readAllOut = value;
    }

}
