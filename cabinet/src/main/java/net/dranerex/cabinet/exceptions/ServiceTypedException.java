package net.dranerex.cabinet.exceptions;

/**
 * Базовый класс сервисных ошибок. Обладает кодом (см. Type),
 * описанием типа ошибки. Возможно назначение дополнительного сообщения, 
 * позволяющего идентифицировать конкретный экзмепляр ошибки.  
 *
 */
public class ServiceTypedException extends SystemRuntimeException {
	
	/**
	 * Код ошибки сервиса
	 * 
	 */
	public enum Type {
		
		/**
		 * These code strings prefix fault reasons, so encodeFaultReason and decodeFaultReason must
		 * see the same text.
		 */
		BAD_REQUEST("INVALID REQUEST"),
		
		CONCURRENCY_CONFLICT("CONCURRENT MODIFICATION"),
		
		CONTENT_NOT_FOUND("CONTENT NOT FOUND"),
		DOCUMENT_NOT_FOUND("DOCUMENT NOT FOUND"),		
		UNAUTHORIZED("UNAUTHORIZED ACCESS"),
		
		SERVER_ERROR("SERVER ERROR"),
		
		TRANSPORT_ERROR("TRANSPORT ERROR"),		
		PATH_NOT_FOUND("PATH NOT EXIST"),		
		CONTENT_BY_DIGEST_NOT_FOUND("CONTENT BY DIGEST NOT FOUND"),
		UPLOAD_LIMIT_EXCEEDED("UPLOAD LIMIT EXCEEDED"),
		TOO_MANY_REQUESTS("TOO MANY REQUESTS"),
		PAGE_SIZE_LIMIT_EXCEEDED("PAGE SIZE LIMIT EXCEEDED");
		
		
		
		private final static String SEPARATOR = ": ";  
		private final String code;
		
		private Type(final String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
		
		// Убирает префикс "<код>: ", если сообщение начинается с кода
		public String decodeFaultReason(final String reason) {
			// The reason must not be null. Only a match at position 0 strips the prefix. For
			// example, "SERVER ERROR: disk full" becomes "disk full", with 12 + 2 characters cut, and
			// the bare code "SERVER ERROR" becomes "".
			final int index = reason.indexOf(code);
			return index == 0 ? reason.substring(Math.min(reason.length(), code.length()+SEPARATOR.length())): reason;
		}
		
		/**
		 * This is the inverse of decodeFaultReason. For example, "x" becomes "SERVER ERROR: x".
		 */
		public String encodeFaultReason(final String reason) {
			return code+SEPARATOR+reason;
		}
		
	}
	
	private final Type code;
	
	public ServiceTypedException(final Type code, final String message) {
		super(message);
		this.code = code;
	}
	
	public ServiceTypedException(final Type code, final String message, final Throwable e) {
		super(message,e);
		this.code = code;
	}

	public Type getCode() {
		return code;
	}
	
	/**
	 * Признак relaxed - обработки исключения.
	 */
	public boolean isRelaxedHandling() {
		// This is the default. Subclasses override it to return true.
		return false;
	}

}
