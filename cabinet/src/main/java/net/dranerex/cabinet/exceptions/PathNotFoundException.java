/*
 * Reports a path missing on the server, tagged PATH_NOT_FOUND and marked for relaxed handling.
 */
package net.dranerex.cabinet.exceptions;

import net.dranerex.cabinet.api.DocumentToken;

/**
 * Индицирует отсутсвие пути на сервере.
 * 
 */
public class PathNotFoundException extends ServiceTypedException {

	public final static Type TYPE = Type.PATH_NOT_FOUND;

	
	public PathNotFoundException(String message) {
		super(TYPE, message);
		this.token = null;
	}
	
	public PathNotFoundException(final DocumentToken token) {
		// String.valueOf makes the message the token's string form, or "null" for a null token.
		super(TYPE,String.valueOf(token));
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
