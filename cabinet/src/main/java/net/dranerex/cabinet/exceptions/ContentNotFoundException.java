/*
 * Reports content missing from the repository, identified either by a document token or by a
 * numeric content id, never both at once. Every public constructor funnels into the private
 * four-argument one, which passes message and cause to the base exception and stores the
 * identifiers read by the getters.
 */
package net.dranerex.cabinet.exceptions;

import net.dranerex.cabinet.api.DocumentToken;

/**
 * Индицирует отсутствие по токену искомого файла
 * в репозитории
 * 
 */
public class ContentNotFoundException extends ServiceTypedException {
	
	public final static Type TYPE = Type.CONTENT_NOT_FOUND;
	
	private final static String BLANK = ""; 
	
	
	public ContentNotFoundException(final String message) {
		// Neither identifier is set here, so both getters return null.
		this(message, null, null,null);
	}

	public ContentNotFoundException(final DocumentToken token) {
		this(BLANK,token,null,null);
	}
	
	
	public ContentNotFoundException(final String message, final DocumentToken token) {
		this(message, token,null,null);
	}
	
	
	public ContentNotFoundException(final Long dataId) {
		this(BLANK,null,dataId,null);
	}
	
	
	public ContentNotFoundException(final String message, final Long dataId, final Throwable cause) {
		this(message,null,dataId,cause);
	}
	
	public ContentNotFoundException(final Long dataId, final Throwable cause) {
		this(BLANK,null,dataId,cause);
	}
	
	/**
	 * Single place where fields are assigned, keeping token and dataId consistent across all
	 * public constructors.
	 */
	private ContentNotFoundException(final String message, final DocumentToken token, final Long dataId, final Throwable cause) {
		super(TYPE, message, cause);
		this.token = token;
		this.dataId = dataId;
	}
	
	/**	
	 * Токен документа 
	 * 
	 */
	private final DocumentToken token;
	
	
	/**
	 * Идентификатор контента
	 * 
	 */
	
	private final Long dataId;


	public DocumentToken getToken() {
		return token;
	}

	/**
	 * Null unless one of the Long-taking constructors supplied it.
	 */
	public Long getDataId() {
		return dataId;
	}


}
