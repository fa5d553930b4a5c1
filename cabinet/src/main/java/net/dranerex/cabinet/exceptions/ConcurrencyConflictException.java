/*
 * Reports a concurrent metadata update conflict through the base service exception, tagged with
 * the CONCURRENCY_CONFLICT type.
 */
package net.dranerex.cabinet.exceptions;

/**
 * Индицирует конфликт одновременного обновления метаданных
 * 
 */
public class ConcurrencyConflictException extends ServiceTypedException {
	
	public final static Type TYPE = Type.CONCURRENCY_CONFLICT;

	public ConcurrencyConflictException(final String message) {
		super(TYPE, message);
	}
}
