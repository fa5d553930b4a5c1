/*
 * Runs the client's jobs end to end against an in-process CabinetServer, started once on a free
 * port with one login, password, application and key. Clients come from an anonymous
 * AbstractCabinetClientFactory whose configuration points at that server with the environment
 * "test", the way a caller would write one. Each test instance works in its own random directory,
 * so the tests share the server but not their documents or listings. The helpers at the end read
 * content and audit actions, build page requests, unzip archives and compute digests.
 */
package net.dranerex.cabinet.client.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.dranerex.cabinet.client.api.AttributesBatch;
import net.dranerex.cabinet.client.api.AttributesBatchEntry;
import net.dranerex.cabinet.client.api.AuditRecord;
import net.dranerex.cabinet.client.api.CabinetRestClient;
import net.dranerex.cabinet.client.api.ClientContext;
import net.dranerex.cabinet.client.api.Criteria;
import net.dranerex.cabinet.client.api.Digest;
import net.dranerex.cabinet.client.api.Direction;
import net.dranerex.cabinet.client.api.DocumentDetail;
import net.dranerex.cabinet.client.api.DocumentDetailListing;
import net.dranerex.cabinet.client.api.DocumentStatus;
import net.dranerex.cabinet.client.api.EntryStatus;
import net.dranerex.cabinet.client.api.Journal;
import net.dranerex.cabinet.client.api.Operation;
import net.dranerex.cabinet.client.api.Order;
import net.dranerex.cabinet.client.api.Pageable;
import net.dranerex.cabinet.client.api.PathListing;
import net.dranerex.cabinet.client.api.Sort;
import net.dranerex.cabinet.client.rest.HttpClientTemplate;
import net.dranerex.cabinet.exceptions.ContentByDigestNotFoundException;
import net.dranerex.cabinet.exceptions.ContentNotFoundException;
import net.dranerex.cabinet.exceptions.DocumentNotFoundException;
import net.dranerex.cabinet.exceptions.PathNotFoundException;
import net.dranerex.cabinet.exceptions.SystemRuntimeException;
import net.dranerex.cabinet.exceptions.UnauthorizedException;
import net.dranerex.cabinet.server.CabinetServer;
import net.dranerex.cabinet.utils.DtoUtils;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.io.IOUtils;
import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the client, through a factory as its caller writes one, against the service
 * stand-in on a free loopback port.
 */
class CabinetRestClientJobsTest {

	private static final String USER = "alice";
	/**
	 * The login as the server knows it: the test user qualified with the environment "test" that
	 * the factory configuration carries.
	 */
	private static final String LOGIN = "alice@test";
	private static final String PASSWORD = "secret";
	private static final String APPLICATION = "app";
	/**
	 * The application key the server is started with; a client built with any other key is
	 * refused.
	 */
	private static final String KEY = "app-key";

	/**
	 * Output stream that fails on its first byte. It checks that a failed copy surfaces as
	 * SystemRuntimeException with the IO message and still releases its connection.
	 */
	private static final OutputStream FULL_DISK = new OutputStream() {
		@Override
		public void write(int b) throws IOException {
			throw new IOException("disk full");
		}
	};

	/**
	 * Shared by all tests: started before the first and stopped after the last.
	 */
	private static CabinetServer server;

	/**
	 * Password client for the test user, built anew for each test instance.
	 */
	private final CabinetRestClient client = factory(null, null).getClient(USER, PASSWORD);
	/**
	 * Random per-test directory, so documents from different tests do not meet in listings.
	 */
	private final String dir = "/jobs/" + UUID.randomUUID();

	@BeforeAll
	static void startServer() throws Exception {
		// Port 0 lets the server take a free port; tests read the address back through getUrl.
		server = CabinetServer.start(0, LOGIN, PASSWORD, APPLICATION, KEY);
	}

	@AfterAll
	static void stopServer() {
		server.stop();
	}

