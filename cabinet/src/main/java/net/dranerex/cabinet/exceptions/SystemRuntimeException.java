/*
 * Unchecked exception carrying a message and, with the second constructor, the cause it wraps, so
 * callers need not declare it.
 */
package net.dranerex.cabinet.exceptions;

/**
 * Unchecked base of the service exceptions.
 *
 */
public class SystemRuntimeException extends RuntimeException {

	public SystemRuntimeException(final String message) {
		super(message);
	}

	public SystemRuntimeException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
