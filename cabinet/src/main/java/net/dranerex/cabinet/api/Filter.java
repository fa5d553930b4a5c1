package net.dranerex.cabinet.api;

/**
 * Filter an element out of a set.
 *
 * @param <T> Element type.
 */
public interface Filter<T> {
  /**
   * Called once per element; the result decides whether that element is accepted.
   */
  boolean accept(T t);
}