	/**
	 * Factory over the server URL, environment "test" and the given application and key. With null
	 * application and key it can build password clients only, as the single sign-on test shows.
	 */
	private static AbstractCabinetClientFactory factory(String application, String key) {
		CabinetClientConfiguration configuration = new CabinetClientConfiguration(server.getUrl(), "test", application, key);
		return new AbstractCabinetClientFactory() {
			@Override
			protected CabinetClientConfiguration getConfiguration() {
				return configuration;
			}
		};
	}

	@Test
	void clientWithUserAndPassword() {
		// The audit actor is the qualified login, so the factory has added the environment to the
		// user name.
		String uuid = client.create(dir, "doc", null, null);
		assertEquals(LOGIN, lastAudit(uuid).getActor());
		// Building a client with a wrong password succeeds; the refusal comes only on its first
		// call.
		CabinetRestClient wrong = factory(null, null).getClient(USER, "wrong");
		assertThrows(UnauthorizedException.class, () -> wrong.getDocument(uuid));
		// A null password is rejected while the client is being built.
		assertThrows(IllegalArgumentException.class, () -> factory(null, null).getClient(USER, null));
	}

	@Test
	void loginIsNotQualifiedWhenTheFactorySaysSo() {
		// With useFullyQualifiedLogin overridden to false, the user name is sent as given, so the
		// already qualified login is passed in directly.
		CabinetRestClient plain = new AbstractCabinetClientFactory() {
			@Override
			protected CabinetClientConfiguration getConfiguration() {
				return new CabinetClientConfiguration(server.getUrl(), "test", null, null);
			}

			@Override
			protected boolean useFullyQualifiedLogin() {
				return false;
			}
		}.getClient(LOGIN, PASSWORD);
		assertEquals(LOGIN, lastAudit(plain.create(dir, "doc", null, null)).getActor());
	}

	@Test
	void singleSignOnClient() {
		// Single sign-on client: only a user name, with requests vouched for by the application
		// and its key. The uploader is recorded as that user qualified with the environment.
		CabinetRestClient sso = factory(APPLICATION, KEY).getClient("bob");
		String uuid = sso.create(dir, "doc", null, null, "a.txt", bytes("x"), "text/plain");
		assertEquals("bob@test", sso.getDocument(uuid).getFileRevision().getUploadedBy());
		// A key that differs from the server's is refused on the first call, not while building.
		CabinetRestClient wrongKey = factory(APPLICATION, "other-key").getClient("bob");
		assertThrows(UnauthorizedException.class, () -> wrongKey.getDocument(uuid));
		// Without an application and key the factory cannot build a single sign-on client and
		// throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> factory(null, null).getClient("bob"));
	}

	@Test
	void createWithoutContent() {
		// Without content, the attributes and the external ID are still stored, and no file
		// revision exists.
		String uuid = client.create(dir, "doc", Map.of("k", "v"), "ext-1");
		DocumentDetail document = client.getDocument(uuid);
		assertEquals(dir, document.getPath());
		assertEquals("doc", document.getName());
		assertEquals("ext-1", document.getExternalId());
		assertEquals("v", client.getAttribute(uuid, "k"));
		assertNull(document.getFileRevision());
	}

	@Test
	void createWithContentFromBytesFileAndStream(@TempDir Path tmp) throws IOException {
		File file = tmp.resolve("f.txt").toFile();
		Files.writeString(file.toPath(), "from file");
		String fromBytes = client.create(dir, "b", null, null, "b.txt", bytes("from bytes"), "text/plain");
		String fromFile = client.create(dir, "f", null, null, "f.txt", file, "text/plain");
		String fromStream = client.create(dir, "s", null, null, "s.txt", new ByteArrayInputStream(bytes("from stream")), null);
		assertEquals("from bytes", content(fromBytes));
		assertEquals("from file", content(fromFile));
		assertEquals("from stream", content(fromStream));
		assertEquals("f.txt", client.getDocument(fromFile).getFileRevision().getFileName());
		assertEquals("application/octet-stream", client.getDocument(fromStream).getFileRevision().getContentType());
		assertThrows(FileNotFoundException.class, () -> client.create(dir, "m", null, null, "m.txt", new File(tmp.toFile(), "none"), null));
		// Depth 0 lists only the directory itself: the three created documents and nothing from
		// the failed create.
		assertEquals(List.of("b", "f", "s"), client.listDocuments(dir, 0, null).getDocuments().stream()
				.map(DocumentDetail::getName).collect(Collectors.toList()));
	}

