package org.apache.commons.functor;

/**
 * Stand-in for the Apache Commons Functor interface of the same name, which Maven Central does not
 * serve. It holds only the member that this project calls.
 *
 * @param <T> the type of the result
 */
public interface Function<T> {

	/**
	 * Evaluates this function.
	 *
	 * @return the result
	 */
	T evaluate();
}
