package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import net.dranerex.cabinet.adapters.DateTimeAdapter;

import org.joda.time.DateTime;

/**
 * <p>Java class for FileRevision complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="FileRevision"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="contentType" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="revision" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="insertTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="uploadedBy" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element ref="{http://dranerex.net/cabinet/2016-1/core/}digest"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileRevision", propOrder = {
        "fileName",
        "contentType",
        "revision",
        "insertTime",
        "uploadedBy",
        "digest"
})
public class FileRevision {

    // Element order on the wire follows the propOrder list, not field order. Here both match.
    // Required only marks the element mandatory in the schema. A null value is left out when
    // marshalled.
    @XmlElement(required = true)
    protected String fileName;
    @XmlElement(required = true)
    protected String contentType;
    // A primitive int is always written. An unset revision goes out as 0, and a missing element
    // reads back as 0.
    protected int revision;
    // DateTimeAdapter converts between Joda DateTime and a String. Because type is String.class,
    // JAXB treats the XML value as text, and XmlSchemaType declares it as xs:dateTime.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(DateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected DateTime insertTime;
    @XmlElement(required = true)
    protected String uploadedBy;
    // This matches the global digest element by reference. Qualified element form from
    // package-info puts the field name in the same core namespace.
    @XmlElement(required = true)
    protected Digest digest;

    /**
     * Gets the value of the fileName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the contentType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Sets the value of the contentType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * Gets the value of the revision property.
     *
     */
    public int getRevision() {
        return revision;
    }

    /**
     * Sets the value of the revision property.
     *
     */
    public void setRevision(int value) {
        this.revision = value;
    }

    /**
     * Gets the value of the insertTime property.
     *
     * @return possible object is
     * {@link DateTime }
     */
    public DateTime getInsertTime() {
        return insertTime;
    }

    /**
     * Sets the value of the insertTime property.
     *
     * @param value allowed object is
     *              {@link DateTime }
     */
    public void setInsertTime(DateTime value) {
        this.insertTime = value;
    }

    /**
     * Gets the value of the uploadedBy property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUploadedBy() {
        return uploadedBy;
    }

    /**
     * Sets the value of the uploadedBy property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUploadedBy(String value) {
        this.uploadedBy = value;
    }

    /**
     * Gets the value of the digest property.
     *
     * @return possible object is
     * {@link Digest }
     */
    public Digest getDigest() {
        return digest;
    }

    /**
     * Sets the value of the digest property.
     *
     * @param value allowed object is
     *              {@link Digest }
     */
    public void setDigest(Digest value) {
        this.digest = value;
    }

}