	@Test
	void createFromStoredContentByDigest() throws Exception {
		// The random directory in the text makes the content, and so its digest, unique to this
		// test.
		byte[] data = bytes("stored " + dir);
		client.create(dir, "original", null, null, "o.txt", data, "text/plain");
		Digest digest = digest(data);
		assertTrue(client.isExist(digest));
		// Creating by digest reuses content already on the server under a new file name; only the
		// digest is passed, not the bytes.
		String uuid = client.create(dir, "copy", null, null, "copy.txt", digest);
		assertEquals("stored " + dir, content(uuid));
		assertEquals("copy.txt", client.getDocument(uuid).getFileRevision().getFileName());

		Digest unknown = digest(bytes("never stored"));
		assertFalse(client.isExist(unknown));
		// A digest of content never uploaded fails with ContentByDigestNotFoundException, and a
		// null digest with IllegalArgumentException.
		assertThrows(ContentByDigestNotFoundException.class, () -> client.create(dir, "x", null, null, "x.txt", unknown));
		assertThrows(IllegalArgumentException.class, () -> client.create(dir, "x", null, null, "x.txt", (Digest) null));
	}

	@Test
	void setNewContentAndReadRevisions() throws IOException {
		// Revisions count from 1: the first upload is revision 1, setContent adds revision 2, and
		// revision 3 does not exist.
		String uuid = client.create(dir, "doc", null, null, "v1.txt", bytes("one"), "text/plain");
		client.setContent(uuid, "v2.txt", bytes("two"), "text/plain");
		assertEquals("two", content(uuid));
		assertEquals("one", IOUtils.toString(client.getContent(uuid, 1), StandardCharsets.UTF_8));
		assertEquals(2, client.getDocument(uuid).getFileRevision().getRevision());
		assertThrows(ContentNotFoundException.class, () -> client.getContent(uuid, 3));
		assertThrows(IllegalArgumentException.class, () -> client.setContent(uuid, "x", (byte[]) null, null));
	}

	@Test
	void readContentIntoStreamAndAsStream() throws IOException {
		String uuid = client.create(dir, "doc", null, null, "a.txt", bytes("abc"), "text/plain");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// One call copies into a stream the caller supplies, the other returns a stream the caller
		// must close; both give the full content.
		client.getContent(uuid, out);
		assertEquals("abc", out.toString(StandardCharsets.UTF_8));
		try (InputStream in = client.getContent(uuid)) {
			assertEquals("abc", IOUtils.toString(in, StandardCharsets.UTF_8));
		}
		assertThrows(DocumentNotFoundException.class, () -> client.getContent("missing", new ByteArrayOutputStream()));
		// With a single pooled connection, the next call would fail if the failed copy to
		// FULL_DISK had kept its connection, so the read that follows proves it was released.
		CabinetRestClient single = singleConnectionClient();
		assertEquals("disk full", assertThrows(SystemRuntimeException.class, () -> single.getContent(uuid, FULL_DISK)).getMessage());
		assertEquals("abc", IOUtils.toString(single.getContent(uuid), StandardCharsets.UTF_8));
		// A document created without content has nothing to read, so getContent fails with
		// ContentNotFoundException.
		assertThrows(ContentNotFoundException.class, () -> client.getContent(client.create(dir, "empty", null, null)));
	}

