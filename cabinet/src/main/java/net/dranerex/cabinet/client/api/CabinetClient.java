package net.dranerex.cabinet.client.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

/**
 * Combines plain, document-listing and path-listing operations in one client.
 */
public interface CabinetClient extends PlainClient, DocumentListingClient, PathListingClient {

  String create(String path, String contentType, Map<String, Object> metadata, String fileName, String externalId, Digest digest);

  /**
   * Get content of the given documents from Cabinet.
   * @return Content Stream
   * @throws IOException
   */
  InputStream getContent(Collection<String> uuids, int level, boolean addTxtToUuid) throws IOException;

  /**
   * The whole batch is sent in one call.
   */
  Journal setAttributes(AttributesBatch batch);

  /**
   * The query goes by digest alone, with no uuid or path.
   */
  boolean isExist(Digest digest);
}
