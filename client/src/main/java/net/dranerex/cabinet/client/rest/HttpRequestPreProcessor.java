/*
 * Hook HttpClientTemplate calls with each request and its URI before execution.
 */
package net.dranerex.cabinet.client.rest;

import org.apache.commons.httpclient.HttpMethod;

public interface HttpRequestPreProcessor {

	void process(HttpMethod request, String url);
}
