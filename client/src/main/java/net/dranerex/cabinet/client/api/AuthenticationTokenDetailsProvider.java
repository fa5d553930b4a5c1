package net.dranerex.cabinet.client.api;

/**
 * Provider of authentication token details.
 */
public interface AuthenticationTokenDetailsProvider {

	/**
	 * Gets issuer identifier.
	 *
	 * @return Issuer
	 */
	String getIssuer();

	/**
	 * Gets issuer key.
	 *
	 * @return Issuer key
	 */
	String getIssuerKey();

	/**
	 * Gets username.
	 *
	 * @return User
	 */
	String getUsername();

	/**
	 * Gets authentication token identifier.
	 *
	 * @return Token id
	 */
	String getTokenId();

}
