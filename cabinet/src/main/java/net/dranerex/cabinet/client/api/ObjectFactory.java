package net.dranerex.cabinet.client.api;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the net.dranerex.cabinet.client.api package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These QNames name the global elements wrapped below. Their namespace must match package-info
     * and the XmlElementDecl annotations, or the wrappers produce unknown elements.
     */
    private final static QName _Document_QNAME = new QName("http://dranerex.net/cabinet/2016-1/core/", "document");
    private final static QName _DocumentDetail_QNAME = new QName("http://dranerex.net/cabinet/2016-1/core/", "documentDetail");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: net.dranerex.cabinet.client.api
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Document }
     */
    public Document createDocument() {
        // The no-argument factories only construct. The XmlRegistry annotation lets a JAXBContext
        // built from this package name find every class listed here.
        return new Document();
    }

    /**
     * Create an instance of {@link DocumentDetail }
     */
    public DocumentDetail createDocumentDetail() {
        return new DocumentDetail();
    }

    /**
     * Create an instance of {@link DocumentDetailListing }
     */
    public DocumentDetailListing createDocumentDetailListing() {
        return new DocumentDetailListing();
    }

    /**
     * Create an instance of {@link Page }
     */
    public Page createPage() {
        return new Page();
    }

    /**
     * Create an instance of {@link DocumentFullListing }
     */
    public DocumentFullListing createDocumentFullListing() {
        return new DocumentFullListing();
    }

    /**
     * Create an instance of {@link DocumentFull }
     */
    public DocumentFull createDocumentFull() {
        return new DocumentFull();
    }

    /**
     * Create an instance of {@link PathListing }
     */
    public PathListing createPathListing() {
        return new PathListing();
    }

    /**
     * Create an instance of {@link Metadata }
     */
    public Metadata createMetadata() {
        return new Metadata();
    }

    /**
     * Create an instance of {@link Attribute }
     */
    public Attribute createAttribute() {
        return new Attribute();
    }

    /**
     * Create an instance of {@link SearchByMetadata }
     */
    public SearchByMetadata createSearchByMetadata() {
        return new SearchByMetadata();
    }

    /**
     * Create an instance of {@link Criteria }
     */
    public Criteria createCriteria() {
        return new Criteria();
    }

    /**
     * Create an instance of {@link Pageable }
     */
    public Pageable createPageable() {
        return new Pageable();
    }

    /**
     * Create an instance of {@link Digest }
     */
    public Digest createDigest() {
        return new Digest();
    }

    /**
     * Create an instance of {@link Sort }
     */
    public Sort createSort() {
        return new Sort();
    }

    /**
     * Create an instance of {@link Journal }
     */
    public Journal createJournal() {
        // Journal, Pageable, PathListing, SearchByMetadata and UuidList carry XmlRootElement, so
        // they marshal as top-level elements without a JAXBElement wrapper.
        return new Journal();
    }

    /**
     * Create an instance of {@link JournalEntry }
     */
    public JournalEntry createJournalEntry() {
        return new JournalEntry();
    }

    /**
     * Create an instance of {@link UuidList }
     */
    public UuidList createUuidList() {
        return new UuidList();
    }

    /**
     * Create an instance of {@link AttributesBatch }
     */
    public AttributesBatch createAttributesBatch() {
        return new AttributesBatch();
    }

    /**
     * Create an instance of {@link AttributesBatchEntry }
     */
    public AttributesBatchEntry createAttributesBatchEntry() {
        return new AttributesBatchEntry();
    }

    /**
     * Create an instance of {@link FileRevision }
     */
    public FileRevision createFileRevision() {
        return new FileRevision();
    }

    /**
     * Create an instance of {@link Audit }
     */
    public Audit createAudit() {
        return new Audit();
    }

    /**
     * Create an instance of {@link AuditRecord }
     */
    public AuditRecord createAuditRecord() {
        return new AuditRecord();
    }

    /**
     * Create an instance of {@link Criterion }
     */
    public Criterion createCriterion() {
        return new Criterion();
    }

    /**
     * Create an instance of {@link Order }
     */
    public Order createOrder() {
        return new Order();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Document }{@code >}
     */
    @XmlElementDecl(namespace = "http://dranerex.net/cabinet/2016-1/core/", name = "document")
    public JAXBElement<Document> createDocument(Document value) {
        // The wrapper supplies the document element name so a Document can be marshalled as the
        // top-level element. A null scope means a global declaration. This overload shares its
        // name with the no-argument factory and is picked by its parameter.
        return new JAXBElement<Document>(_Document_QNAME, Document.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentDetail }{@code >}
     */
    @XmlElementDecl(namespace = "http://dranerex.net/cabinet/2016-1/core/", name = "documentDetail")
    public JAXBElement<DocumentDetail> createDocumentDetail(DocumentDetail value) {
        // This works the same way as createDocument(Document), using the documentDetail element
        // name.
        return new JAXBElement<DocumentDetail>(_DocumentDetail_QNAME, DocumentDetail.class, null, value);
    }

}
