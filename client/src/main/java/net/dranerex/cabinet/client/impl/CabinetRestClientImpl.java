/*
 * Implements the document-store client over HTTP. Each public operation checks its arguments and
 * builds a URI from the context's URI generator plus URL-encoded query pairs. It then runs a GET,
 * POST or DELETE through the HttpClientTemplate, with a callback that writes the body through the
 * marshaller and reads the response. Creating a document with content takes two requests: the
 * document record is posted first and its UUID is taken from the Location header, then the content
 * is posted to that UUID's data URI. Moves, attribute reads and status checks load the full
 * document detail first. Content downloads return streams that keep the HTTP connection until they
 * are closed or read to the end.
 */
package net.dranerex.cabinet.client.impl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

import net.dranerex.cabinet.Headers;
import net.dranerex.cabinet.Parameters;
import net.dranerex.cabinet.SystemAttributes;
import net.dranerex.cabinet.client.api.AttributesBatch;
import net.dranerex.cabinet.client.api.CabinetRestClient;
import net.dranerex.cabinet.client.api.ClientContext;
import net.dranerex.cabinet.client.api.Criteria;
import net.dranerex.cabinet.client.api.Digest;
import net.dranerex.cabinet.client.api.Document;
import net.dranerex.cabinet.client.api.DocumentDetail;
import net.dranerex.cabinet.client.api.DocumentDetailListing;
import net.dranerex.cabinet.client.api.DocumentStatus;
import net.dranerex.cabinet.client.api.Journal;
import net.dranerex.cabinet.client.api.Pageable;
import net.dranerex.cabinet.client.api.PathListing;
import net.dranerex.cabinet.client.api.SearchByMetadata;
import net.dranerex.cabinet.client.api.UuidList;
import net.dranerex.cabinet.client.rest.GetMethodCallback;
import net.dranerex.cabinet.client.rest.HttpClientTemplate;
import net.dranerex.cabinet.client.rest.PostMethodCallback;
import net.dranerex.cabinet.client.rest.RestMarshaller;
import net.dranerex.cabinet.exceptions.ContentByDigestNotFoundException;
import net.dranerex.cabinet.exceptions.SystemRuntimeException;
import net.dranerex.cabinet.utils.CollectionUtils;
import net.dranerex.cabinet.utils.DateUtils;
import net.dranerex.cabinet.utils.DtoUtils;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.FileRequestEntity;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.AutoCloseInputStream;
import org.apache.commons.io.input.ClosedInputStream;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CabinetRestClientImpl implements CabinetRestClient {

    private static final Logger logger = LoggerFactory.getLogger(CabinetRestClientImpl.class);

    private static final String PATH_SEPARATOR = "/";
    /**
     * Path segment for lookups by external ID. getContentByExternalIdUri passes the segments "/",
     * externalId, "/", the ID and "/data" to the generator.
     */
    private static final String EXTERNAL_ID_KEY = "externalId";

    private static final String PATH_IS_MANDATORY_MSG = "Path is mandatory";
    private static final String UUID_IS_MANDATORY_MSG = "UUID is mandatory";
    private static final String EXTERNAL_ID_IS_MANDATORY_MSG = "External ID is mandatory";
    private static final String CONTENT_IS_MANDATORY_MSG = "Content is mandatory";
    private static final String DOCUMENT_NAME_IS_MANDATORY_MSG = "Document name is mandatory";
    private static final String KEY_IS_MANDATORY_MSG = "Key is mandatory";
    private static final String METADATA_IS_REQUIRED_MSG = "Metadata is required";
    private static final String VALID_DIGEST_IS_MANDATORY_MSG = "Valid digest is mandatory";

    /**
     * Three collaborators, fixed at construction and shared by every call: the template sends each
     * request, the marshaller turns DTOs into request bodies and responses back into DTOs, and the
     * context supplies the URI generator.
     */
    private final HttpClientTemplate httpTemplate;
    private final RestMarshaller marshaller;
    private final ClientContext context;

    public CabinetRestClientImpl(HttpClientTemplate httpTemplate,
                                 RestMarshaller marshaller,
                                 ClientContext context) {
        this.httpTemplate = httpTemplate;
        this.marshaller = marshaller;
        this.context = context;
    }

    @Override
    public String getDocumentUri(String uuid, String... parameters) {
        // The generator gets "/" and the UUID as segments. Any name/value pairs become a "/?"
        // query, appended by addParameters.
        return addParameters(context.getUriGenerator().getDocumentsUri(PATH_SEPARATOR, uuid), parameters);
    }

    @Override
    public String getContentUri(String uuid, String... parameters) {
        // Same document URI with a trailing "/data" segment. Content reads and writes by UUID go
        // to this address.
        return addParameters(context.getUriGenerator().getDocumentsUri(PATH_SEPARATOR, uuid, PATH_SEPARATOR + "data"), parameters);
    }

    @Override
    public String getContentByExternalIdUri(String externalId, String... parameters) {
        return addParameters(context.getUriGenerator().getDocumentsUri(PATH_SEPARATOR, EXTERNAL_ID_KEY, PATH_SEPARATOR, externalId, PATH_SEPARATOR + "data"), parameters);
    }

    @Override
    public String getDocumentListingUri(String path, String... parameters) {
        // The path is trimmed, then leading and trailing slashes are stripped, so " /a/b/ "
        // becomes "a/b" before the generator sees it. A null path throws NullPointerException from
        // trim(). listDocuments also passes fixed names such as "uuids" here.
        return addParameters(context.getUriGenerator().getDocumentListingUri(PATH_SEPARATOR, StringUtils.strip(path.trim(),
                PATH_SEPARATOR)), parameters);
    }

    @Override
    public String getDocumentBatchUri(String path, String... parameters) {
        return addParameters(context.getUriGenerator().getDocumentBatchUri(PATH_SEPARATOR, StringUtils.strip(path.trim(),
                PATH_SEPARATOR)), parameters);
    }

    @Override
    public String getPathListingUri(String path, String... parameters) {
        return addParameters(context.getUriGenerator().getPathsListingUri(PATH_SEPARATOR, StringUtils.strip(path.trim(), PATH_SEPARATOR)), parameters);
    }

    @Override
    public String getDirectPathListingUri(String path, String... parameters) {
        // Strips slashes the same way as getDocumentListingUri, but asks the generator for the
        // direct-paths listing address.
        return addParameters(context.getUriGenerator().getDirectPathsListingUri(PATH_SEPARATOR, StringUtils.strip(path.trim(), PATH_SEPARATOR)), parameters);
    }

// ------------------------ DOCUMENT CREATION METHODS ------------------------

    public String create(String path, String name, Map<String, Object> metadata, String externalId) {
        // Creates a record with no content and no digest. The return value is the UUID taken from
        // the Location header, or null when the response has none.
        return createEmpty(path, name, metadata, externalId, null, null);
    }

    public String create(String path, String name, Map<String, Object> metadata, String externalId, String fileName, Digest digest) throws ContentByDigestNotFoundException {
        // Only the digest is checked here. Null makes this overload throw
        // IllegalArgumentException, while the other create overloads pass a null digest. The
        // digest is sent in the document body and fileName as a query parameter on the creation
        // URI.
        assertNotNull(digest, VALID_DIGEST_IS_MANDATORY_MSG);
        return createEmpty(path, name, metadata, externalId, fileName, digest);
    }

    public String create(String path, String name, Map<String, Object> metadata, String externalId, String fileName, byte[] data, String contentType) {
        // A null or zero-length array becomes a null stream, so the stream overload creates the
        // document and skips the content upload. The result is an empty document.
        return create(path, name, metadata, externalId, fileName, data != null && data.length > 0 ? new ByteArrayInputStream(data) : null, contentType);
    }

    public String create(String path, String name, Map<String, Object> metadata, String externalId, String fileName, File content, String contentType) throws FileNotFoundException {
        // The file is opened before anything is sent, so a missing file throws
        // FileNotFoundException and no document is created. AutoCloseInputStream closes the file
        // once the upload reads it to the end, and the finally block closes it when a request fails.
        InputStream stream = new AutoCloseInputStream(new FileInputStream(content));
        try {
            return create(path, name, metadata, externalId, fileName, stream, contentType);
        } finally {
            IOUtils.closeQuietly(stream);
        }
    }

    public String create(String path, String name, Map<String, Object> metadata, String externalId, String fileName, InputStream content, String contentType) {
        // Sends two separate requests. fileName is kept back here and sent with the content upload
        // instead. If the upload throws, the record from the first request stays on the server and
        // the caller never receives its UUID.
        String uuid = createEmpty(path, name, metadata, externalId, null, null);
        if (content != null) {
            setContent(uuid, fileName, content, contentType);
        }
        return uuid;
    }

// ------------------------ DOCUMENT CHANGES METHODS ------------------------

    public void move(String uuid, String path) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        assertHasText(path, PATH_IS_MANDATORY_MSG);
        // Loads the document without audit data; includeAudit false still adds that query
        // parameter. The loaded detail is sent back whole with only the path changed.
        DocumentDetail document = loadDocument(uuid, false);
        // Exact string comparison: an unchanged path sends nothing, but "a/b" and "/a/b" count as
        // different and cause a POST. post() with a non-null UUID targets the existing document.
        if (!document.getPath().equals(path)) {
            document.setPath(path);
            post(uuid, document, null);
        }
    }

    public void move(String uuid, String path, String name) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        assertHasText(path, PATH_IS_MANDATORY_MSG);
        assertHasText(name, DOCUMENT_NAME_IS_MANDATORY_MSG);
        DocumentDetail document = loadDocument(uuid, false);
        // A request is sent when either the path or the name differs, and both are always
        // overwritten. The UUID that post() returns is ignored here.
        if (!document.getPath().equals(path) || !document.getName().equals(name)) {
            document.setPath(path);
            document.setName(name);
            post(uuid, document, null);
        }
    }

