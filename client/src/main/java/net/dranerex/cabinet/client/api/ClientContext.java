package net.dranerex.cabinet.client.api;

import net.dranerex.cabinet.client.impl.UriGenerator;

/**
 * Context accessible by client.
 */
public final class ClientContext {

	private final UriGenerator uriGenerator;
	private final String environment;
	/**
	 * Must not be null, since isSsoConfigured calls through it.
	 */
	private final AuthenticationTokenDetailsProvider tokenDetailsProvider;

	/**
	 * Creates new context instance.
	 *
	 * @param uriGenerator URI generator
	 * @param environment Environment
	 * @param tokenDetailsProvider Token details provider
	 */
	public ClientContext(UriGenerator uriGenerator, String environment, AuthenticationTokenDetailsProvider tokenDetailsProvider) {
		this.uriGenerator = uriGenerator;
		this.environment = environment;
		this.tokenDetailsProvider = tokenDetailsProvider;
	}

	/**
	 * Gets URI generator.
	 *
	 * @return URI generator
	 */
	public UriGenerator getUriGenerator() {
		return uriGenerator;
	}

	/**
	 * Gets current environment.
	 *
	 * @return Environment
	 */
	public String getEnvironment() {
		return environment;
	}

	/**
	 * Checks if the SSO is configured.
	 *
	 * @return True if the SSO is configured, false otherwise
	 */
	public boolean isSsoConfigured() {
		// Reads the provider on every call, so the result follows its current values. Both must be
		// non-null; empty strings still count as configured.
		return tokenDetailsProvider.getIssuer() != null && tokenDetailsProvider.getIssuerKey() != null;
	}

	/**
	 * Gets token details.
	 *
	 * @return Token details
	 */
	public AuthenticationTokenDetailsProvider getTokenDetailsProvider() {
		return tokenDetailsProvider;
	}

}
