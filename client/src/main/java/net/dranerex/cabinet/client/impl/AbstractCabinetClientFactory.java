/*
 * Builds CabinetRestClient instances for one configured service, either as SSO run-as access by
 * username alone or as username-and-password access. The subclass supplies the configuration, and
 * a ClientContext derived from it is obtained through the FunctionCache wrapper. The factory
 * itself is that context's token details provider, so issuer and key are read from the
 * configuration on every call. Each client gets a new HTTP template but shares one lazily created
 * JAXB marshaller.
 */
package net.dranerex.cabinet.client.impl;

import java.util.concurrent.atomic.AtomicReference;

import net.dranerex.cabinet.client.api.AuthenticationTokenDetailsProvider;
import net.dranerex.cabinet.client.api.CabinetClientFactory;
import net.dranerex.cabinet.client.api.CabinetRestClient;
import net.dranerex.cabinet.client.api.ClientContext;
import net.dranerex.cabinet.client.rest.JaxbMarshaller;
import net.dranerex.cabinet.client.rest.RestMarshaller;
import net.dranerex.util.cache.FunctionCache;

import org.apache.commons.functor.Function;

/**
 * Client to access different environments set-up (running under different host, different issuer settings).
 */
public abstract class AbstractCabinetClientFactory implements CabinetClientFactory, AuthenticationTokenDetailsProvider {

	private final HttpTemplateFactory httpTemplateFactory = new HttpTemplateFactory();
	/**
	 * The context gets this factory as its token provider, so isSsoConfigured checks the
	 * configuration's application and key.
	 */
	private final Function<ClientContext> stateCache = FunctionCache.create(new Function<ClientContext>() {
		@Override
		public ClientContext evaluate() {
			CabinetClientConfiguration configuration = getConfiguration();
			return new ClientContext(new UriGenerator(configuration.getUrl()), configuration.getEnvironment(), AbstractCabinetClientFactory.this);
		}
	});
	private final AtomicReference<JaxbMarshaller> marshaller = new AtomicReference<>();

	/**
	 * Gets general configuration.
	 * 
	 * @return Configuration
	 */
	protected abstract CabinetClientConfiguration getConfiguration();

	@Override
	public CabinetRestClient getClient(String username) {
		// Only null is rejected; an empty username passes through.
		if(username == null) {
			throw new IllegalArgumentException("Username must not be empty");
		}
		ClientContext context = stateCache.evaluate();
		// SSO needs both application and key set; with either null the call fails before any
		// client is built.
		if(!context.isSsoConfigured()) {
			throw new IllegalStateException("SSO is not configured");
		}
		return createRestClient(context, username, null);
	}

	@Override
	public CabinetRestClient getClient(String username, String password) {
		if(username == null) {
			throw new IllegalArgumentException("Username must not be empty");
		}
		if(password == null) {
			throw new IllegalArgumentException("Password must not be empty");
		}
		// This path skips the SSO check, so it works with application or key unset.
		return createRestClient(stateCache.evaluate(), username, password);
	}

	@Override
	public String getIssuer() {
		return getConfiguration().getApplication();
	}

	@Override
	public String getIssuerKey() {
		return getConfiguration().getKey();
	}

	@Override
	public String getUsername() {
		// A null here makes AuthenticationHeaderPreProcessor use its own constructor username
		// instead.
		return null;
	}

	@Override
	public String getTokenId() {
		return null;
	}

	public RestMarshaller getMarshaller() {

		// Double-checked creation under a lock on the reference gives every client from this
		// factory the same JaxbMarshaller.
		if(marshaller.get() == null) {
			synchronized(marshaller) {
				if(marshaller.get() == null) {
					marshaller.set(new JaxbMarshaller());
				}
			}
		}

		return marshaller.get();
	}

	/**
	 * Determines whether to use fully-qualified login or not.
	 *
	 * @return True if fully-qualified login is used, false otherwise
	 */
	protected boolean useFullyQualifiedLogin() {
		return true;
	}

	private CabinetRestClient createRestClient(ClientContext context, String username, String password) {
		return new CabinetRestClientImpl(httpTemplateFactory.createHttpTemplate(context, username, password, useFullyQualifiedLogin()), getMarshaller(), context);
	}
}
