/*
 * Reports a document missing for a token, marked for relaxed handling and tagged
 * DOCUMENT_NOT_FOUND.
 */
package net.dranerex.cabinet.exceptions;

import net.dranerex.cabinet.api.DocumentToken;

/**
 * Индицирует отсутствие документа по токену
 * в репозитории 
 * 
 */

public class DocumentNotFoundException extends ServiceTypedException {
	
	public final static Type TYPE = Type.DOCUMENT_NOT_FOUND;
	
	public DocumentNotFoundException(final String message) {
		super(TYPE, message);
		// Text-only construction leaves the token null for getToken callers.
		this.token = null;
	}
	
	public DocumentNotFoundException(final DocumentToken token) {
		// The token's string form is appended to the fixed message text.
		super(TYPE,"Document not found, token="+token);
		this.token = token;
	}
	
	
	private final DocumentToken token;


	public DocumentToken getToken() {
		return token;
	}

	@Override
	public boolean isRelaxedHandling() {
		return true;
	}
}
