package net.dranerex.cabinet.client.api;

/**
 * Document statuses.
 */
public enum DocumentStatus {

	/**
	 * Document is present - has content.
	 */
	PRESENT,

	/**
	 * Document is empty - no content.
	 */
	EMPTY,

	/**
	 * Document is defunct.
	 */
	ERROR;

}
