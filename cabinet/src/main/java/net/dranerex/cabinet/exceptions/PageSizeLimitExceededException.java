package net.dranerex.cabinet.exceptions;

/**
 * Индицирует привышение максимального количества документов,
 * которое может отобрать пользователь 
 * 
 */
public class PageSizeLimitExceededException extends ServiceTypedException {
	
	/**
	 * Every instance carries this fixed code, shared by all page size limit failures.
	 */
	public final static Type TYPE = Type.PAGE_SIZE_LIMIT_EXCEEDED;

	public PageSizeLimitExceededException(String message) {
		super(TYPE, message);
	}
}
