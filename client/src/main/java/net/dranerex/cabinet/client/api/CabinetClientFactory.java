package net.dranerex.cabinet.client.api;

/**
 * Client to access different environments set-up (running under different host, different issuer settings).
 */
public interface CabinetClientFactory {

	/**
	 * Gets new instance of Cabinet client using SSO authentication.
	 *
	 * @param userId User ID
	 * @return {@link CabinetRestClient}
	 */
	CabinetRestClient getClient(String userId);

	/**
	 * Gets new instance of Cabinet client authenticated by user and password.
	 *
	 * @param userName User
	 * @param password Password
	 * @return {@link CabinetRestClient}
	 */
	CabinetRestClient getClient(String userName, String password);

}
