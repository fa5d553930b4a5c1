/*
 * Base DELETE callback that leaves the request unchanged and yields null; subclasses override
 * either step.
 */
package net.dranerex.cabinet.client.rest;

import org.apache.commons.httpclient.methods.DeleteMethod;

public class DeleteMethodCallback<T> implements MethodCallback<T, DeleteMethod> {

	@Override
	public void prepareRequest(DeleteMethod deleteMethod) {
		// No-op
	}

	@Override
	public T processResponse(DeleteMethod deleteMethod) {
		// No-op
		return null;
	}
}