// ------------------------ DOCUMENT REMOVAL METHODS ------------------------

    public void delete(String uuid) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        // The callback is null, so no response handling is supplied for the delete.
        httpTemplate.doDelete(getDocumentUri(uuid), null);
    }

// ------------------------ SETTING CONTENT METHODS ------------------------

    public void setContent(String uuid, String fileName, InputStream stream, String contentType) {
        // A null stream yields a null entity, and the private setContent rejects it with
        // IllegalArgumentException. defaultIfEmpty replaces only a null or "" content type with
        // application/octet-stream; a whitespace type is sent as given.
        setContent(uuid, fileName, stream != null ? new InputStreamRequestEntity(stream, StringUtils.defaultIfEmpty(contentType,
                "application/octet-stream")) : null);
    }

    public void setContent(String uuid, String fileName, File file, String contentType) {
        setContent(uuid, fileName, file != null ? new FileRequestEntity(file, StringUtils.defaultIfEmpty(contentType,
                "application/octet-stream")) : null);
    }

    public void setContent(String uuid, String fileName, byte[] bytes, String contentType) {
        setContent(uuid, fileName, bytes != null ? new ByteArrayRequestEntity(bytes, StringUtils.defaultIfEmpty(contentType,
                "application/octet-stream")) : null);
    }

