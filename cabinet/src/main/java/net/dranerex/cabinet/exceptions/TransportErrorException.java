/*
 * Reports a transport failure tagged TRANSPORT_ERROR, with an optional cause kept by the second
 * constructor.
 */
package net.dranerex.cabinet.exceptions;

/**
 * Индицирует транспортную ошибку
 * 
 */
public class TransportErrorException extends ServiceTypedException {
	
	public final static Type TYPE = Type.TRANSPORT_ERROR;

	public TransportErrorException(String message) {
		super(TYPE, message);
	}

	public TransportErrorException(String message, Throwable e) {
		super(TYPE,message,e);
	}

}
