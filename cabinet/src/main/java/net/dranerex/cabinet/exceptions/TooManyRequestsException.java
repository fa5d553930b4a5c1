/*
 * Reports request throttling, tagged TOO_MANY_REQUESTS, built through the base constructor with a
 * null cause.
 */
package net.dranerex.cabinet.exceptions;

public class TooManyRequestsException extends ServiceTypedException{

	public final static Type TYPE = Type.TOO_MANY_REQUESTS;
	
	public TooManyRequestsException(String message) {
		super(TYPE, message, null);
	}
	
}
