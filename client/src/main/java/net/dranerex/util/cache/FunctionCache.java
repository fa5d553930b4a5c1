package net.dranerex.util.cache;

import org.apache.commons.functor.Function;

/**
 * Function that evaluates the given one once, on first use, and returns that same result
 * afterwards. Safe for use by several threads.
 */
public final class FunctionCache<T> implements Function<T> {

	private final Function<T> function;
	private volatile boolean evaluated;
	private T result;

	private FunctionCache(Function<T> function) {
		this.function = function;
	}

	public static <T> Function<T> create(Function<T> function) {
		return new FunctionCache<T>(function);
	}

	@Override
	public T evaluate() {
		if (!evaluated) {
			synchronized (this) {
				if (!evaluated) {
					result = function.evaluate();
					evaluated = true;
				}
			}
		}
		return result;
	}
}
