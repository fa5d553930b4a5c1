/*
 * Base GET callback: both steps do nothing and the result is null, so subclasses override what
 * they need.
 */
package net.dranerex.cabinet.client.rest;

import java.io.IOException;

import org.apache.commons.httpclient.methods.GetMethod;

public class GetMethodCallback<T> implements MethodCallback<T, GetMethod> {

	@Override
	public void prepareRequest(GetMethod getMethod) {
		// No-op
	}

	@Override
	public T processResponse(GetMethod getMethod) throws IOException {
		// No-op
		return null;
	}
}