	@Test
	void readContentByExternalId() throws IOException {
		// A random external ID keeps this document unique on the shared server.
		String externalId = "ext-" + UUID.randomUUID();
		client.create(dir, "doc", null, externalId, "a.txt", bytes("by external id"), "text/plain");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		client.getContentByExternalId(externalId, out);
		assertEquals("by external id", out.toString(StandardCharsets.UTF_8));
		assertEquals("by external id", IOUtils.toString(client.getContentByExternalId(externalId, 1), StandardCharsets.UTF_8));
		assertThrows(DocumentNotFoundException.class, () -> client.getContentByExternalId("missing"));
		CabinetRestClient single = singleConnectionClient();
		assertEquals("disk full", assertThrows(SystemRuntimeException.class, () -> single.getContentByExternalId(externalId, FULL_DISK)).getMessage());
		assertEquals("by external id", IOUtils.toString(single.getContentByExternalId(externalId), StandardCharsets.UTF_8));
		// A blank external ID is rejected with this exact message.
		assertEquals("External ID is mandatory",
				assertThrows(IllegalArgumentException.class, () -> client.getContentByExternalId(" ")).getMessage());
	}

	@Test
	void readSeveralDocumentsAsZip() throws IOException {
		// Two documents in different subdirectories, to show how the archive names its entries.
		String a = client.create(dir + "/x", "a", null, null, "a.txt", bytes("A"), "text/plain");
		String b = client.create(dir + "/y", "b", null, null, "b.txt", bytes("B"), "text/plain");
		// With the flag false, entries carry only the file name; with true, each name is prefixed
		// by the document's path.
		assertEquals(Map.of("a.txt", "A", "b.txt", "B"), unzip(client.getContent(List.of(a, b), 9, false)));
		// The path prefix in entry names has no leading slash.
		String folder = dir.substring(1);
		assertEquals(Map.of(folder + "/x/a.txt", "A", folder + "/y/b.txt", "B"), unzip(client.getContent(List.of(a, b), 0, true)));
	}

	@Test
	void documentDetailsStatusAndUuidByPathAndName() {
		// An empty byte array gives status EMPTY until real content is set.
		String uuid = client.create(dir, "doc", null, null, "a.txt", new byte[0], "text/plain");
		assertEquals(DocumentStatus.EMPTY, client.getStatus(uuid));
		client.setContent(uuid, "a.txt", bytes("a"), "text/plain");
		assertEquals(DocumentStatus.PRESENT, client.getStatus(uuid));
		// Audit records come only when asked for, in order: first the creation, then the content
		// change.
		assertNull(client.getDocument(uuid).getAudit());
		List<String> actions = client.getDocument(uuid, true).getAudit().getAuditRecords().stream()
				.map(AuditRecord::getAction).collect(Collectors.toList());
		assertEquals(List.of("CREATE", "CONTENT"), actions);
		// The digest size is the byte count of the current content, one byte for "a".
		assertEquals(1, client.getDocument(uuid).getFileRevision().getDigest().getSize());
		// findUuid accepts the path with a trailing slash, and fails with
		// DocumentNotFoundException for an unknown name.
		assertEquals(uuid, client.findUuid(dir + "/", "doc"));
		assertThrows(DocumentNotFoundException.class, () -> client.findUuid(dir, "other"));
	}

