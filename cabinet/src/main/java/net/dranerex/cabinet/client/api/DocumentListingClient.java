/*
 * Four listDocuments overloads each return a DocumentDetailListing, selected either by UUIDs or by
 * path and depth, with paging and an optional metadata map or Criteria filter.
 */
package net.dranerex.cabinet.client.api;

import java.util.Collection;
import java.util.Map;

public interface DocumentListingClient {
  DocumentDetailListing listDocuments(Collection<String> uuids);

  DocumentDetailListing listDocuments(String path, int depth, Pageable pageable);

  DocumentDetailListing listDocuments(String path, int depth,
                                      Map<String, Object> metadata, Pageable pageable);

  DocumentDetailListing listDocuments(String path, int depth, Criteria criteria, Pageable pageable);
}
