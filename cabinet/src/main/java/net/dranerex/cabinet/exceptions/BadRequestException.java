/*
 * Marks a malformed service request by tagging the base exception with the BAD_REQUEST type.
 */
package net.dranerex.cabinet.exceptions;

/**
 * Индицирует ошибочный запрос к сервису
 * 
 */
public class BadRequestException extends ServiceTypedException {

	public final static Type TYPE = Type.BAD_REQUEST;

	public BadRequestException(final String message) {
		super(TYPE, message);
	}
}
