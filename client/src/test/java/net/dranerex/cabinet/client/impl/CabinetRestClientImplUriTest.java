/*
 * Checks the client's URI builders without any network call. The client gets no HTTP template and
 * no marshaller, only a context whose generator uses a one-letter host as its base.
 */
package net.dranerex.cabinet.client.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.dranerex.cabinet.client.api.ClientContext;

import org.junit.jupiter.api.Test;

class CabinetRestClientImplUriTest {

	private final CabinetRestClientImpl client = new CabinetRestClientImpl(null, null,
			new ClientContext(new UriGenerator("http://h"), null, null));

	@Test
	void parametersArePairedEncodedAndBlankPairsSkipped() {
		// Extra arguments are name-value pairs. Spaces become plus signs, the non-ASCII letter is
		// percent-encoded as its UTF-8 bytes, and & and = are escaped. The pair with a blank name
		// and the pair with a blank value are both dropped.
		assertEquals("http://h/rest/documents/u1/?name=my+file.pdf&x=%C3%A4%26%3D",
				client.getDocumentUri("u1", "name", "my file.pdf", "", "v", "k", " ", "x", "\u00e4&="));
		// A null value drops its pair; with no pair left there is neither a query nor a trailing
		// slash.
		assertEquals("http://h/rest/documents/u1", client.getDocumentUri("u1", "name", null));
		// An odd count of extra arguments is rejected.
		assertThrows(IllegalArgumentException.class, () -> client.getDocumentUri("u1", "name"));
	}

	@Test
	void eachUriHasItsContextAndListingPathsAreStripped() {
		assertEquals("http://h/rest/documents/u1/data/?revision=2", client.getContentUri("u1", "revision", "2"));
		assertEquals("http://h/rest/documents/externalId/e1/data", client.getContentByExternalIdUri("e1"));
		// Listing paths are trimmed and lose their leading and trailing slashes before they are
		// appended.
		assertEquals("http://h/rest/documents/listing/a/b/?depth=1", client.getDocumentListingUri(" /a/b/ ", "depth", "1"));
		assertEquals("http://h/rest/documents/batch/meta", client.getDocumentBatchUri("meta"));
		assertEquals("http://h/rest/paths/listing/a", client.getPathListingUri("/a"));
		assertEquals("http://h/rest/paths/direct/a/?filter=x.*", client.getDirectPathListingUri("a/", "filter", "x.*"));
	}
}