// ------------------------ GETTING CONTENT METHODS ------------------------

    public void getContent(String uuid, OutputStream container) throws IOException {
        // -1 stands for "no revision". Only values greater than zero add the revision parameter,
        // so 0 behaves the same.
        getContent(uuid, container, -1);
    }

    public void getContent(String uuid, OutputStream container, int revision) throws IOException {
        // The container is written to but never closed here; closing it stays with the caller.
        assertNotNull(container, CONTENT_IS_MANDATORY_MSG);
        try (InputStream content = getContent(uuid, revision)) {
            // IOUtils.copy returns -1 above Integer.MAX_VALUE bytes, so only a truly empty body
            // logs the warning. Closing the response stream, also when the copy fails, releases
            // the connection through ContentAutoCloseInputStream.
            int size = IOUtils.copy(content, container);
            if (size == 0) {
                logger.warn("Content empty, uuid=" + uuid);
            }
        } catch (IOException e) {
            // Read and copy failures reach the caller as the unchecked SystemRuntimeException,
            // with the IOException kept as the cause.
            throw new SystemRuntimeException(e.getMessage(), e);
        }
    }

    public InputStream getContent(String uuid) throws IOException {
        return getContent(uuid, -1);
    }

    public InputStream getContent(String uuid, int revision) throws IOException {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        // A positive revision adds one query pair. For example, revision 3 gives the content URI
        // plus "/?" and the encoded parameter name "=3". Otherwise the URI has no query.
        return httpTemplate.doGet(revision > 0 ? getContentUri(uuid, Parameters.REVISION_PARAMETER, String.valueOf(revision)) : getContentUri(uuid),
                new GetMethodCallback<InputStream>() {
                    @Override
                    public InputStream processResponse(GetMethod method) throws IOException {
                        // The returned stream owns the HTTP connection. Callers must close it or
                        // read it to the end, or the connection is not released.
                        return new ContentAutoCloseInputStream(method.getResponseBodyAsStream(), method);
                    }
                }, false);
    }

    public void getContentByExternalId(String externalId, OutputStream container) throws IOException {
        getContentByExternalId(externalId, container, -1);
    }

    public void getContentByExternalId(String externalId, OutputStream container, int revision) throws IOException {
        assertNotNull(container, CONTENT_IS_MANDATORY_MSG);
        try (InputStream content = getContentByExternalId(externalId, revision)) {
            // Same copy-and-warn logic as the UUID variant; a zero count means an empty body.
            int size = IOUtils.copy(content, container);
            if (size == 0) {
                logger.warn("Content empty, externalId=" + externalId);
            }
        } catch (IOException e) {
            throw new SystemRuntimeException(e.getMessage(), e);
        }
    }

    public InputStream getContentByExternalId(String externalId) throws IOException {
        return getContentByExternalId(externalId, -1);
    }

    public InputStream getContentByExternalId(String externalId, int revision) throws IOException {
        assertHasText(externalId, EXTERNAL_ID_IS_MANDATORY_MSG);
        // Same revision rule as getContent(uuid, revision). The address uses the externalId
        // segment instead of a UUID.
        return httpTemplate.doGet(revision > 0 ? getContentByExternalIdUri(externalId, Parameters.REVISION_PARAMETER, String.valueOf(revision)) : getContentByExternalIdUri(externalId), new GetMethodCallback<InputStream>() {
            @Override
            public InputStream processResponse(GetMethod method) throws IOException {
                return new ContentAutoCloseInputStream(method.getResponseBodyAsStream(), method);
            }
        }, false);
    }

    public InputStream getContent(final Collection<String> uuids, int level, boolean keepFolderStructure) throws IOException {
        assertNotEmpty(uuids, UUID_IS_MANDATORY_MSG);
        // A batch download is a POST with level and keepFolderStructure in the query.
        // String.valueOf never yields blank text, so addParameters always keeps both pairs. The
        // UUIDs travel in the body as a UuidList.
        return httpTemplate.doPost(getDocumentBatchUri("content", Parameters.LEVEL_PARAMETER, String.valueOf(level), Parameters.KEEP_FOLDER_STRUCTURE,
                String.valueOf(keepFolderStructure)), new PostMethodCallback<InputStream>() {
            @Override
            public void prepareRequest(PostMethod method) {
                UuidList list = new UuidList();
                // Copies the caller's collection into the list when the request is prepared, so
                // later changes to the collection are not sent.
                list.getUuids().addAll(uuids);
                marshaller.writeToRequest(list, method);
            }

            @Override
            public InputStream processResponse(PostMethod method) throws IOException {
                return new ContentAutoCloseInputStream(method.getResponseBodyAsStream(), method);
            }
        }, false);
    }

