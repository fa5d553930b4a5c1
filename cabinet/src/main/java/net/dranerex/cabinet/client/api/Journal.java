package net.dranerex.cabinet.client.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Journal complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Journal"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://dranerex.net/cabinet/2016-1/core/}entry" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Journal", propOrder = {
        "entries"
})
@XmlRootElement(name = "journal", namespace = "http://dranerex.net/cabinet/2016-1/core/")
public class Journal {

    // Each list item becomes its own repeated entry element. The name "entries" exists only in
    // Java.
    @XmlElement(name = "entry", required = true)
    protected List<JournalEntry> entries;

    /**
     * Gets the value of the entries property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entries property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntries().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JournalEntry }
     */
    public List<JournalEntry> getEntries() {
        // The list stays null until first asked for, including after reading a journal with no
        // entry elements. There is no setter, so callers add to the returned list.
        if (entries == null) {
            // Created on demand so callers never get null. An empty list marshals to no entry
            // elements, even though the schema wants at least one.
            entries = new ArrayList<JournalEntry>();
        }
        return this.entries;
    }

}
