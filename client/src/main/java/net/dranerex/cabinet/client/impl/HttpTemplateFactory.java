/*
 * Builds an HttpClientTemplate for one user. It configures an HttpClient with a connection-manager
 * timeout and, when a password is given, preemptive credentials scoped to the cabinet host. If the
 * context has SSO configured, it also installs a preprocessor that adds an authentication header
 * built with the shared MAC and message format. The same login string, qualified or not, feeds
 * both the credentials and that header.
 */
package net.dranerex.cabinet.client.impl;

import java.net.URL;

import net.dranerex.cabinet.client.api.ClientContext;
import net.dranerex.cabinet.client.rest.HttpClientTemplate;
import net.dranerex.cabinet.security.QualifiedLogin;
import net.dranerex.cabinet.security.mac.format.AuthenticatedMessageFormat;
import net.dranerex.cabinet.security.mac.format.Base64AuthenticatedMessageFormat;
import net.dranerex.cabinet.security.mac.signature.HmacMessageAuthentication;
import net.dranerex.cabinet.security.mac.signature.MessageAuthentication;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.params.HttpClientParams;

public class HttpTemplateFactory {
	/**
	 * 240000 ms, so a request waits up to 240 seconds for a free connection from the connection
	 * manager.
	 */
	private static final long DEFAULT_CONNECTION_TIMEOUT = 240000L;

	/**
	 * Shared by every template this factory creates; each SSO header preprocessor receives these
	 * same instances.
	 */
	private final MessageAuthentication messageAuthentication = new HmacMessageAuthentication();
	private final AuthenticatedMessageFormat messageFormat = new Base64AuthenticatedMessageFormat();

	public HttpClientTemplate createHttpTemplate(final ClientContext context, final String username,
			final String password, final boolean useFullyQualifiedLogin) {

		final HttpClientParams httpClientParams = new HttpClientParams();
		httpClientParams.setConnectionManagerTimeout(DEFAULT_CONNECTION_TIMEOUT);
		if (password != null) {
			// Credentials go out with the first request instead of after a 401 challenge; without
			// a password there is nothing to send.
			httpClientParams.setAuthenticationPreemptive(true);
		}

		final HttpClient httpClient = new HttpClient(httpClientParams);

		String qualifiedUsername;
		if (useFullyQualifiedLogin) {
			qualifiedUsername = new QualifiedLogin(context.getEnvironment(), username).toString();
		} else {
			qualifiedUsername = username;
		}

		if (password != null) {
			final URL url = context.getUriGenerator().getUrl();
			// Scoped to the host and port of the cabinet URL; a URL with no explicit port gives
			// -1, which AuthScope treats as any port.
			httpClient.getState().setCredentials(new AuthScope(url.getHost(), url.getPort()),
					new UsernamePasswordCredentials(qualifiedUsername, password));
		}

		final HttpClientTemplate template = new HttpClientTemplate(httpClient);

		if (context.isSsoConfigured()) {
			template.setRequestPreProcessor(
					new AuthenticationHeaderPreProcessor(qualifiedUsername, context, messageFormat, messageAuthentication));
		}

		return template;
	}
}