// ------------------------ DOCUMENT EXIST CHECK METHODS ------------------------

    public boolean isExist(final Digest digest) {
        assertNotNull(digest, VALID_DIGEST_IS_MANDATORY_MSG);
        final String url = context.getUriGenerator().getFilesUri("/digest");
        try {
            // The digest is posted to the files URI built from "/digest". Any successful response
            // means the content exists, and the body is not read.
            return httpTemplate.doPost(url, new PostMethodCallback<Boolean>() {
                @Override
                public void prepareRequest(PostMethod method) {
                    marshaller.writeToRequest(digest, method);
                }

                @Override
                public Boolean processResponse(PostMethod method) throws IOException {
                    return true;
                }
            });
        } catch (ContentByDigestNotFoundException e) {
            // The not-found exception from the template is the only failure turned into false. Any
            // other error still reaches the caller.
            return false;
        }
    }

// ------------------------ METADATA GETTERS AND SETTERS ------------------------

    public Object getAttribute(String uuid, String key) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        assertHasText(key, KEY_IS_MANDATORY_MSG);
        // Loads the whole metadata map to read one key. A missing key returns null, the same as a
        // key stored with a null value.
        return getAttributes(uuid).get(key);
    }

    public void setAttribute(String uuid, String key, Object value) {
        // Wraps the pair in a one-entry map and sends it through setAttributes, so it gets the
        // same checks and the same "/meta" POST.
        setAttributes(uuid, CollectionUtils.mapOf(key, value));
    }

    public Map<String, Object> getAttributes(String uuid) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        // Each call loads the document again; nothing is cached between calls. The server metadata
        // is converted into a plain map by DtoUtils.
        return DtoUtils.convert(loadDocument(uuid, false).getMetadata());
    }

    public void setAttributes(final String uuid, final Map<String, Object> attributes) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        assertNotNull(attributes, METADATA_IS_REQUIRED_MSG);
        // getDocumentUri is called without parameters here, so no query is added and "/meta" is
        // appended straight onto the document path. Adding parameters would put "/meta" after the
        // query.
        httpTemplate.doPost(getDocumentUri(uuid) + "/meta", new PostMethodCallback<String>() {
            @Override
            public void prepareRequest(PostMethod method) {
                marshaller.writeToRequest(DtoUtils.convert(attributes), method);
            }
        });
    }

    public Journal setAttributes(final AttributesBatch attributes) {
        // Rejects a null batch, a null entry collection and an empty entry collection before any
        // request is made. Each case throws IllegalArgumentException with the same message.
        assertNotNull(attributes, METADATA_IS_REQUIRED_MSG);
        assertNotNull(attributes.getEntries(), METADATA_IS_REQUIRED_MSG);
        assertNotEmpty(attributes.getEntries(), METADATA_IS_REQUIRED_MSG);
        // Posts the whole batch to the batch URI for "meta". The Journal parsed from the response
        // is returned to the caller.
        return httpTemplate.doPost(getDocumentBatchUri("meta"), new PostMethodCallback<Journal>() {
            @Override
            public void prepareRequest(PostMethod method) {
                marshaller.writeToRequest(attributes, method);
            }

            @Override
            public Journal processResponse(PostMethod method) throws IOException {
                return marshaller.readFromResponse(Journal.class, method);
            }
        });
    }

