/*
 * Checks that JaxbMarshaller can write a request object into an HTTP request body and read those
 * same bytes back into an object of the given type. One test does this for a document with typed
 * metadata and a digest, the other for a metadata search with a criterion, a page and a sort
 * order. Each test builds the object, passes it through roundTrip and checks selected fields of
 * the copy.
 */
package net.dranerex.cabinet.client.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import net.dranerex.cabinet.client.api.Criteria;
import net.dranerex.cabinet.client.api.Digest;
import net.dranerex.cabinet.client.api.Direction;
import net.dranerex.cabinet.client.api.Document;
import net.dranerex.cabinet.client.api.Operation;
import net.dranerex.cabinet.client.api.Order;
import net.dranerex.cabinet.client.api.Pageable;
import net.dranerex.cabinet.client.api.SearchByMetadata;
import net.dranerex.cabinet.client.api.Sort;
import net.dranerex.cabinet.utils.DtoUtils;

import org.apache.commons.httpclient.methods.PostMethod;
import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

class JaxbMarshallerTest {

	/**
	 * JUnit 5 creates a new test instance for each test method by default, so each test gets its
	 * own marshaller.
	 */
	private final JaxbMarshaller marshaller = new JaxbMarshaller();

	@Test
	void documentWithMetadataAndDigestIsWrittenAndReadBack() throws IOException {
		// The attributes hold one value each of string, int, decimal, boolean and date-time type,
		// so the metadata conversion is tried for each kind.
		Map<String, Object> attributes = new LinkedHashMap<>();
		attributes.put("s", "text");
		attributes.put("i", 7);
		attributes.put("d", new BigDecimal("1.5"));
		attributes.put("b", true);
		attributes.put("t", new DateTime(2016, 5, 1, 10, 15));
		Document document = new Document();
		document.setPath("/a");
		document.setName("n");
		document.setMetadata(DtoUtils.convert(attributes));
		Digest digest = new Digest();
		digest.setSize(3);
		digest.setMd5("m");
		digest.setSha1("s");
		document.setDigest(digest);

		Document read = roundTrip(document, Document.class);

		assertEquals("/a", read.getPath());
		assertEquals(3, read.getDigest().getSize());
		assertEquals("s", read.getDigest().getSha1());
		Map<String, Object> back = DtoUtils.convert(read.getMetadata());
		assertEquals("text", back.get("s"));
		// The int 7 that was put in is expected to come back as a BigInteger, so the test compares
		// against BigInteger.valueOf(7); an Integer 7 would not be equal to it.
		assertEquals(BigInteger.valueOf(7), back.get("i"));
		assertEquals(new BigDecimal("1.5"), back.get("d"));
		assertEquals(true, back.get("b"));
		// Only the instants are compared, because Joda's DateTime.equals also compares the
		// chronology and time zone, which the read value need not share.
		assertEquals(new DateTime(2016, 5, 1, 10, 15).getMillis(), ((DateTime) back.get("t")).getMillis());
	}

	@Test
	void searchWithCriteriaAndSortedPageIsWrittenAndReadBack() throws IOException {
		Criteria criteria = DtoUtils.convertForSearch(Map.of("k", "v"));
		Pageable pageable = new Pageable();
		pageable.setNumber(2);
		pageable.setSize(10);
		Order order = new Order();
		order.setProperty("k");
		order.setDirection(Direction.DESC);
		pageable.setSort(new Sort());
		pageable.getSort().getOrders().add(order);
		SearchByMetadata search = new SearchByMetadata();
		search.setCriteria(criteria);
		search.setPageable(pageable);

		SearchByMetadata read = roundTrip(search, SearchByMetadata.class);

		assertEquals("v", read.getCriteria().getEntries().get(0).getStringValue());
		// No operation was given to convertForSearch, yet the criterion is expected to read back
		// as EQ.
		assertEquals(Operation.EQ, read.getCriteria().getEntries().get(0).getOperation());
		assertEquals(2, read.getPageable().getNumber());
		assertEquals(10, read.getPageable().getSize());
		assertEquals(Direction.DESC, read.getPageable().getSort().getOrders().get(0).getDirection());
	}

	/**
	 * Runs without a network: the PostMethod is never executed. Its request entity is only written
	 * into a byte buffer, and those bytes are read back as the given type.
	 */
	private <T> T roundTrip(Object object, Class<T> type) throws IOException {
		PostMethod request = new PostMethod();
		marshaller.writeToRequest(object, request);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		request.getRequestEntity().writeRequest(body);
		return marshaller.readFromStream(type, new ByteArrayInputStream(body.toByteArray()));
	}
}
