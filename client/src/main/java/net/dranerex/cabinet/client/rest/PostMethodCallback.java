/*
 * Base POST callback that sets no request body and returns null; subclasses override either step.
 */
package net.dranerex.cabinet.client.rest;

import java.io.IOException;

import org.apache.commons.httpclient.methods.PostMethod;

public class PostMethodCallback<T> implements MethodCallback<T, PostMethod> {

	@Override
	public void prepareRequest(PostMethod postMethod) {
		// No-op
	}

	@Override
	public T processResponse(PostMethod postMethod) throws IOException {
		// No-op
		return null;
	}
}
