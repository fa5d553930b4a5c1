/*
 * Runs one HTTP request through a callback. The callback prepares the method, and the optional
 * preprocessor can alter it. Execution applies a read timeout and a retry handler, and any 4xx or
 * 5xx status goes to the fault resolver, which throws. Otherwise the callback turns the response
 * into the result. Transport failures become TransportErrorException, and the connection is
 * released afterwards unless the caller asks to keep it.
 */
package net.dranerex.cabinet.client.rest;

import java.io.IOException;

import net.dranerex.cabinet.exceptions.TransportErrorException;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.DeleteMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class HttpClientTemplate {

	private static final int CLIENT_ERROR = 4;
	private static final int SERVER_ERROR = 5;

	private static final int HTTP_STATUS_MULTIPLIER = 100;
	/**
	 * 120 * 2000 = 240000 ms socket read timeout per request.
	 */
	private static final int DEFAULT_READ_TIMEOUT_MILLISECONDS = 120 * 2000;

	private static final int RETRY_COUNT = 3;
	
	/**
	 * Retries up to 3 times, including requests already sent; one instance is shared by all
	 * methods and templates.
	 */
	private static final DefaultHttpMethodRetryHandler DEFAULT_HTTP_METHOD_RETRY_HANDLER = new DefaultHttpMethodRetryHandler(
			RETRY_COUNT, true);

	private final HttpClient httpClient;
	private HttpRequestPreProcessor requestPreProcessor;
	private RestFaultResolver faultResolver = new RestFaultResolver();

	public HttpClientTemplate(final HttpClient httpClient) {
		if (httpClient == null) {
			throw new IllegalArgumentException("httpClient must not be null");
		}
		this.httpClient = httpClient;
	}

	public void setFaultResolver(RestFaultResolver faultResolver) {
		this.faultResolver = faultResolver;
	}

	public void setRequestPreProcessor(HttpRequestPreProcessor requestPreProcessor) {
		this.requestPreProcessor = requestPreProcessor;
	}

	public <T> T doGet(String uri, GetMethodCallback<T> callback) {
		return doGet(uri, callback, true);
	}

	public <T> T doGet(String uri, GetMethodCallback<T> callback, boolean close) {
		return doHttpMethod(uri, callback, new GetMethod(uri), close);
	}

	public <T> T doPost(String uri, PostMethodCallback<T> callback) {
		return doPost(uri, callback, true);
	}

	public <T> T doPost(String uri, PostMethodCallback<T> callback, boolean close) {
		return doHttpMethod(uri, callback, new PostMethod(uri), close);
	}

	public <T> T doDelete(String uri, DeleteMethodCallback<T> callback) {
		// DELETE and PUT always release the connection; only GET and POST offer close=false.
		return doHttpMethod(uri, callback, new DeleteMethod(uri), true);
	}

	public <T> T doPut(String uri, PutMethodCallback<T> callback) {
		return doHttpMethod(uri, callback, new PutMethod(uri), true);
	}

	/**
	 * With close=false the connection stays open after return, so the result may keep reading the
	 * response body, and the caller must then call releaseConnection itself. With a null callback
	 * the request is still executed and the result is null. Exceptions thrown by the fault
	 * resolver propagate but still pass through the finally block.
	 */
	protected <T, M extends HttpMethod> T doHttpMethod(final String uri,
													   final MethodCallback<T, M> callback,
													   final M method,
													   boolean close) {
		try {
			if (callback != null) {
				callback.prepareRequest(method);
			}

			execute(method, uri);

			T result;

			try {
				result = callback != null ? callback.processResponse(method) : null;
			} catch (IOException e) {
				throw new TransportErrorException(e.getMessage(), e);
			}

			return result;
		} finally {
			if (close) {
				method.releaseConnection();
			}
		}
	}

	/**
	 * Executes the given method.
	 *
	 * @param method http method
	 * @return client http status code
	 */
	private int execute(final HttpMethod method, final String uri) {
		if (requestPreProcessor != null) {
			requestPreProcessor.process(method, uri);
		}

		try {
			method.getParams().setSoTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
			method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, DEFAULT_HTTP_METHOD_RETRY_HANDLER);

			int statusCode = httpClient.executeMethod(method);

			// Resolve error status code
			int statusSeries = statusCode / HTTP_STATUS_MULTIPLIER;
			if ((CLIENT_ERROR == statusSeries || SERVER_ERROR == statusSeries) && faultResolver != null) {
				faultResolver.resolve(method);
			}

			return statusCode;

		} catch (IOException e) {
			throw new TransportErrorException(e.getMessage(), e);
		}
	}
}
