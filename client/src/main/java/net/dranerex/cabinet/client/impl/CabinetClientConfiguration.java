package net.dranerex.cabinet.client.impl;

/**
 * Cabinet general configuration. 
 */
public class CabinetClientConfiguration {

	/**
	 * Mutable bean; the empty constructor leaves every field null.
	 */
	private String url;
	private String environment;
	/**
	 * Application and key must both be non-null for SSO clients; with either null, the SSO
	 * getClient throws IllegalStateException.
	 */
	private String application;
	private String key;

	/**
	 * Creates empty configuration.
	 */
	public CabinetClientConfiguration() {
	}

	/**
	 * Creates new cabinet configuration.
	 *
	 * @param url Cabinet service URL
	 * @param environment Current environment
	 * @param application Application identifier for SSO access
	 * @param key Application key for SSO access
	 */
	public CabinetClientConfiguration(String url, String environment, String application, String key) {
		this.url = url;
		this.environment = environment;
		this.application = application;
		this.key = key;
	}

	/**
	 * Sets URL to service division of Cabinet web application.
	 *
	 * @param url Service url
	 */
	public void setUrl(String url) {
		// The factory copies URL and environment into its client context when building it, while
		// application and key are read on each request.
		this.url = url;
	}

	/**
	 * Gets URL to service division of Cabinet web application.
	 *
	 * @return Service url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets environment to be executed in.
	 *
	 * @param environment Environment
	 */
	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	/**
	 * Gets environment to be executed in.
	 *
	 * @return Environment
	 */
	public String getEnvironment() {
		return environment;
	}

	/**
	 * Sets application identifier for SSO access.
	 *
	 * @param application Application identifier
	 */
	public void setApplication(String application) {
		this.application = application;
	}

	/**
	 * Gets application identifier for SSO access.
	 *
	 * @return Application identifier
	 */
	public String getApplication() {
		return this.application;
	}

	/**
	 * Sets application key for SSO access.
	 *
	 * @param key Application key
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Gets application key for SSO access.
	 *
	 * @return Application key
	 */
	public String getKey() {
		return this.key;
	}
}
