package net.dranerex.cabinet.client.rest;

import java.io.IOException;

/**
 * T is the result type and M the concrete HttpMethod. prepareRequest runs before sending,
 * processResponse after.
 */
public interface MethodCallback<T, M> {

	/**
	 * Prepares the request before it is executed.
	 */
	void prepareRequest(M request);

	/**
	 * Get result from response
	 * @return result
	 */
	T processResponse(M response) throws IOException;
}