// ------------------------ DOCUMENT INFO GETTERS ------------------------

    @Override
    public String findUuid(String path, String name) {
        assertHasText(path, PATH_IS_MANDATORY_MSG);
        assertHasText(name, DOCUMENT_NAME_IS_MANDATORY_MSG);
        // getFileUri builds files/path/name, and ".uuid" is appended to the last segment. The raw
        // response body is returned as the UUID without parsing.
        return httpTemplate.doGet(getFileUri(path, name) + ".uuid", new GetMethodCallback<String>() {
            @Override
            public String processResponse(GetMethod method) throws IOException {
                return method.getResponseBodyAsString();
            }
        });
    }

    public DocumentDetail getDocument(String uuid) {
        // Passes false, so the includeAudit parameter is sent with value false. Only
        // getDocument(uuid, null) leaves the parameter out entirely.
        return getDocument(uuid, false);
    }

    public DocumentDetail getDocument(String uuid, Boolean includeAudit) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        return loadDocument(uuid, includeAudit);
    }

    public DocumentDetailListing listDocuments(final Collection<String> ids) {
        assertNotEmpty(ids, UUID_IS_MANDATORY_MSG);

        // Lists documents by explicit UUIDs: a POST to the listing URI for the fixed segment
        // "uuids", with the IDs in a UuidList body.
        return httpTemplate.doPost(getDocumentListingUri("uuids"), new PostMethodCallback<DocumentDetailListing>() {
            @Override
            public void prepareRequest(PostMethod method) {
                UuidList list = new UuidList();
                list.getUuids().addAll(ids);
                marshaller.writeToRequest(list, method);
            }

            @Override
            public DocumentDetailListing processResponse(PostMethod method) {
                return marshaller.readFromResponse(DocumentDetailListing.class, method);
            }
        });
    }

    public DocumentDetailListing listDocuments(String path, int depth, Pageable pageable) {
        // The cast picks the Criteria overload over the Map overload, which a bare null would
        // leave ambiguous.
        return listDocuments(path, depth, (Criteria) null, pageable);
    }

    public DocumentDetailListing listDocuments(String path, int depth, Map<String, Object> metadata, Pageable pageable) {
        return listDocuments(path, depth, DtoUtils.convertForSearch(metadata), pageable);
    }

    public DocumentDetailListing listDocuments(final String path, final int depth, final Criteria filter, final Pageable pageable) {
        assertHasText(path, PATH_IS_MANDATORY_MSG);
        // With no filter and no paging the listing is a plain GET. Otherwise the same URI, with
        // depth in the query, is POSTed with a SearchByMetadata body.
        if (filter == null && pageable == null) {
            return httpTemplate.doGet(getDocumentListingUri(path, Parameters.DEPTH_PARAMETER, String.valueOf(depth)), new GetMethodCallback<DocumentDetailListing>() {
                @Override
                public DocumentDetailListing processResponse(GetMethod method) {
                    return marshaller.readFromResponse(DocumentDetailListing.class, method);
                }
            });
        } else {
            return httpTemplate.doPost(getDocumentListingUri(path, Parameters.DEPTH_PARAMETER, String.valueOf(depth)), new PostMethodCallback<DocumentDetailListing>() {
                @Override
                public void prepareRequest(PostMethod method) {

                    SearchByMetadata searchBy = new SearchByMetadata();
                    // Criteria is set only for a non-null filter. Pageable is set even when null,
                    // which happens when a filter is given without paging.
                    if (filter != null) {
                        searchBy.setCriteria(filter);
                    }
                    searchBy.setPageable(pageable);
                    marshaller.writeToRequest(searchBy, method);
                }

                @Override
                public DocumentDetailListing processResponse(PostMethod method) {
                    return marshaller.readFromResponse(DocumentDetailListing.class, method);
                }
            });
        }
    }

    public PathListing listPaths(final String path, final int depth, final Pageable pageable) {
        assertHasText(path, PATH_IS_MANDATORY_MSG);
        // Without paging this is a GET. With paging, the same URI is POSTed with the Pageable as
        // the whole body.
        if (pageable == null) {
            return httpTemplate.doGet(getPathListingUri(path, Parameters.DEPTH_PARAMETER, String.valueOf(depth)), new GetMethodCallback<PathListing>() {
                @Override
                public PathListing processResponse(GetMethod method) {
                    return marshaller.readFromResponse(PathListing.class, method);
                }
            });
        } else {
            return httpTemplate.doPost(getPathListingUri(path, Parameters.DEPTH_PARAMETER, String.valueOf(depth)), new PostMethodCallback<PathListing>() {
                @Override
                public void prepareRequest(PostMethod method) {
                    marshaller.writeToRequest(pageable, method);
                }

                @Override
                public PathListing processResponse(PostMethod method) {
                    return marshaller.readFromResponse(PathListing.class, method);
                }
            });
        }
    }

    public PathListing listPaths(final String path, final String filter, final Pageable pageable) {
        assertHasText(path, PATH_IS_MANDATORY_MSG);
        if (pageable == null) {
            // A null or blank filter is dropped by addParameters, so the request then lists the
            // path with no filter parameter.
            return httpTemplate.doGet(getDirectPathListingUri(path, Parameters.FILTER_PARAMETER, filter), new GetMethodCallback<PathListing>() {
                @Override
                public PathListing processResponse(GetMethod method) {
                    return marshaller.readFromResponse(PathListing.class, method);
                }
            });
        } else {
            return httpTemplate.doPost(getDirectPathListingUri(path, Parameters.FILTER_PARAMETER, filter), new PostMethodCallback<PathListing>() {
                @Override
                public void prepareRequest(PostMethod method) {
                    marshaller.writeToRequest(pageable, method);
                }

                @Override
                public PathListing processResponse(PostMethod method) {
                    return marshaller.readFromResponse(PathListing.class, method);
                }
            });
        }
    }

