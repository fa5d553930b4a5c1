/*
 * Checks how RestFaultResolver turns an HTTP response into a typed exception. The code that picks
 * the type can come from the start of the body or from the reason phrase, and statuses it does not
 * map become ServerErrorException. Each case builds a fake response with response and then checks
 * it through assertResolved.
 */
package net.dranerex.cabinet.client.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.dranerex.cabinet.exceptions.BadRequestException;
import net.dranerex.cabinet.exceptions.ConcurrencyConflictException;
import net.dranerex.cabinet.exceptions.ContentByDigestNotFoundException;
import net.dranerex.cabinet.exceptions.ContentNotFoundException;
import net.dranerex.cabinet.exceptions.DocumentNotFoundException;
import net.dranerex.cabinet.exceptions.PageSizeLimitExceededException;
import net.dranerex.cabinet.exceptions.PathNotFoundException;
import net.dranerex.cabinet.exceptions.ServerErrorException;
import net.dranerex.cabinet.exceptions.ServiceTypedException;
import net.dranerex.cabinet.exceptions.TooManyRequestsException;
import net.dranerex.cabinet.exceptions.UnauthorizedException;
import net.dranerex.cabinet.exceptions.UploadLimitExceededException;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.StatusLine;
import org.apache.commons.httpclient.methods.GetMethod;
import org.junit.jupiter.api.Test;

class RestFaultResolverTest {

	private final RestFaultResolver resolver = new RestFaultResolver();

	@Test
	void notFoundIsTypedByTheCodeInBodyOrReason() throws HttpException {
		// For 404, the code can come from either the body ("CONTENT NOT FOUND: ...") or the reason
		// phrase ("PATH NOT EXIST" with an empty body). A body without a known code, such as
		// "gone", still gives DocumentNotFoundException.
		assertResolved(ContentNotFoundException.class, 404, "Not Found", "CONTENT NOT FOUND: u1");
		assertResolved(ContentByDigestNotFoundException.class, 404, "Not Found", "CONTENT BY DIGEST NOT FOUND: d");
		assertResolved(PathNotFoundException.class, 404, "PATH NOT EXIST", "");
		assertResolved(DocumentNotFoundException.class, 404, "Not Found", "DOCUMENT NOT FOUND: u1");
		assertResolved(DocumentNotFoundException.class, 404, "Not Found", "gone");
	}

	@Test
	void payloadTooLargeIsSplitByPageSizeCode() throws HttpException {
		// The page-size code is recognised in the body or in the reason phrase; any other 413 is
		// an upload limit.
		assertResolved(PageSizeLimitExceededException.class, 413, "Too Large", "PAGE SIZE LIMIT EXCEEDED: 1000");
		assertResolved(PageSizeLimitExceededException.class, 413, "PAGE SIZE LIMIT EXCEEDED", "");
		assertResolved(UploadLimitExceededException.class, 413, "Too Large", "10 MB");
	}

	@Test
	void otherStatusesMapToTheirExceptionsAndTheRestToServerError() throws HttpException {
		assertResolved(BadRequestException.class, 400, "Bad Request", "x");
		assertResolved(ConcurrencyConflictException.class, 409, "Conflict", "x");
		assertResolved(TooManyRequestsException.class, 429, "Too Many", "x");
		assertResolved(UnauthorizedException.class, 401, "Unauthorized", "x");
		// 403 has no exception of its own and falls through to ServerErrorException, like 503 with
		// an empty reason phrase.
		assertResolved(ServerErrorException.class, 403, "Forbidden", "x");
		assertResolved(ServerErrorException.class, 503, "", "x");
	}

	/**
	 * assertThrows also accepts subclasses, so the exact class is checked as well. In every case
	 * the message must be the raw body, even when the code was taken from the reason phrase.
	 */
	private void assertResolved(Class<? extends ServiceTypedException> expected, int status, String reason, String body)
			throws HttpException {
		HttpMethod method = response(status, reason, body);
		ServiceTypedException e = assertThrows(expected, () -> resolver.resolve(method));
		assertEquals(expected, e.getClass());
		assertEquals(body, e.getMessage());
	}

	private static HttpMethod response(int status, String reason, String body) throws HttpException {
		// The status line is parsed here, outside the anonymous class, so a malformed line fails
		// with HttpException from response(); getStatusLine cannot throw that checked exception.
		final StatusLine line = new StatusLine("HTTP/1.1 " + status + " " + reason);
		// A GetMethod whose status, status line and body getters return fixed values, so the
		// resolver can read a response without any request being made.
		return new GetMethod() {
			@Override
			public int getStatusCode() {
				return status;
			}

			@Override
			public StatusLine getStatusLine() {
				return line;
			}

			@Override
			public String getResponseBodyAsString() {
				return body;
			}
		};
	}
}
