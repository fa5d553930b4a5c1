/*
 * Base PUT callback that leaves the request untouched and returns null; subclasses override as
 * needed.
 */
package net.dranerex.cabinet.client.rest;

import org.apache.commons.httpclient.methods.PutMethod;

public class PutMethodCallback<T> implements MethodCallback<T, PutMethod> {

	@Override
	public void prepareRequest(PutMethod putMethod) {
		// No-op
	}

	@Override
	public T processResponse(PutMethod putMethod) {
		// No-op
		return null;
	}
}
