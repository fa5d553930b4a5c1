/*
 * Maps an error response to a typed runtime exception. The status code picks the exception family.
 * For 413 and 404, the response body and the reason phrase are checked for a leading type code to
 * choose a subtype. Every path throws, so the method never returns normally; HttpClientTemplate
 * calls it only for 4xx and 5xx statuses.
 */
package net.dranerex.cabinet.client.rest;

import java.io.IOException;

import net.dranerex.cabinet.exceptions.BadRequestException;
import net.dranerex.cabinet.exceptions.ConcurrencyConflictException;
import net.dranerex.cabinet.exceptions.ContentByDigestNotFoundException;
import net.dranerex.cabinet.exceptions.ContentNotFoundException;
import net.dranerex.cabinet.exceptions.DocumentNotFoundException;
import net.dranerex.cabinet.exceptions.PageSizeLimitExceededException;
import net.dranerex.cabinet.exceptions.PathNotFoundException;
import net.dranerex.cabinet.exceptions.ServerErrorException;
import net.dranerex.cabinet.exceptions.TooManyRequestsException;
import net.dranerex.cabinet.exceptions.UnauthorizedException;
import net.dranerex.cabinet.exceptions.UploadLimitExceededException;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestFaultResolver {

	private static final Logger logger = LoggerFactory.getLogger(RestFaultResolver.class);
	
	private static final int SC_TOO_MANY_REQUESTS = 429;
	
	/**
	 * Reads the status and throws the exception matching the status code
	 *
	 * @param method http method
	 */
	public void resolve(final HttpMethod method) {
		int statusCode = method.getStatusCode();
		String reason = method.getStatusLine().getReasonPhrase();
		// A missing or blank reason phrase becomes "" so the later startsWith checks never run on
		// null.
		if (StringUtils.isBlank(reason)) {
			reason = "";
		}
		
		String msg = "";
		try {
			// A response without a body gives null, which becomes "" for the startsWith checks.
			msg = StringUtils.defaultString(method.getResponseBodyAsString());
		} catch (IOException e) {
			// If reading the body fails, the error is logged and msg stays "", so the exception is
			// still thrown, only without the server text.
			logger.error("Couldn't get content of the response, due to exception=" + e.getMessage(), e);
		}

		if (statusCode == HttpStatus.SC_BAD_REQUEST) {
			throw new BadRequestException(msg);
		}

		if (statusCode == HttpStatus.SC_CONFLICT) {
			throw new ConcurrencyConflictException(msg);
		}

		// A 413 becomes UploadLimitExceededException unless the body or reason starts with the
		// page-size code.
		if (statusCode == HttpStatus.SC_REQUEST_TOO_LONG) {
			if (msg.startsWith(PageSizeLimitExceededException.TYPE.getCode())
					|| reason.startsWith(PageSizeLimitExceededException.TYPE.getCode())){
				throw new PageSizeLimitExceededException(msg);
			}
			throw new UploadLimitExceededException(msg);
		}

		if (statusCode == SC_TOO_MANY_REQUESTS) {
			throw new TooManyRequestsException(msg);
		}

		// Codes are tried in order and the first match wins; a 404 matching none of them still
		// becomes DocumentNotFoundException.
		if (statusCode == HttpStatus.SC_NOT_FOUND) {
			if (msg.startsWith(ContentNotFoundException.TYPE.getCode())
					|| reason.startsWith(ContentNotFoundException.TYPE.getCode())) {
				throw new ContentNotFoundException(msg);
			}
			if (msg.startsWith(ContentByDigestNotFoundException.TYPE.getCode()) 
					|| reason.startsWith(ContentByDigestNotFoundException.TYPE.getCode())) {
				throw new ContentByDigestNotFoundException(msg);
			}
			if (msg.startsWith(PathNotFoundException.TYPE.getCode())
					|| reason.startsWith(PathNotFoundException.TYPE.getCode())) {
				throw new PathNotFoundException(msg);
			}
			if (msg.startsWith(DocumentNotFoundException.TYPE.getCode())
					|| reason.startsWith(DocumentNotFoundException.TYPE.getCode())) {
				throw new DocumentNotFoundException(msg);
			}
			throw new DocumentNotFoundException(msg);
		}

		if (statusCode == HttpStatus.SC_UNAUTHORIZED) {
			throw new UnauthorizedException(msg);
		}

		// Any other status, such as 403, 500 or 503, ends here.
		throw new ServerErrorException(msg);
	}
}