	@Test
	void attributesKeepTheirTypes() {
		// Each supported type comes back in its transfer type: Integer 42 as BigInteger 42, Double
		// 2.5 as BigDecimal 2.5, a DateTime at the same instant, and an absent key as null.
		String uuid = client.create(dir, "doc", Map.of("keep", "kept"), null);
		client.setAttribute(uuid, "s", "text");
		Map<String, Object> several = new LinkedHashMap<>();
		several.put("i", 42);
		several.put("d", 2.5);
		several.put("b", true);
		several.put("t", new DateTime(2020, 1, 2, 3, 4));
		client.setAttributes(uuid, several);
		Map<String, Object> read = client.getAttributes(uuid);
		assertEquals("kept", read.get("keep"));
		assertEquals("text", client.getAttribute(uuid, "s"));
		assertEquals(BigInteger.valueOf(42), read.get("i"));
		assertEquals(new BigDecimal("2.5"), read.get("d"));
		assertEquals(true, read.get("b"));
		// Only the instant is compared, not the zone.
		assertEquals(new DateTime(2020, 1, 2, 3, 4).getMillis(), ((DateTime) read.get("t")).getMillis());
		assertNull(client.getAttribute(uuid, "absent"));

		// The expiration is stored in the attribute EXPIRATION as ISO text about 30 days ahead;
		// the one-minute margin covers the time between the call and the check.
		client.setDocumentExpiration(uuid, 30);
		DateTime expiration = DateTime.parse((String) client.getAttribute(uuid, "EXPIRATION"));
		assertTrue(Math.abs(expiration.getMillis() - new DateTime().plusDays(30).getMillis()) < 60_000);
	}

	@Test
	void batchAttributesJournal() {
		String uuid = client.create(dir, "doc", null, null);
		// A batch with one existing and one missing document. The journal reports the entries in
		// order as OK and ERROR, and the missing one does not stop the other from being set.
		AttributesBatch batch = new AttributesBatch();
		for (String id : List.of(uuid, "missing")) {
			AttributesBatchEntry entry = new AttributesBatchEntry();
			entry.setUuid(id);
			entry.setMetadata(DtoUtils.convert(Map.of("k", "v")));
			batch.getEntries().add(entry);
		}
		Journal journal = client.setAttributes(batch);
		assertEquals(EntryStatus.OK, journal.getEntries().get(0).getStatus());
		assertEquals(EntryStatus.ERROR, journal.getEntries().get(1).getStatus());
		assertEquals("missing", journal.getEntries().get(1).getUuid());
		assertEquals("v", client.getAttribute(uuid, "k"));
		// An empty batch is rejected.
		assertThrows(IllegalArgumentException.class, () -> client.setAttributes(new AttributesBatch()));
	}

	@Test
	void moveToNewPathAndName() {
		String uuid = client.create(dir, "doc", null, null);
		// Moving to the current path records nothing, so the audit still holds only the creation.
		client.move(uuid, dir);
		assertEquals(List.of("CREATE"), actions(uuid));
		client.move(uuid, dir + "/moved");
		assertEquals(dir + "/moved", client.getDocument(uuid).getPath());
		// The three-argument move also renames the document.
		client.move(uuid, dir + "/again", "renamed");
		assertEquals(uuid, client.findUuid(dir + "/again", "renamed"));
		assertEquals(List.of("CREATE", "MOVE", "MOVE"), actions(uuid));
	}

	@Test
	void deleteDocument() {
		String uuid = client.create(dir, "doc", null, null);
		client.delete(uuid);
		assertThrows(DocumentNotFoundException.class, () -> client.getDocument(uuid));
		// Deleting the same document again fails with DocumentNotFoundException.
		assertThrows(DocumentNotFoundException.class, () -> client.delete(uuid));
	}

