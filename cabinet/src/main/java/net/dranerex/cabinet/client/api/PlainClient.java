/*
 * Declares a client contract for creating, moving, deleting and describing stored items and for
 * reading and writing their content and attributes. Most operations come in overload families that
 * differ only in how content is supplied (byte array, File or InputStream) or fetched (into a
 * caller's OutputStream or as a returned InputStream). Content reads can also take a revision
 * number.
 */
package net.dranerex.cabinet.client.api;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public interface PlainClient
{
    String create(String parent, String documentType, Map<String, Object> attributes, String name);

    String create(String parent, String documentType, Map<String, Object> attributes, String name, String fileName, byte[] bytes, String contentType);

    /**
     * Only this File-based create declares FileNotFoundException; the File-based setContent below
     * declares the broader IOException.
     */
    String create(String parent, String documentType, Map<String, Object> attributes, String name, String fileName, File source, String contentType) throws FileNotFoundException;

    String create(String parent, String documentType, Map<String, Object> attributes, String name, String fileName, InputStream source, String contentType);

    void move(String uuid, String newPath);

    void move(String uuid, String newPath, String newName);

    void delete(String uuid);

    void setContent(String uuid, String fileName, byte[] bytes, String contentType);

    void setContent(String uuid, String fileName, File source, String contentType) throws IOException;

    void setContent(String uuid, String fileName, InputStream source, String contentType);

    /**
     * The OutputStream forms write into a stream the caller supplies, while the next two forms
     * return an InputStream instead.
     */
    void getContent(String uuid, OutputStream output) throws IOException;

    void getContent(String uuid, OutputStream output, int revision) throws IOException;

    InputStream getContent(String uuid) throws IOException;

    InputStream getContent(String uuid, int revision) throws IOException;

    /**
     * These have the same four shapes as getContent, but are keyed by an external id string rather
     * than a uuid.
     */
    void getContentByExternalId(String externalId, OutputStream output) throws IOException;

    void getContentByExternalId(String externalId, OutputStream output, int revision) throws IOException;

    InputStream getContentByExternalId(String externalId) throws IOException;

    InputStream getContentByExternalId(String externalId, int revision) throws IOException;

    Object getAttribute(String uuid, String key);

    void setAttribute(String uuid, String key, Object value);

    Map<String, Object> getAttributes(String uuid);

    void setAttributes(String uuid, Map<String, Object> attributes);

    DocumentDetail getDocument(String uuid);

    /**
     * history is a boxed Boolean, so callers may pass null here.
     */
    DocumentDetail getDocument(String uuid, Boolean history);
}
