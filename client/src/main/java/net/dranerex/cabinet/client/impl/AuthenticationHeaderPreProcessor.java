/*
 * Signs each outgoing request with a short-lived run-as token placed in the SIGN_RUN_AS_AUTH
 * header. On every call it builds a new AuthenticationToken from the provider's user or the
 * fallback username, the issuer, the current time, the request path and the token id. Its bytes
 * are signed with a key built from the issuer key, and the formatted token plus signature becomes
 * the header value.
 */
package net.dranerex.cabinet.client.impl;

import net.dranerex.cabinet.client.api.ClientContext;
import net.dranerex.cabinet.client.rest.HttpRequestPreProcessor;
import net.dranerex.cabinet.security.AuthenticationToken;
import net.dranerex.cabinet.security.AuthenticationUtils;
import net.dranerex.cabinet.security.mac.format.AuthenticatedMessageFormat;
import net.dranerex.cabinet.security.mac.signature.MessageAuthentication;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.lang3.StringUtils;

/**
 * Preprocessor builds SIGN_RUN_AS_AUTH header
 */
public class AuthenticationHeaderPreProcessor implements HttpRequestPreProcessor {

	/**
	 * Token lifetime in milliseconds: 30 × 60 × 1000 = 1,800,000, that is thirty minutes.
	 */
	private static final int TOKEN_VALIDITY = 30 * 60 * 1000;

	private final MessageAuthentication messageAuthentication;
	private final AuthenticatedMessageFormat messageFormat;
	private final ClientContext context;
	private final String username;

	public AuthenticationHeaderPreProcessor(String username, ClientContext context, AuthenticatedMessageFormat messageFormat, MessageAuthentication messageAuthentication) {
		this.username = username;
		this.context = context;
		this.messageFormat = messageFormat;
		this.messageAuthentication = messageAuthentication;
	}

	@Override
	public void process(HttpMethod method, String uri) {
		String user = this.context.getTokenDetailsProvider().getUsername();
		String issuer = this.context.getTokenDetailsProvider().getIssuer();

		// A blank provider username (null, empty or whitespace) selects the constructor's
		// username.
		byte[] principal = new AuthenticationToken(
				StringUtils.isBlank(user) ? this.username : user,
				issuer,
				issuer,
				System.currentTimeMillis(),
				TOKEN_VALIDITY,
				method.getPath(),
				context.getTokenDetailsProvider().getTokenId()
		).getBytes();
		method.setRequestHeader(
				"SIGN_RUN_AS_AUTH",
				this.messageFormat.format(
						principal,
						this.messageAuthentication.sign(
								principal,
								AuthenticationUtils.buildKey(this.context.getTokenDetailsProvider().getIssuerKey())
						)
				)
		);
	}
}