	@Test
	void listDocuments() {
		// Three documents at depths 0, 1 and 2 below the directory, each with a number and a kind.
		String one = client.create(dir, "one", Map.of("n", 1, "kind", "a"), null);
		String two = client.create(dir + "/sub", "two", Map.of("n", 2, "kind", "b"), null);
		String three = client.create(dir + "/sub/deep", "three", Map.of("n", 3, "kind", "a"), null);

		// Listing by UUIDs keeps the requested order and skips unknown ones.
		assertEquals(List.of(two, one), uuids(client.listDocuments(List.of(two, one, "missing"))));
		// Depth counts levels below the path: 0 gives only the directory itself, 1 adds sub, 2
		// adds sub/deep. A trailing slash on the path is accepted.
		assertEquals(List.of(one), uuids(client.listDocuments(dir, 0, null)));
		assertEquals(List.of(one, two), uuids(client.listDocuments(dir + "/", 1, null)));
		// An attribute map filters by equality, so kind "a" down to depth 2 finds one and three.
		assertEquals(List.of(one, three), uuids(client.listDocuments(dir, 2, Map.of("kind", "a"), null)));

		// Turns the equality criterion into n greater than 1, which matches two and three.
		Criteria greater = DtoUtils.convertForSearch(Map.of("n", 1));
		greater.getEntries().get(0).setOperation(Operation.GT);
		// Page 0 of size 1, sorted by n descending, gives three. The total is 2, so more remain;
		// page 1 gives two and reports everything read.
		Pageable firstPage = pageable(0, 1, "n", Direction.DESC);
		DocumentDetailListing page = client.listDocuments(dir, 2, greater, firstPage);
		assertEquals(List.of(three), uuids(page));
		assertEquals(2, page.getPage().getTotalCount());
		assertFalse(page.getPage().isReadAllOut());
		DocumentDetailListing last = client.listDocuments(dir, 2, greater, pageable(1, 1, "n", Direction.DESC));
		assertEquals(List.of(two), uuids(last));
		assertTrue(last.getPage().isReadAllOut());
		// An unknown path fails with PathNotFoundException.
		assertThrows(PathNotFoundException.class, () -> client.listDocuments(dir + "/none", 1, null));
	}

	@Test
	void listPaths() {
		// Paths a, a/x, b and ab under the directory, to exercise depth, sorting and regex
		// filtering.
		client.create(dir + "/a/x", "doc", null, null);
		client.create(dir + "/b", "doc", null, null);
		client.create(dir + "/ab", "doc", null, null);

		// Paths come sorted: depth 1 gives a, ab, b, and depth 2 adds a/x right after a.
		assertEquals(List.of(dir + "/a", dir + "/ab", dir + "/b"), client.listPaths(dir, 1, null).getPaths());
		assertEquals(List.of(dir + "/a", dir + "/a/x", dir + "/ab", dir + "/b"), client.listPaths(dir, 2, null).getPaths());
		// The filter a.* matches a and ab but not b; a null filter lists all direct children.
		assertEquals(List.of(dir + "/a", dir + "/ab"), client.listPaths(dir, "a.*", null).getPaths());
		assertEquals(List.of(dir + "/a", dir + "/ab", dir + "/b"), client.listPaths(dir, (String) null, null).getPaths());
		// Page 1 of size 1 over the two filtered paths, ascending, gives ab, with a total of 2.
		PathListing page = client.listPaths(dir, "a.*", pageable(1, 1, "path", Direction.ASC));
		assertEquals(List.of(dir + "/ab"), page.getPaths());
		assertEquals(2, page.getPage().getTotalCount());
		// A descending sort on path reverses the order, so the first page of two gives b, then ab.
		assertEquals(List.of(dir + "/b", dir + "/ab"), client.listPaths(dir, 1, pageable(0, 2, "path", Direction.DESC)).getPaths());
		assertThrows(PathNotFoundException.class, () -> client.listPaths(dir + "/none", 1, null));
	}

	@Test
	void urisReachTheService() throws Exception {
		String externalId = "ext-" + UUID.randomUUID();
		String uuid = client.create(dir, "doc", null, externalId, "a.txt", bytes("via uri"), "text/plain");
		// A second revision makes the revision-1 URI and the external-ID URI return different
		// content.
		client.setContent(uuid, "a.txt", bytes("second"), "text/plain");
		assertEquals("via uri", get(client.getContentUri(uuid, "revision", "1")));
		assertEquals("second", get(client.getContentByExternalIdUri(externalId)));
		// The URIs are fetched with a separate JDK HttpClient and Basic authentication, so they
		// work outside the client too.
		assertTrue(get(client.getDocumentUri(uuid, "includeAudit", "true")).contains("<auditRecord>"));
		assertTrue(get(client.getDocumentListingUri(dir, "depth", "0")).contains(uuid));
		assertTrue(get(client.getPathListingUri("/jobs", "depth", "1")).contains(dir));
		// dir.substring(6) drops "/jobs/", leaving the UUID as the filter for direct children of
		// /jobs.
		assertTrue(get(client.getDirectPathListingUri("/jobs", "filter", dir.substring(6))).contains(dir));
	}