// ------------------------ ADDITIONAL SERVICE METHODS ------------------------

    @Override
    public DocumentStatus getStatus(String uuid) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        DocumentDetail document = loadDocument(uuid, false);
        // PRESENT requires a file revision whose digest size is above zero. A document with no
        // revision, or one whose content has zero bytes, reports EMPTY.
        boolean hasContent = document.getFileRevision() != null && document.getFileRevision().getDigest().getSize() > 0;
        if (hasContent) {
            return DocumentStatus.PRESENT;
        } else {
            return DocumentStatus.EMPTY;
        }
    }

    @Override
    public void setDocumentExpiration(String uuid, int days) {
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        // The expiry is the current time in the default Joda time zone plus the given days,
        // formatted by DateUtils. For example, 30 gives a moment 30 days ahead; 0 gives now and
        // negative values give a past date.
        setAttribute(uuid, SystemAttributes.EXPIRATION, DateUtils.format(new DateTime().plusDays(days)));
    }

// ------------------------ UTILS METHODS ------------------------

    private DocumentDetail loadDocument(String uuid, Boolean includeAudit) {
        // A null includeAudit sends the bare document URI. true or false adds the parameter,
        // because String.valueOf of either is never blank.
        return httpTemplate.doGet(includeAudit != null ? getDocumentUri(uuid, Parameters.INCLUDE_AUDIT_PARAMETER, String.valueOf(includeAudit)) : getDocumentUri(uuid), new GetMethodCallback<DocumentDetail>() {
            @Override
            public DocumentDetail processResponse(GetMethod method) {
                return marshaller.readFromResponse(DocumentDetail.class, method);
            }
        });
    }

    private String createEmpty(String path, String name, Map<String, Object> metadata, String externalId, String fileName, Digest digest) {
        assertHasText(path, PATH_IS_MANDATORY_MSG);
        // Name and external ID are not checked, so null values go into the body unchanged.
        // Metadata is converted only when given; otherwise the document keeps its own default.
        Document document = new Document();
        document.setName(name);
        document.setPath(path);
        document.setExternalId(externalId);
        document.setDigest(digest);
        if (metadata != null) {
            document.setMetadata(DtoUtils.convert(metadata));
        }
        // A null UUID makes post() create a new document rather than update one.
        return post(null, document, fileName);
    }

    private void setContent(String uuid, String fileName, final RequestEntity entity) {
        // Every content upload goes through here, so a null stream, file or array from the public
        // overloads fails at this check.
        assertHasText(uuid, UUID_IS_MANDATORY_MSG);
        assertNotNull(entity, CONTENT_IS_MANDATORY_MSG);
        // fileName becomes a query parameter on the data URI; a null or blank name is left out.
        httpTemplate.doPost(getContentUri(uuid, Parameters.FILENAME_PARAMETER, fileName), new PostMethodCallback<Void>() {
            @Override
            public void prepareRequest(PostMethod method) {
                method.setRequestEntity(entity);
            }
        });
    }

    private String addParameters(String baseUrl, String... parameters) {
        StringBuilder builder = new StringBuilder();
        // Pairs are read as name, value. An odd count throws IllegalArgumentException before
        // anything is appended.
        if (parameters != null && parameters.length > 0) {
            if (parameters.length % 2 != 0) {
                throw new IllegalArgumentException("Number of params in the array should be even");
            }

            for(int i = 0; i < parameters.length; i +=2) {
                // Pairs with a blank name or a blank value are skipped without error. For
                // ("a","1","b"," ") only "a=1&" is appended.
                if (!StringUtils.isBlank(parameters[i]) && !StringUtils.isBlank(parameters[i + 1])) {
                    try {
                        builder
                                .append(URLEncoder.encode(parameters[i], StandardCharsets.UTF_8.name()))
                                .append("=")
                                .append(URLEncoder.encode(parameters[i + 1], StandardCharsets.UTF_8.name()))
                                .append("&");
                    } catch (UnsupportedEncodingException e) {
                        throw new SystemRuntimeException(e.getMessage(), e);
                    }
                }
            }
        }
        return baseUrl + (builder.length() > 0 ? "/?" + builder.substring(0, builder.length() - 1) : "");
    }

    private String post(String uuid, final Document document, String fileName) {
        String uri;
        // A null UUID means creation: the POST goes to the documents collection, with the file
        // name as a parameter only when it has text. A non-null UUID updates that document.
        if (uuid == null) {
            if (StringUtils.isNotBlank(fileName)) {
                uri = addParameters(context.getUriGenerator().getDocumentsUri(), Parameters.FILENAME_PARAMETER, fileName);
            } else {
                uri = context.getUriGenerator().getDocumentsUri();
            }
        } else {
            uri = getDocumentUri(uuid);
        }

        return httpTemplate.doPost(uri, new PostMethodCallback<String>() {
            @Override
            public void prepareRequest(PostMethod method) {
                marshaller.writeToRequest(document, method);
            }

            @Override
            public String processResponse(PostMethod method) {
                Header responseHeader = method.getResponseHeader(Headers.LOCATION);
                // Returns the text after the last "/" of the Location header. For example,
                // ".../documents/ab12" gives "ab12", and a missing header gives null.
                return responseHeader == null ? null : StringUtils.substringAfterLast(responseHeader.getValue(), PATH_SEPARATOR);
            }
        });
    }

    private String getFileUri(String path, String name) {
        // Strips leading then trailing slashes after trimming, so " /a/b/ " becomes "a/b". The
        // name is passed as its own segment after a "/".
        return context.getUriGenerator().getFilesUri(PATH_SEPARATOR,
                StringUtils.stripEnd(StringUtils.stripStart(path.trim(), PATH_SEPARATOR), PATH_SEPARATOR), PATH_SEPARATOR, name);
    }

// ------------------------ ASSERTS ------------------------

    private void assertNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    private void assertNotEmpty(Collection<?> value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    private void assertHasText(String value, String message) {
        // Null, empty and whitespace-only strings all fail this check.
        if (StringUtils.isBlank(value)) {
            throw new IllegalArgumentException(message);
        }
    }

// ------------------------ INNER CLASS ------------------------

    // Releases the HTTP connection once the response stream is closed.
    private static final class ContentAutoCloseInputStream extends AutoCloseInputStream {

        private final HttpMethod method;

        ContentAutoCloseInputStream(InputStream in, HttpMethod method) {
            super(in);
            this.method = method;
        }

        @Override
        public void close() throws IOException {
            // AutoCloseInputStream also calls close() when a read reaches the end and then swaps
            // in a ClosedInputStream. This check stops a later explicit close from releasing the
            // connection a second time.
            if (in instanceof ClosedInputStream) {
                return;
            }
            super.close();
            // The connection is released only after the wrapped stream has been closed. If
            // super.close() throws, releaseConnection is not reached.
            method.releaseConnection();
        }
    }

}
