package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Pageable complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Pageable"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://dranerex.net/cabinet/2016-1/core/}Page"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://dranerex.net/cabinet/2016-1/core/}sort"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pageable", propOrder = {
        "sort"
})
@XmlRootElement(name = "pageable", namespace = "http://dranerex.net/cabinet/2016-1/core/")
public class Pageable
        extends Page {

    // Written after all Page elements: number, size, totalCount, readAllOut, then sort. It is not
    // marked required, so a null sort is omitted.
    protected Sort sort;

    /**
     * Gets the value of the sort property.
     *
     * @return possible object is
     * {@link Sort }
     */
    public Sort getSort() {
        return sort;
    }

    /**
     * Sets the value of the sort property.
     *
     * @param value allowed object is
     *              {@link Sort }
     */
    public void setSort(Sort value) {
        this.sort = value;
    }

}
