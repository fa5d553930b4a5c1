package net.dranerex.cabinet.client.rest;

import java.io.InputStream;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.EntityEnclosingMethod;

/**
 * Provides representation based marshalling support.
 *
 */
public interface RestMarshaller {

	/**
	 * Reads an object from the body of a HTTP response.
	 */
	public <T> T readFromResponse(Class<T> clazz, HttpMethod response);

	/**
	 * Reads an object of the given class from the stream. JaxbMarshaller closes the stream when
	 * done.
	 */
	public <T> T readFromStream(Class<T> clazz, InputStream in);

	/**
	 * Writes a representation of the given object as the body of a HTTP request.
	 */
	public void writeToRequest(Object object, EntityEnclosingMethod request);
}
