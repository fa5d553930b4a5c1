/*
 * Reports a server-side failure tagged SERVER_ERROR; the two-argument constructor also keeps the
 * underlying throwable as cause.
 */
package net.dranerex.cabinet.exceptions;

/**
 * Индицирует серврную ошибку 
 * 
 */

public class ServerErrorException extends ServiceTypedException {
	
	public final static Type TYPE = Type.SERVER_ERROR;

	public ServerErrorException(final String message) {
		super(TYPE,message);
	}
	
	public ServerErrorException(final String message, final Throwable e) {
		super(TYPE,message,e);
	}
}