	/**
	 * A client whose one pooled connection is waited for only a second, so a connection that a
	 * call leaves unreleased fails the next call.
	 */
	private static CabinetRestClient singleConnectionClient() {
		// Commons HttpClient allowing one connection per host and waiting at most a second for it.
		org.apache.commons.httpclient.HttpClient http = new org.apache.commons.httpclient.HttpClient(new MultiThreadedHttpConnectionManager());
		http.getHttpConnectionManager().getParams().setMaxConnectionsPerHost(HostConfiguration.ANY_HOST_CONFIGURATION, 1);
		http.getParams().setConnectionManagerTimeout(1000);
		// Credentials are set here because this client is assembled directly rather than through
		// getClient.
		http.getParams().setAuthenticationPreemptive(true);
		http.getState().setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(LOGIN, PASSWORD));
		AbstractCabinetClientFactory factory = factory(null, null);
		// Reuses the factory's marshaller and passes the factory and environment in the context,
		// so the HTTP settings are what set this client apart.
		return new CabinetRestClientImpl(new HttpClientTemplate(http), factory.getMarshaller(),
				new ClientContext(new UriGenerator(server.getUrl()), "test", factory));
	}

	private String get(String uri) throws Exception {
		// Basic credentials are the login and the password joined by a colon, then Base64-encoded.
		String basic = Base64.getEncoder().encodeToString((LOGIN + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8));
		HttpResponse<String> response = HttpClient.newHttpClient().send(
				HttpRequest.newBuilder(URI.create(uri)).header("Authorization", "Basic " + basic).build(),
				HttpResponse.BodyHandlers.ofString());
		// The body is the assertion message, so a failed status shows the server's reply.
		assertEquals(200, response.statusCode(), response.body());
		return response.body();
	}

	private String content(String uuid) throws IOException {
		return IOUtils.toString(client.getContent(uuid), StandardCharsets.UTF_8);
	}

	private AuditRecord lastAudit(String uuid) {
		List<AuditRecord> records = client.getDocument(uuid, true).getAudit().getAuditRecords();
		// Records come in order, so the last one is the newest action.
		return records.get(records.size() - 1);
	}

	private List<String> actions(String uuid) {
		return client.getDocument(uuid, true).getAudit().getAuditRecords().stream().map(AuditRecord::getAction)
				.collect(Collectors.toList());
	}

	private static List<String> uuids(DocumentDetailListing listing) {
		return listing.getDocuments().stream().map(DocumentDetail::getUuid).collect(Collectors.toList());
	}

	/**
	 * A page request with one sort order on one property; as the listing tests show, page numbers
	 * start at 0.
	 */
	private static Pageable pageable(int number, int size, String property, Direction direction) {
		Order order = new Order();
		order.setProperty(property);
		order.setDirection(direction);
		Pageable pageable = new Pageable();
		pageable.setNumber(number);
		pageable.setSize(size);
		pageable.setSort(new Sort());
		pageable.getSort().getOrders().add(order);
		return pageable;
	}

	private static Map<String, String> unzip(InputStream in) throws IOException {
		Map<String, String> entries = new LinkedHashMap<>();
		try (ZipInputStream zip = new ZipInputStream(in)) {
			// Each entry is read to its end before the next one is opened.
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				entries.put(entry.getName(), IOUtils.toString(zip, StandardCharsets.UTF_8));
			}
		}
		return entries;
	}

	private static Digest digest(byte[] data) throws Exception {
		Digest digest = new Digest();
		digest.setSize(data.length);
		// Size plus lowercase hex MD5 and SHA-1 of the bytes.
		digest.setMd5(HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data)));
		digest.setSha1(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(data)));
		return digest;
	}

	private static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
