package net.dranerex.cabinet.api;

/**
 * Holds a reference to an instance.
 *
 * @param <T> Typically a class or a class with anonymous body.
 */
public interface Holder<T> {
  /**
   * The single abstract method lets a lambda or anonymous class supply the instance.
   */
  T get();
}
