/*
 * Reports content missing for a digest, tagged CONTENT_BY_DIGEST_NOT_FOUND.
 */
package net.dranerex.cabinet.exceptions;

public class ContentByDigestNotFoundException extends ServiceTypedException {
	
	public final static Type TYPE = Type.CONTENT_BY_DIGEST_NOT_FOUND;

	public ContentByDigestNotFoundException(final String message) {
		super(TYPE, message);
	}


	/**
	 * Overrides the base default of false to request relaxed handling.
	 */
	@Override
	public boolean isRelaxedHandling() {
		return true;
	}
}
