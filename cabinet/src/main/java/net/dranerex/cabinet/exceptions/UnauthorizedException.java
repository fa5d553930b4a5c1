/*
 * Reports a failed request authorization tagged UNAUTHORIZED; the two-argument constructor
 * additionally records the triggering throwable as cause.
 */
package net.dranerex.cabinet.exceptions;

/**
 * Индицирует ошибку в авторизации запроса
 * 
 */
public class UnauthorizedException extends ServiceTypedException {
	
	public final static Type TYPE = Type.UNAUTHORIZED;
	
	public UnauthorizedException(final String message) {
		super(TYPE, message);
	}
	public UnauthorizedException(final String message, final Throwable cause) {
		super(TYPE, message,cause);
	}	
}
