package net.dranerex.cabinet.client.api;

/**
 * REST client for low-level Cabinet API access.
 */
public interface CabinetRestClient extends CabinetClient {

	/**
	 * Tries to resolve UUID of document by given path and name.
	 * 
	 * @param path Document path
	 * @param name Document name
	 * @return Resolved UUID or null.
	 */
	String findUuid(String path, String name);

	/**
	 * Gets document status.
	 *
	 * @param uuid Document UUID
	 * @return Status of the document
	 */
	DocumentStatus getStatus(String uuid);

	/**
	 * Sets expiration date of a document.
	 *
	 * @param uuid Document UUID
	 * @param days Number of days to be still available, after that they are removed.
	 */
	void setDocumentExpiration(String uuid, int days);

	/**
	 * Gets URI of document by given UUID.
	 *
	 * @param uuid        UUID
	 * @param queryParams Query parameters in key=value format
	 * @return URI to access resource
	 */
	String getDocumentUri(String uuid, String... queryParams);

	/**
	 * Gets URI of document listing by given path.
	 *
	 * @param path        Document path
	 * @param queryParams Query parameters in key=value format
	 * @return URI to access resource
	 */
	String getDocumentListingUri(String path, String... queryParams);

	/**
	 * Gets URI of document listing of batch documents by given batch id.
	 *
	 * @param batchId     Batch ID
	 * @param queryParams Query parameters in key=value format
	 * @return URI to access resource
	 */
	String getDocumentBatchUri(String batchId, String... queryParams);

	/**
	 * Gets URI of path listing by given uuid of document.
	 *
	 * @param uuid        UUID of the document
	 * @param queryParams Query paramters in key=value format
	 * @return URI to access resource
	 */
	String getPathListingUri(String uuid, String... queryParams);

	/**
	 * Gets URI of path listing by given path.
	 *
	 * @param path        path
	 * @param queryParams Query paramters in key=value format
	 * @return URI to access resource
	 */
	String getDirectPathListingUri(String path, String... queryParams);

	/**
	 * Gets URI of document contet by given UUID.
	 *
	 * @param uuid UUID of the document
	 * @param queryParams Query paramters in key=value format
	 * @return URI to access content
	 */
	String getContentUri(String uuid, String... queryParams);

	/**
	 * Gets URI of document contet by given external ID.
	 *
	 * @param externalId External ID of the document
	 * @param queryParams Query paramters in key=value format
	 * @return URI to access content
	 */
	String getContentByExternalIdUri(String externalId, String... queryParams);

}
